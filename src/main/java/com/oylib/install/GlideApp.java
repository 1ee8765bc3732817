package com.oylib.install;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide, in place of the class Glide's annotation processor would generate:
 * GlideApp.with(context).load(..).placeholder(..).error(..).into(..).
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
