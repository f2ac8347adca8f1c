/*
 * Holds a place picked on the map, with its address, latitude and longitude all kept as strings.
 * It is Serializable, with a plain getter and setter for each field.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A place picked on the map: its address and coordinates.
 */
public class MapAddressResultData implements Serializable {

    private String address;
    /**
     * The coordinates are Strings here, unlike the doubles in LocationResultEntity, so callers
     * must parse them before using them as numbers.
     */
    private String latitude;
    private String longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
