package com.drareza.module_im_chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drareza.com.cn.login.AppFlow;

import org.robolectric.shadows.ShadowDialog;

/** Finding views by their shown text, in a screen, a list row or the dialog on top. */
final class Screens {
    private Screens() {
    }

    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown text (or the clickable view holding it) in the dialog on top. */
    static void dialogClick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        AppFlow.idle(0);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * The view of row n, scrolled to as a user would once the screen has settled (a chat scrolls to its newest
     * message 200 ms after it opens).
     */
    static View row(RecyclerView list, int n) {
        AppFlow.idle(500);
        list.scrollToPosition(n);
        AppFlow.idle(20);
        View row = list.getLayoutManager().findViewByPosition(n);
        assertNotNull("row " + n, row);
        return row;
    }
}
