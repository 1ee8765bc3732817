// Stand-in for PictureSelector 2.x's LocalMedia: one chosen file; the stand-in does not compress, so
// the compress path is the file's own path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    public String getCompressPath() {
        return mPath;
    }
}
