/*
 * Serializable shipping address, which lets AddEditAddressActivity2 read it with
 * getSerializableExtra. It mirrors OyAddressBean field for field and adds the int is_default flag,
 * which that screen compares with MyUrl.Address_Default_Yes.
 */
package com.eltavex.usermanage.dyh.address;

import java.io.Serializable;

/**
 * Describe:收货地址
 */
public class AddressBean implements Serializable {

    private int id;
    private String name;
    private String mobile;
    private String sheng;
    private String shi;
    private String xian;
    private String address;
    private int is_default; //1默认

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

    public int getIs_default() {
        return is_default;
    }
}
