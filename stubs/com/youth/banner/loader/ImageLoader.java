// Stand-in for Banner 1.4 ImageLoader: an ImageLoaderInterface whose page view is a plain ImageView;
// subclasses (the app's GlideImageLoader) load the image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
