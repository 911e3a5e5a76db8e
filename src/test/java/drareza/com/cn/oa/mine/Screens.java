package drareza.com.cn.oa.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import cn.com.drareza.oa.R;
import cn.com.pl.util.OaHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import drareza.com.cn.login.AppFlow;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.robolectric.shadows.ShadowDialog;

/** Taps by shown text, list rows and main-screen tabs, as a user finds them (the Mine and contacts tests). */
public final class Screens {
    private Screens() {
    }

    /** Selects the main screen's tab with this title. */
    public static void tab(Activity main, String title) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                AppFlow.idle(0);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    public static boolean shows(Activity screen, String text) {
        return AppFlow.withText(screen.getWindow().getDecorView(), text) != null;
    }

    /** Taps the shown text: the first of its view and its parents that takes a tap. */
    public static void tap(Activity screen, String text) {
        View view = AppFlow.withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    public static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                assertTrue(v.performClick());
                AppFlow.idle(0);
                return;
            }
        }
        throw new AssertionError("nothing takes a tap on " + view);
    }

    /** A view of the dialog shown last. */
    public static <T extends View> T dialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps cell n of a GridView or ListView. */
    public static void cell(Activity screen, int grid, int n) {
        AdapterView<?> view = screen.findViewById(grid);
        view.performItemClick(null, n, view.getItemIdAtPosition(n));
        AppFlow.idle(0);
    }

    /** Rows of a list, as its adapter counts them. */
    public static int rows(Activity screen, int list) {
        RecyclerView view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    /** Taps row n of a RecyclerView. */
    public static void row(Activity screen, int list, int n) {
        row((RecyclerView) screen.findViewById(list), n);
    }

    /** Taps row n of a RecyclerView (of a dialog too). */
    public static void row(RecyclerView view, int n) {
        assertTrue(item(view, n).performClick());
        AppFlow.idle(0);
    }

    /** The view of row n, scrolled to as a user would. */
    public static View item(RecyclerView view, int n) {
        view.scrollToPosition(n);
        AppFlow.idle(20);
        RecyclerView.ViewHolder row = view.findViewHolderForAdapterPosition(n);
        assertNotNull("row " + n + " not shown", row);
        return row.itemView;
    }

    /** Reads back from the server stand-in as the signed-in user: GET on the main API (or the URL given). */
    public static JsonObject get(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(pathAndQuery.startsWith("http") ? pathAndQuery
                    : "http://oa.example:9003/" + pathAndQuery).openConnection();
            c.setRequestProperty("Authorization-token", OaHelper.getToken());
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                return new JsonParser().parse(s.hasNext() ? s.next() : "{}").getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
