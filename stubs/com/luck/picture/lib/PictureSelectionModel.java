// Stand-in for PictureSelector 2.x's option chain: only the picture count is used; the picker is the
// BGAPhotoPicker stand-in, started for a result with the given request code.
package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.engine.ImageEngine;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

public class PictureSelectionModel {
    private final Activity mActivity;
    private int mMaxSelectNum = 9;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    /**
     * Ignored here. In PictureSelector, true opens its crop screen for the picked image before
     * returning.
     */
    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel imageFormat(String format) {
        return this;
    }

    /**
     * Ignored here. In PictureSelector, true compresses the picked images and reports each result
     * as the compress path.
     */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(mActivity)
                .maxChooseCount(mMaxSelectNum).build(), requestCode);
    }
}
