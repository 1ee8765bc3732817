/*
 * Holds one personal-profile record: top-level flags, rates and counts, plus two nested objects,
 * UserBean and IsShopApplyBean. Every member is a private field with a plain getter and setter, so
 * nothing is computed or checked here.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:鉴园-个人资料
 */
public class JYUserInfoBean {

    /**
     * is_agency : 1
     * is_self_super: 1,        //是否邀请自增用户
     * is_super: 1,              // 购买超级用户
     * is_self_difference: 0.50,             // 自增超级用户标准
     * is_self_percentage: 0.00,     // 自增用户达成率
     * is_shop_difference: 2.00,
     * is_shop_percentage: 0.67,       // 注册商户达成率
     * is_shop_super: ,    // 超级带分用户
     * percentage      5%
     */

    private UserBean user;
    /**
     * is_agency, is_self_super and is_super are Strings that hold sample values such as 1, so
     * callers compare text rather than numbers.
     */
    private String is_agency;
    private String is_self_super;
    /**
     * This String is_super sits beside UserBean's int is_super; the two have different types and
     * are read through different getters.
     */
    private String is_super;
    /**
     * The difference and percentage values arrive as decimal text such as 0.50 and are not parsed
     * here.
     */
    private String is_self_difference;
    private String is_self_percentage;
    private String is_shop_difference;
    /**
     * is_shop_percentage is the only float field; a sample value of 0.67 becomes the nearest
     * float, and an absent value reads as 0.0 rather than null.
     */
    private float is_shop_percentage;
    private String is_shop_super;
    /**
     * is_shop_apply is a nested object rather than a flag, and it stays null until set, so its
     * status must be read one level down after a null check.
     */
    private IsShopApplyBean is_shop_apply;
    private String tel;
    /**
     * percentage holds display text that includes the percent sign, as in the sample 5%, so it
     * can't be parsed directly as a number.
     */
    private String percentage;
    /**
     * infoStr, gongyingshang, is_xiaodian and yizhuan are plain Strings, and no format is imposed
     * on them here.
     */
    private String infoStr;
    private String gongyingshang;
    private String is_xiaodian;
    private String yizhuan;
    /**
     * order_count and user_count are Strings, unlike the int counts used in other beans.
     */
    private String order_count;
    private String user_count;

    public String getUser_count() {
        return user_count;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getYizhuan() {
        return yizhuan;
    }

    public void setYizhuan(String yizhuan) {
        this.yizhuan = yizhuan;
    }

    public String getIs_xiaodian() {
        return is_xiaodian;
    }

    public void setIs_xiaodian(String is_xiaodian) {
        this.is_xiaodian = is_xiaodian;
    }

    public String getGongyingshang() {
        return gongyingshang;
    }

    public void setGongyingshang(String gongyingshang) {
        this.gongyingshang = gongyingshang;
    }

    public String getIs_self_super() {
        return is_self_super;
    }

    public void setIs_self_super(String is_self_super) {
        this.is_self_super = is_self_super;
    }

    public String getIs_shop_super() {
        return is_shop_super;
    }

    public void setIs_shop_super(String is_shop_super) {
        this.is_shop_super = is_shop_super;
    }

    public String getIs_super() {
        return is_super;
    }

    public void setIs_super(String is_super) {
        this.is_super = is_super;
    }

    public String getIs_self_difference() {
        return is_self_difference;
    }

    public void setIs_self_difference(String is_self_difference) {
        this.is_self_difference = is_self_difference;
    }

    public String getIs_self_percentage() {
        return is_self_percentage;
    }

    public void setIs_self_percentage(String is_self_percentage) {
        this.is_self_percentage = is_self_percentage;
    }

    public String getIs_shop_difference() {
        return is_shop_difference;
    }

    public void setIs_shop_difference(String is_shop_difference) {
        this.is_shop_difference = is_shop_difference;
    }

    public float getIs_shop_percentage() {
        return is_shop_percentage;
    }

    public void setIs_shop_percentage(float is_shop_percentage) {
        this.is_shop_percentage = is_shop_percentage;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public IsShopApplyBean getIs_shop_apply() {
        return is_shop_apply;
    }

    public void setIs_shop_apply(IsShopApplyBean is_shop_apply) {
        this.is_shop_apply = is_shop_apply;
    }

    public String getIs_agency() {
        return is_agency;
    }

    public void setIs_agency(String is_agency) {
        this.is_agency = is_agency;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(String infoStr) {
        this.infoStr = infoStr;
    }

    public static class UserBean {
        /**
         * is_super: 1
         */

        private String nickname;
        private String avatar;
        /**
         * An int, so a missing value reads as 0, while the outer class keeps its own is_super as a
         * String.
         */
        private int is_super;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIs_super() {
            return is_super;
        }

        public void setIs_super(int is_super) {
            this.is_super = is_super;
        }
    }

    /**
     * Wraps a single status String and nothing else.
     */
    public static class IsShopApplyBean {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
