/*
 * A plain AppCompatImageView that adds no behaviour. It keeps only the code constructor and the
 * constructor used when a layout is inflated.
 */
package com.eltavex.usermanage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像/图标用的 ImageView（布局中使用）。
 */
public class JYImageViewPlus extends AppCompatImageView {

    public JYImageViewPlus(Context context) {
        super(context);
    }

    public JYImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
