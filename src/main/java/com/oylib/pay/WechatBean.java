/*
 * WeChat Pay order fields filled by Gson from the server reply. There are no setters, so the
 * values come only from deserialization.
 */
package com.oylib.pay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order fields from the server, copied into the opensdk's PayReq.
 */
public class WechatBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * The JSON key is "package", which is a Java keyword, so it is mapped onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageValue() {
        return packageValue;
    }
}
