/*
 * Declares the allowed entry-source codes, 1 through 7, as a source-retained IntDef so that lint
 * checks values wherever it is applied.
 */
package com.pelmevex.app164890.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No constant is 0, so an int field left unassigned matches none of these codes.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ForumPublicEnterFrom.FROMJS, ForumPublicEnterFrom.FROMDRAFT, ForumPublicEnterFrom.FROMEDIT, ForumPublicEnterFrom.FROMDEFAULT, ForumPublicEnterFrom.FROMFORUM, ForumPublicEnterFrom.ACTIVITY, ForumPublicEnterFrom.DRAFTNETERROR})// 表示参数必须是常量
public @interface ForumPublicEnterFrom {
    int FROMJS = 1;
    int FROMDRAFT = 2; // 从草稿箱进入
    int FROMEDIT = 3;
    int FROMDEFAULT = 4; // 默认 最平常的进入
    int FROMFORUM = 5;  //从圈子进入
    int ACTIVITY = 6; //成员活动
    int DRAFTNETERROR = 7;  //从草稿箱上传出错进入
}
