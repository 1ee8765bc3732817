/*
 * Share-card data nested under the field store: a single StoreBean with the store's title, image
 * and erweima, all Strings.
 */
package com.eltavex.usermanage.bean;

/**
 * Describe:分享
 */
public class ShopCardBean {

    private StoreBean store;

    public StoreBean getStore() {
        return store;
    }

    public static class StoreBean {

        private String title;
        private String image;
        private String erweima;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getErweima() {
            return erweima;
        }
    }
}
