/*
 * Coupon data that can be passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must keep the same field order. Only is_lq can change after
 * construction, through setIs_lq.
 */
package com.eltavex.usermanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:优惠券
 */
public class OyTicketBean implements Parcelable {

    private int id;
    private String money;
    private String total;//满多少可用
    private String etime;//到期时间(秒)
    private int is_lq;//1已领取

    public OyTicketBean() {
    }

    /**
     * Reads id, money, total, etime and is_lq in exactly the order writeToParcel writes them;
     * reordering either side shifts every later field and restores wrong values.
     */
    protected OyTicketBean(Parcel in) {
        id = in.readInt();
        money = in.readString();
        total = in.readString();
        etime = in.readString();
        is_lq = in.readInt();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Creator<OyTicketBean> CREATOR = new Creator<OyTicketBean>() {
        @Override
        public OyTicketBean createFromParcel(Parcel in) {
            return new OyTicketBean(in);
        }

        @Override
        public OyTicketBean[] newArray(int size) {
            return new OyTicketBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getTotal() {
        return total;
    }

    public String getEtime() {
        return etime;
    }

    public int getIs_lq() {
        return is_lq;
    }

    public void setIs_lq(int is_lq) {
        this.is_lq = is_lq;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(money);
        dest.writeString(total);
        dest.writeString(etime);
        dest.writeInt(is_lq);
    }
}
