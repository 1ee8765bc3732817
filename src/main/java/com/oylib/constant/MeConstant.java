package com.oylib.constant;

/**
 * SPHelper keys of the signed-in user.
 */
public class MeConstant {
    /** int: the user's id, 0 when signed out. */
    public static final String UID = "uid";
    public static final String PHONE = "phone";
    public static final String NAME = "name";
}
