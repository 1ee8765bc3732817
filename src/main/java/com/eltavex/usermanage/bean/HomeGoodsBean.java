/*
 * Holds one product for the detail page and implements Parcelable by hand, writing and reading its
 * eight fields in one fixed order.
 */
package com.eltavex.usermanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:商品详情-商品
 */
public class HomeGoodsBean implements Parcelable {

    private int id;
    private String title;
    /**
     * price, old_price and sales are strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String price;
    private String old_price;
    private int num;//库存
    private String sales;
    private int is_can;//1有参数
    private int is_gg;//1有规格

    public HomeGoodsBean() {
    }

    /**
     * Reads id, title, price, old_price, num, sales, is_can and is_gg in exactly the order
     * writeToParcel writes them. A field added on one side must be added at the same position on
     * the other, or every later field is read wrong.
     */
    protected HomeGoodsBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        price = in.readString();
        old_price = in.readString();
        num = in.readInt();
        sales = in.readString();
        is_can = in.readInt();
        is_gg = in.readInt();
    }

    public static final Creator<HomeGoodsBean> CREATOR = new Creator<HomeGoodsBean>() {
        @Override
        public HomeGoodsBean createFromParcel(Parcel in) {
            return new HomeGoodsBean(in);
        }

        @Override
        public HomeGoodsBean[] newArray(int size) {
            return new HomeGoodsBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public int getNum() {
        return num;
    }

    public String getSales() {
        return sales;
    }

    public int getIs_can() {
        return is_can;
    }

    public int getIs_gg() {
        return is_gg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(old_price);
        dest.writeInt(num);
        dest.writeString(sales);
        dest.writeInt(is_can);
        dest.writeInt(is_gg);
    }
}
