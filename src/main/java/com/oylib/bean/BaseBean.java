package com.oylib.bean;

/**
 * The server's reply envelope; code 1 means success.
 */
public class BaseBean {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
