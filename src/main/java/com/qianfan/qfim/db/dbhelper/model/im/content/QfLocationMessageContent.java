package com.qianfan.qfim.db.dbhelper.model.im.content;

/** The body of a location message (type 5): the place's coordinates and address. */
public class QfLocationMessageContent {
    public double lat;
    public double lng;
    public String address = "";

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
