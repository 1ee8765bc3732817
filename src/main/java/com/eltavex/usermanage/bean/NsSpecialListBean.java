/*
 * Holds an int next, a category list of CateBean and a goods list of HomeGoodsBean, with plain
 * accessors only.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:首页-专题-列表
 */
public class NsSpecialListBean{
    /**
     * next is an int, so it reads as 0 whenever it has not been set.
     */
    private int next;
    private List<CateBean> category;
    private List<HomeGoodsBean> goods;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public List<CateBean> getCategory() {
        return category;
    }

    public void setCategory(List<CateBean> category) {
        this.category = category;
    }

    public List<HomeGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<HomeGoodsBean> goods) {
        this.goods = goods;
    }
}
