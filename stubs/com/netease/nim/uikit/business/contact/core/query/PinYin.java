/* Stand-in for the NetEase IM UIKit's pinyin index used by its contact search: nothing to set up here. */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    public static void init(Context context) {
    }

    public static boolean validate() {
        return true;
    }
}
