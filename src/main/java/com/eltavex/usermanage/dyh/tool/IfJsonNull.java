/*
 * Reads fastjson values with empty or zero defaults instead of nulls, and reads the app's version
 * name from the package manager.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

/**
 * 判断json是否为空，为空设置为""
 *
 */
public class IfJsonNull {
    public static String isObjectEmpty(JSONObject jsonObj, String jsonName) {
        // Returns "" for a null object, a missing or null key, or an empty string value; otherwise
        // it returns the value, calling getString again each time.
        if (jsonObj != null && jsonObj.toString().length() != 0&&jsonObj.getString(jsonName)!=null && jsonObj.getString(jsonName).length()!= 0) {
            return jsonObj.getString(jsonName);
        } else {
            return "";
        }
    }
    public static int isObjectEmptyInt(JSONObject jsonObj, String jsonName) {
        // A stored 0 and an absent key both give 0, so callers cannot tell them apart, and nothing
        // here catches conversion errors from getInteger.
        if (jsonObj != null && jsonObj.toString().length() != 0&&jsonObj.getInteger(jsonName)!=null ) {
            return jsonObj.getInteger(jsonName);
        } else {
            return 0;
        }
    }
    public static double isObjectEmptyDouble(JSONObject jsonObj, String jsonName) {
        if (jsonObj != null && jsonObj.toString().length() != 0&&jsonObj.getDouble(jsonName)!=null ){
            return jsonObj.getDouble(jsonName);
        } else {
            return 0;
        }
    }

    /** * 返回应用程序在清单文件中的版本名称 * */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Any failure here, such as the package lookup throwing, is logged and leaves
            // versionName as "", so "" is returned.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName; }
}
