package com.pelmevex.app164890.entity;

/**
 * An image's info from the image store: its size in bytes and its dimensions.
 */
public class QiNiuImageInfo {
    public long size;
    public int width;
    public int height;
}
