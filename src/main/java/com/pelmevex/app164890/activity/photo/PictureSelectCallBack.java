/*
 * Serializable picker callback: a chosen video arrives with its media, while image selection
 * carries no data.
 */
package com.pelmevex.app164890.activity.photo;

import java.io.Serializable;

import media.SelectedMedia;

public interface PictureSelectCallBack extends Serializable {
    void chooseVideoCallBack(SelectedMedia localMedia);
    void chooseImageCallBack();
}
