package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;

/**
 * One expression (sticker): its tag as written in text, e.g. "[s:222]", and the image file.
 */
public class EveryExpression implements Serializable {

    private String name;
    private String localSmilePath;

    public EveryExpression(String name, String localSmilePath) {
        this.name = name;
        this.localSmilePath = localSmilePath;
    }

    public String getName() {
        return name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }
}
