/*
 * Defines cover-style constants 0 to 3 as an IntDef, so lint flags any other int passed where the
 * annotation is applied. SOURCE retention keeps the annotation out of compiled classes.
 */
package com.pelmevex.app164890.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 声明展示样式的注解
@Retention(RetentionPolicy.SOURCE)
@IntDef({CoverStyle.NOIMAGE, CoverStyle.ONEIMAGE, CoverStyle.THREEIMAGE, CoverStyle.VIDEO})// 表示参数必须是常量
public @interface CoverStyle {
    int NOIMAGE = 0;
    int ONEIMAGE = 1;
    int THREEIMAGE = 2;
    int VIDEO = 3;
}
