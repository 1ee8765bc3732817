/*
 * Carries a list of image entries, pic, each exposing one image string through a getter.
 */
package com.eltavex.usermanage.bean;

import java.util.List;

/**
 * Describe:启动页
 */
public class WecomeImgsBean {

    private List<ImgsBean> pic;

    public List<ImgsBean> getPic() {
        return pic;
    }

    public static class ImgsBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
