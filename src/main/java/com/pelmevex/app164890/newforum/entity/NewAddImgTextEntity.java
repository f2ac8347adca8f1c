/*
 * Serializable model for one image-and-text block: typed content, @ text and user ids, attached
 * files, a position and a hint. The ids are kept both as an int array and as a comma-joined
 * string. setAtUidsArray fills both together, while setAtUids and setAtUidsInt each change only
 * one, so callers must keep them consistent.
 */
package com.pelmevex.app164890.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    /**
     * A fixed serialVersionUID lets earlier serialized instances still deserialize while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    private String inputContent = "";
    private String atContent;
    private String atUids;
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;
    private String hintName;
    private int[] atUidsInt; //记录@uids位置使用


    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    // 将uid数组拼接为逗号分隔的字符串
    public void setAtUidsArray(int[] atUids) {
        // Building starts from an empty string so no earlier ids remain. For {5, 12, 7} the loop
        // appends "5,", then "12,", then "7", giving "5,12,7". An empty array leaves "", and a
        // null array throws.
        this.atUids = "";
        // The array itself is stored, not a copy, so later changes to it show in atUidsInt but not
        // in the joined string.
        this.atUidsInt = atUids;
        for (int i = 0; i < atUids.length; i++) {
            if (i != atUids.length - 1) {
                this.atUids += atUids[i] + ",";
            } else {
                this.atUids += atUids[i];
            }
        }
    }

    public String getInputContent() {
        return inputContent;
    }


    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }


    @Override
    public String toString() {
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
