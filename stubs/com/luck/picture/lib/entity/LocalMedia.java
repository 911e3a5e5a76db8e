// Stand-in for PictureSelector (not served): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked picture: its file path. Nothing is compressed here, so there is no compressed copy. */
public class LocalMedia implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }
}
