package com.qianfan.qfim.qiniu.uploadtoken;

/**
 * Where an uploaded file is used (its upload-token scope).
 */
public enum Position {
    FORUM
}
