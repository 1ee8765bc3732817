// Stand-in for PictureSelector 2.x (com.luck.picture.lib). The served io.github.lucksiege:pictureselector
// v2.7.3-rc10 needs newer androidx (activity 1.2+, core 1.2+, exifinterface) than this build uses.
// The gallery is the BGAPhotoPicker stand-in's picker; the chosen files come back unchanged (no crop,
// no compression), each as a LocalMedia whose compress path is the file itself.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
