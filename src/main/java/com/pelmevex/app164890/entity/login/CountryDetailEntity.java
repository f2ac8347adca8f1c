/*
 * Carries one country's numeric id, name and mobile prefix; it is Serializable with a fixed
 * serialVersionUID, so compatible field changes keep older serialized instances readable.
 */
package com.pelmevex.app164890.entity.login;

import java.io.Serializable;

public class CountryDetailEntity implements Serializable{

    /**
     * id : 84
     * country : 中国
     * mobile_prefix : 86
     */
    private static final long serialVersionUID = -8692216192482210353L;
    /**
     * id is an int and reads 0 when unset, while mobile_prefix is a String, so the prefix is
     * stored and returned exactly as received rather than parsed as a number.
     */
    private int id;
    private String country;
    private String mobile_prefix;

    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }
}
