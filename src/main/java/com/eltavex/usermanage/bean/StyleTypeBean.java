/*
 * Recursive Parcelable specification node: the gg_value list of a group holds its value nodes,
 * which are StyleTypeBean again, and check is a local selection flag with a setter. The parcel
 * constructor and writeToParcel must mirror each other in field order: title, then gg_value, then
 * check.
 */
package com.eltavex.usermanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe:规格(规格组 / 规格值)
 */
public class StyleTypeBean implements Parcelable {

    private String title;
    private List<StyleTypeBean> gg_value;
    private boolean check;//本地选中状态

    public StyleTypeBean() {
    }

    protected StyleTypeBean(Parcel in) {
        title = in.readString();
        // Reuses this class's own CREATOR, so nested values are rebuilt as StyleTypeBean; a null
        // list written by writeTypedList comes back as null.
        gg_value = in.createTypedArrayList(CREATOR);
        check = in.readByte() != 0;
    }

    public static final Creator<StyleTypeBean> CREATOR = new Creator<StyleTypeBean>() {
        @Override
        public StyleTypeBean createFromParcel(Parcel in) {
            return new StyleTypeBean(in);
        }

        @Override
        public StyleTypeBean[] newArray(int size) {
            return new StyleTypeBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public List<StyleTypeBean> getGg_value() {
        return gg_value;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(gg_value);
        // The boolean is stored as a byte, 1 or 0, and the reader's != 0 test turns it back into a
        // boolean.
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
