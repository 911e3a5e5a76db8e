// Stand-in for emojicon (not served): only the members this app calls.
package io.github.rockerhieu.emojicon.emoji;

import java.io.Serializable;

/** One emoji, as the text to insert. */
public class Emojicon implements Serializable {
    private final String mEmoji;

    public Emojicon(String emoji) {
        mEmoji = emoji;
    }

    public String getEmoji() {
        return mEmoji;
    }
}
