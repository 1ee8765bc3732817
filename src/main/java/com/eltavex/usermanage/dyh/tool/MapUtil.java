/*
 * Builds a route-planning URI for one of three map apps and starts it with an explicit package.
 * Each open* method adds a start point only when slat is nonzero, then the destination and the
 * caller's package name, and passes the string to open. The is*Installed checks go through the
 * context returned by DemoCache.getContext. open does not check installation itself, so callers
 * test first with the matching is*Installed method.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.eltavex.usermanage.wangyi.DemoCache;

/**
 * 调起第三方地图导航。坐标为高德（GCJ-02）坐标；起点为 0,0 时从当前位置出发。
 */
public class MapUtil {
    private static final String PN_GAODE = "com.autonavi.minimap";
    private static final String PN_BAIDU = "com.baidu.BaiduMap";
    private static final String PN_TENCENT = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a missing package, which is turned
            // into false; flag 0 requests no extra package details.
            DemoCache.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName();
        // Only slat is tested: a start at latitude exactly 0 is dropped whatever slon is, and the
        // route then starts from the current position.
        if (slat != 0) {
            // Names go through Uri.encode, so spaces, '&' or non-ASCII text can't break the query;
            // coordinates are appended as plain double text.
            uri += "&slat=" + slat + "&slon=" + slon + "&sname=" + Uri.encode(sname);
        }
        uri += "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0";
        open(context, uri, PN_GAODE);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        String uri = "baidumap://map/direction?";
        if (slat != 0) {
            // Coordinates and name share one value joined by '|'; the trailing '&' lets the
            // destination part follow directly.
            uri += "origin=latlng:" + slat + "," + slon + "|name:" + Uri.encode(sname) + "&";
        }
        // coord_type=gcj02 tells the app which coordinate system the numbers use.
        uri += "destination=latlng:" + dlat + "," + dlon + "|name:" + Uri.encode(dname)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        open(context, uri, PN_BAIDU);
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        String uri = "qqmap://map/routeplan?type=drive";
        if (slat != 0) {
            uri += "&from=" + Uri.encode(sname) + "&fromcoord=" + slat + "," + slon;
        } else {
            // With no start given, the CurrentLocation keyword is sent rather than leaving the
            // start out.
            uri += "&fromcoord=CurrentLocation";
        }
        uri += "&to=" + Uri.encode(dname) + "&tocoord=" + dlat + "," + dlon
                + "&referer=" + context.getPackageName();
        open(context, uri, PN_TENCENT);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context,
        // start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the package is missing or can't handle the URI, startActivity throws
        // ActivityNotFoundException; nothing here catches it.
        context.startActivity(intent);
    }
}
