// Stand-in for PictureSelector 2.x's ImageEngine: the stand-in picker loads its thumbnails with Glide
// itself, so an engine is only accepted and never called; the interface has no methods.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
