// Stand-in for PictureSelector's RxPermissions (not served): only the members this app calls.
package com.luck.picture.lib.permissions;

/** One permission's answer. */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
