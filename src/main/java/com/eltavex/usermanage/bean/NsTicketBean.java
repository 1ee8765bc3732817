/*
 * Wraps one list of OyTicketBean, youhuiquan, with a one-line getter and setter.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:首页-优惠券-列表
 */
public class NsTicketBean {
    private List<OyTicketBean> youhuiquan;
    public List<OyTicketBean> getYouhuiquan() { return youhuiquan; }
    public void setYouhuiquan(List<OyTicketBean> youhuiquan) { this.youhuiquan = youhuiquan; }
}
