/*
 * One product parameter as a title and value pair; it is Serializable, so a list of them can
 * travel as one extra.
 */
package com.eltavex.usermanage.bean;

import java.io.Serializable;

/**
 * Describe:商品参数
 */
public class GoodsParamBean implements Serializable {

    private String ctitle;
    private String cvalue;

    public String getCtitle() {
        return ctitle;
    }

    public String getCvalue() {
        return cvalue;
    }
}
