package com.oylib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImgUtil {

    /** Loads url into iv, with no placeholder or error image. */
    public static void glidePicNo(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }
}
