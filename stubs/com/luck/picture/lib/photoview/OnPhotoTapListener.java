// Stand-in for PictureSelector's PhotoView (not served): only the members this app calls.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are fractions (0 to 1) of the shown image's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
