package com.eltavex.usermanage.bean;

/**
 * Describe:微信支付参数
 */
public class WeiXinBean {
}
