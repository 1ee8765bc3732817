/*
 * Serializable name and mobile pair for a customer's relative; unlike most beans here both fields
 * have setters, so it can be built locally.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;

/**
 * Describe:客户亲属
 */
public class StaffCustomerBean implements Serializable {

    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
