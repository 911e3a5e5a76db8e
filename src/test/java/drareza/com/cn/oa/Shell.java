package drareza.com.cn.oa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import drareza.com.cn.login.AppFlow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers of the main shell's tests: taps by shown text, the dialog on top. */
final class Shell {
    private Shell() {
    }

    /** Taps the shown view with this text (or its first clickable parent) under root. */
    static void tap(View root, String text) {
        View view = AppFlow.withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        AppFlow.idle(0);
    }

    /** The dialog showing on top (waits for it). */
    static Dialog dialog() {
        AppFlow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps row n of a list, scrolled to as a user would. */
    static void row(RecyclerView list, int n) {
        list.scrollToPosition(n);
        AppFlow.idle(20);
        assertTrue(list.findViewHolderForAdapterPosition(n).itemView.performClick());
        AppFlow.idle(0);
    }

    /** The next started service of this type (others started meanwhile are passed over). */
    static Intent startedService(Class<?> type) {
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("not started: " + type.getName(), service);
        } while (!type.getName().equals(service.getComponent().getClassName()));
        return service;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
