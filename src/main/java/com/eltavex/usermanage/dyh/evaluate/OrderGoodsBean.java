/*
 * Holds one goods row of an evaluation form: the order-line values shown to the user plus the
 * text, score and picked media the user adds. Every field is a plain mutable property with its own
 * getter and setter, so callers can fill and read it in any order. Nothing here validates a value.
 */
package com.eltavex.usermanage.dyh.evaluate;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Describe:评价-每一行商品(评价内容、星级、选择的图片)
 */
public class OrderGoodsBean {

    private String goodsid;
    private String name;
    private String guigename;
    private String price;
    private String num;
    /**
     * A list of strings kept apart from localMedia, which holds the picker's LocalMedia objects;
     * nothing in this class keeps the two lists in step.
     */
    private List<String> image;
    private String content;
    /**
     * Stored as a String, not a number, so any parsing or range check is left to the caller.
     */
    private String score;
    /**
     * Stays null until setLocalMedia is called, so readers must handle null.
     */
    private List<LocalMedia> localMedia;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGuigename() {
        return guigename;
    }

    public void setGuigename(String guigename) {
        this.guigename = guigename;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<LocalMedia> getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(List<LocalMedia> localMedia) {
        this.localMedia = localMedia;
    }
}
