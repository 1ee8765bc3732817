/*
 * Declares no fields or methods, so it carries no data.
 */
package com.eltavex.usermanage.bean;

public class JYFansBean {
}
