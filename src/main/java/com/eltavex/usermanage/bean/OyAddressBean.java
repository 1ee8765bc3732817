/*
 * Shipping address with an int id, recipient name and mobile, the sheng, shi and xian parts kept
 * as separate strings, and the detailed address line. Unlike AddressBean it is not Serializable
 * and carries no default flag.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:收货地址
 */
public class OyAddressBean {

    private int id;
    private String name;
    private String mobile;
    private String sheng;
    private String shi;
    private String xian;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getXian() {
        return xian;
    }

    public String getAddress() {
        return address;
    }
}
