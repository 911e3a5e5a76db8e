// Stand-in for Umeng share (outside service, not served): only the members this app calls.
package com.umeng.socialize.media;

/** A link to share, with its title and description. */
public class UMWeb {
    private final String mUrl;
    private String mTitle;
    private String mDescription;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        // Not sent: the stand-in shares text only.
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String toUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }
}
