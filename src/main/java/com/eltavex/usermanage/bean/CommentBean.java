/*
 * Holds one product comment and implements Parcelable by hand: the protected constructor reads the
 * fields back in the same order writeToParcel writes them.
 */
package com.eltavex.usermanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe:商品评价
 */
public class CommentBean implements Parcelable {

    private String user_avatar;
    private String user_nickname;
    private String content;
    private long createtime;
    private String xingji;//星级
    private List<String> images;

    /**
     * Allows an empty instance to be created alongside the parcel constructor.
     */
    public CommentBean() {
    }

    /**
     * Must read the same types in the same order as writeToParcel. Swapping two reads mixes up
     * fields silently instead of failing.
     */
    protected CommentBean(Parcel in) {
        user_avatar = in.readString();
        user_nickname = in.readString();
        content = in.readString();
        createtime = in.readLong();
        xingji = in.readString();
        // A null images list written by writeStringList comes back as null, not as an empty list.
        images = in.createStringArrayList();
    }

    /**
     * Parcel looks up this static CREATOR field to rebuild the object; Parcelable requires its
     * name and modifiers.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getXingji() {
        return xingji;
    }

    public List<String> getImages() {
        return images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_avatar);
        dest.writeString(user_nickname);
        dest.writeString(content);
        dest.writeLong(createtime);
        dest.writeString(xingji);
        dest.writeStringList(images);
    }
}
