/*
 * Returns the screen width in pixels from the context's resources display metrics.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;

public class DensityUtil {

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
