/*
 * Groups the home data: a banner list, a goods list, a news list and a user block, with no
 * setters.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:首页
 */
public class HomeBean {

    private List<BannerBean> advert;
    private List<HomeShopBean> goods;
    private List<NewsBean> news;
    private UserBean user;

    public List<BannerBean> getAdvert() {
        return advert;
    }

    public List<HomeShopBean> getGoods() {
        return goods;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * is_sign and is_shengri are ints that default to 0 when missing, while name stays null.
     */
    public static class UserBean {

        private int is_sign;
        private int is_shengri;
        private String name;

        public int getIs_sign() {
            return is_sign;
        }

        public int getIs_shengri() {
            return is_shengri;
        }

        public String getName() {
            return name;
        }
    }
}
