/*
 * Loads an image from a URL or a relative path into an ImageView through Glide. General pictures
 * and head portraits use different placeholder and error images.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.oylib.install.GlideApp;
import com.eltavex.usermanage.R;

public class GlidePictureTool {
    public static void glideImage(Context context, String url, ImageView imageView){
        // Any non-empty value that does not contain "http" anywhere is treated as a relative path
        // and gets the image host prefixed, and "https" links pass unchanged because they contain
        // "http". Null or empty values go to Glide untouched.
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http")) {
                url = "http://images.example/" + url;
            }
        }
        // A null context skips loading entirely and leaves the view's current image. Exceptions
        // from Glide are logged and swallowed, so a failed load never reaches the caller.
        if (context != null) {
            try {
                GlideApp.with(context)
                        .load(url)
                        .placeholder(R.color.colorLine)
                        .error(R.mipmap.iocn_default).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
                MyLogUtils.debug("TAG", "---------------图片赋值错误");
            }
        }
    }

    public static void glideImageHead(Context context,String url,ImageView imageView){
        if (!TextUtils.isEmpty(url)){
            if (!url.contains("http")){
                url = "http://images.example/" + url;
            }
        }
        if (context != null){
            try {
                // The same staff icon serves as both the placeholder and the error image.
                GlideApp.with(context).load(url).placeholder(R.mipmap.ic_login_staff).error(R.mipmap.ic_login_staff).into(imageView);
            }catch (Exception e){
                e.printStackTrace();
                MyLogUtils.debug("TAG","---------------头像赋值错误");
            }
        }
    }
}
