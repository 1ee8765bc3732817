/*
 * One page of HomeShopBean goods with an int next read through getNext.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:首页-特价/秒杀/推荐
 */
public class HomeNextBean {

    private int next;
    private List<HomeShopBean> goods;

    public int getNext() {
        return next;
    }

    public List<HomeShopBean> getGoods() {
        return goods;
    }
}
