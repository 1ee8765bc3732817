/*
 * Plain holder for one shop-list record: seven private fields, each read and replaced by its own
 * getter and setter, with no checks and no derived values.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:优质商户
 */
public class BetterShopListBean {
    private int id;
    private String title;
    private String rangetype;//什么类型的
    private String image;//图片
    /**
     * fanwei and rangetype are free text, and nothing here checks or limits their values.
     */
    private String fanwei;
    /**
     * goods_count and count are separate ints that both start at 0, so an unset count can't be
     * told apart from a real zero.
     */
    private int goods_count;//商品数量
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRangetype() {
        return rangetype;
    }

    public void setRangetype(String rangetype) {
        this.rangetype = rangetype;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFanwei() {
        return fanwei;
    }

    public void setFanwei(String fanwei) {
        this.fanwei = fanwei;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
