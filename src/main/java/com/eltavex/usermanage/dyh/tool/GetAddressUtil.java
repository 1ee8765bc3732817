/*
 * Turns a coordinate into one text line using the platform Geocoder and asks only for the first
 * match. The first one or two address lines come first, then province, city, district, feature
 * name, sub-admin area and street, with each null replaced by an empty string and the parts joined
 * by underscores. An empty lookup result, no match or an I/O failure yields an empty string, and
 * the failure also shows a short toast.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

public class GetAddressUtil {

    Context context;
    /**
     * 通过经纬度获取地址详细信息
     * @param longitude 经度
     * @param latitude 纬度
     */
    public static String getAddress(double longitude,double latitude,Context context){
        //创建地理解析类
        Geocoder geocoder = new Geocoder(context);
        MyLogUtils.debug("---------thistt","the falg is "+Geocoder.isPresent());
        //地址信息容器
        StringBuilder sb = new StringBuilder();
        try {
            // This method takes longitude first, while Geocoder expects latitude first, so the
            // arguments are passed in Geocoder's order.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude,1);
            if (addresses == null){
                return sb.toString();
            }
            MyLogUtils.debug("TAG","------------addresses.size: "+addresses.size());
            if (addresses.size() > 0){
                Address address = addresses.get(0);
                for (int i = 0;i <= address.getMaxAddressLineIndex();i++){
                    if (i==0){
                        sb.append(address.getAddressLine(i)).append("-");
                    }
                    if (i==1){
                        sb.append(address.getAddressLine(i));
                        break;
                    }
                }
                //省
                sb.append(orEmpty(address.getAdminArea())).append("_");
                //城市
                sb.append(orEmpty(address.getLocality())).append("_");
                //区
                sb.append(orEmpty(address.getSubLocality())).append("_");
                sb.append(orEmpty(address.getFeatureName())).append("_");
                sb.append(orEmpty(address.getSubAdminArea())).append("_");
                sb.append(orEmpty(address.getThoroughfare()));//路
                MyLogUtils.debug("---------thistt","地址信息--->"+sb);
                String getArea = "";
                if (addresses.size() > 0){
                    getArea = address.getAddressLine(0);
                }
                MyLogUtils.debug("TAG","-------------2--getArea: "+getArea);
            }
        } catch (IOException e) {
            // Only getFromLocation throws IOException, so nothing has been appended yet and the
            // empty builder is returned.
            ShowToast.ShowShorttoast(context,"报错");
            e.printStackTrace();
        }
        //将地址容器里的数据 返回
        return sb.toString();
    }

    private static String orEmpty(String s){
        return s == null ? "" : s;
    }

}
