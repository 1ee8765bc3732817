/*
 * Holds two lists, advert of BannerBean and goods of SelfGoodsBean, each exposed through a plain
 * getter and setter; either list is null until set.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:首页-自营
 */
public class NsSlefBean {

    private List<BannerBean> advert;
    private List<SelfGoodsBean> goods;

    public List<BannerBean> getAdvert() {
        return advert;
    }

    public void setAdvert(List<BannerBean> advert) {
        this.advert = advert;
    }

    public List<SelfGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<SelfGoodsBean> goods) {
        this.goods = goods;
    }
}
