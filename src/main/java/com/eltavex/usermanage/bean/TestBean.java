/*
 * Serializable row carrying only a user_avatar string.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;

public class TestBean implements Serializable {

    private String user_avatar;

    public String getUser_avatar() {
        return user_avatar;
    }
}
