/*
 * Holds one device location fix as double latitude and longitude plus the address text. It is
 * Serializable, with a plain getter and setter for each field.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One location fix of the device and its street address.
 */
public class LocationResultEntity implements Serializable {

    /**
     * Both coordinates are 0.0 until set, so an unfilled fix reads as 0,0.
     */
    private double latitude;
    private double longitude;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
