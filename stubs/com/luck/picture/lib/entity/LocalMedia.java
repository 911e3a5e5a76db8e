// Stand-in for PictureSelector (not served): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked picture or video. */
public class LocalMedia implements Serializable {
}
