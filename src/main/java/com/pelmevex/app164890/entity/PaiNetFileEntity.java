package com.pelmevex.app164890.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Network media handed to the pai publish screen: image urls (type 0) or a video url (type 2).
 */
public class PaiNetFileEntity implements Serializable {

    public List<String> files;
    public String video;
    public int type;
}
