/*
 * Serializable set of parameters for opening the forum publish page, including the entry source
 * and, for draft entries, the draft to restore.
 */
package com.pelmevex.app164890.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {

    public int forumId;
    public int publishId = 0;
    public String ext = "";
    public List<FileEntity> list;
    public boolean isGoToMain; // 是否跳转主页面
    public int fid = 0;
    public int sid = 0;
    public String tag; // 成员活动用来区分是不是来自于活动的发帖

    public String functionName; //回调的标识

    /**
     * Meant to hold a ForumPublicEnterFrom code; its default of 0 matches none of them.
     */
    public int forumPublishEnterFrom; //区分进入的来源Type
    /**
     * Serializing this object succeeds only if this entity and the file list hold serializable
     * objects when they are not null.
     */
    public NewDraftEntity myDraftEntity; //从草稿箱进入需要用到此值

}
