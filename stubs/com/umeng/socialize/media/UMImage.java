// Stand-in for Umeng share (outside service, not served): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** A share thumbnail. The stand-in shares text and links only, so the image is not sent. */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
