package com.eltavex.usermanage.bean;

/**
 * Describe:分类
 */
public class CateBean {
}
