// Stand-in for PictureSelector (not served): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String JPEG = ".JPEG";

    private PictureMimeType() {
    }

    /** The media type "images" for openGallery / openCamera. */
    public static int ofImage() {
        return 1;
    }
}
