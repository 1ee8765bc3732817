/*
 * Carries one goods-detail record and moves it between Android components as a Parcel.
 * writeToParcel flattens the fields in a fixed sequence. CREATOR rebuilds the object through the
 * protected constructor, which reads the fields back in that same sequence. The getters and
 * setters only read and replace fields.
 */
package com.eltavex.usermanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe:首页-推荐-商品详情
 */
public class GoodsNormalBean implements Parcelable{

    /**
     * Parcel fields are read back in the order they were written, so the constructor must follow
     * writeToParcel exactly: goods, the two counts, the three strings, then images, comment,
     * guige and canshu. A new field goes in at the same place in both.
     */
    private HomeGoodsBean goods;
    private int cart_count;//购物车数量
    private int comments_count;//评价数量
    private String url;
    private String fx_url;
    private String tel;
    private List<String> images;//轮播图
    private List<CommentBean> comment;//评论内容
    private List<StyleTypeBean> guige;
    private List<GoodsParamBean> canshu;

    /**
     * Protected, so outside code gets instances from a Parcel through CREATOR; each read here
     * consumes exactly what the matching write produced.
     */
    protected GoodsNormalBean(Parcel in) {
        // writeParcelable stores the class name ahead of the data, and this loader resolves that
        // name; a null goods comes back as null.
        goods = in.readParcelable(HomeGoodsBean.class.getClassLoader());
        cart_count = in.readInt();
        comments_count = in.readInt();
        url = in.readString();
        fx_url = in.readString();
        tel = in.readString();
        // createStringArrayList pairs with writeStringList; a null images list is written as a
        // length of -1 and read back as null, not as an empty list.
        images = in.createStringArrayList();
        comment = in.createTypedArrayList(CommentBean.CREATOR);
        guige = in.createTypedArrayList(StyleTypeBean.CREATOR);
        // writeList stores each element through writeValue with a type tag, so every
        // GoodsParamBean must be a type Parcel can write. readArrayList then needs this class
        // loader to rebuild the elements and returns a raw list that is assigned unchecked.
        canshu = in.readArrayList(GoodsParamBean.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract finds this public static field by name to rebuild objects;
     * newArray supplies the typed array used when a whole array is unparcelled.
     */
    public static final Creator<GoodsNormalBean> CREATOR = new Creator<GoodsNormalBean>() {
        @Override
        public GoodsNormalBean createFromParcel(Parcel in) {
            return new GoodsNormalBean(in);
        }

        @Override
        public GoodsNormalBean[] newArray(int size) {
            return new GoodsNormalBean[size];
        }
    };

    public HomeGoodsBean getGoods() {
        return goods;
    }

    public void setGoods(HomeGoodsBean goods) {
        this.goods = goods;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFx_url() {
        return fx_url;
    }

    public void setFx_url(String fx_url) {
        this.fx_url = fx_url;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public List<StyleTypeBean> getGuige() {
        return guige;
    }

    public void setGuige(List<StyleTypeBean> guige) {
        this.guige = guige;
    }

    public List<GoodsParamBean> getCanshu() {
        return canshu;
    }

    public void setCanshu(List<GoodsParamBean> canshu) {
        this.canshu = canshu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(goods, flags);
        dest.writeInt(cart_count);
        dest.writeInt(comments_count);
        dest.writeString(url);
        dest.writeString(fx_url);
        dest.writeString(tel);
        dest.writeStringList(images);
        dest.writeTypedList(comment);
        dest.writeTypedList(guige);
        dest.writeList(canshu);
    }
}
