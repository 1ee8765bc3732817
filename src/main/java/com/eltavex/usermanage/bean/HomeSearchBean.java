/*
 * Holds an int next, a String empty and two HomeShopBean lists named tuijian and goods, with plain
 * getters and setters; no field is checked or derived.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

public class HomeSearchBean {
    /**
     * next is an int, so it reads as 0 whenever it was never set.
     */
    private int next;
    private String empty;
    private List<HomeShopBean> tuijian;
    private List<HomeShopBean> goods;

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public List<HomeShopBean> getTuijian() {
        return tuijian;
    }

    public void setTuijian(List<HomeShopBean> tuijian) {
        this.tuijian = tuijian;
    }

    public List<HomeShopBean> getGoods() {
        return goods;
    }

    public void setGoods(List<HomeShopBean> goods) {
        this.goods = goods;
    }

}
