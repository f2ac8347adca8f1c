/*
 * Plain data holder for the state of a forum publish page. It covers forum data, theme and
 * category choices, anonymity, location, title and tag, callback info, and the lists of types and
 * image-text blocks. Its fields are public and set directly, and toString concatenates every
 * field.
 */
package com.pelmevex.app164890.newforum.entity;

import com.pelmevex.app164890.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;
    public ThemeTypeEntity mThemeType;
    public int mThemeRequired = -1;
    public SortTypeEntity classifyEntity;
    public int anonymous = 0;    //是否匿名
    /**
     * Both this and mThemeRequired start at -1 rather than the int default of 0.
     */
    public int mCurrentPosition = -1;  //当前发帖位置
    /**
     * Boxed Double, so latitude and longitude stay null until a location is set, unlike the
     * primitive ints that default to 0.
     */
    public Double mLatitude;  //纬度
    public Double mLongitude; //经度
    public String fid = "";
    public String fname = "";
    public String publishTitle = "";
    public String tag = "";
    public String functionName = ""; // 帖子回调使用
    public boolean isWebviewPublishForum = false; // 帖子回调使用
    /**
     * The lists start empty rather than null, so code can add to them straight away.
     */
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();

    public List<TypesBean> mList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();

    public int typeId = 0;
    public int sortId = 0;

    @Override
    public String toString() {
        // Nested entities print through their own toString and lists as bracketed element lists;
        // null fields print as "null".
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
