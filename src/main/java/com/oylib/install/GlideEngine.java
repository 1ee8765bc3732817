package com.oylib.install;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image engine; the picker loads its images with Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }
}
