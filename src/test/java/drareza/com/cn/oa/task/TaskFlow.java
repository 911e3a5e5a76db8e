package drareza.com.cn.oa.task;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.fragment.ExecutiveFragment;
import drareza.com.cn.oa.fragment.TaskFragment;

import cn.com.pl.util.OaHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.robolectric.shadows.ShadowDialog;

/** Steps on the task screens: tabs, rows, dialogs, texts and screen results. */
final class TaskFlow {
    private TaskFlow() {
    }

    /** Selects a tab of the main screen by its title. */
    static void tab(Activity main, String title) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppFlow.idle(0);
    }

    /** Opens the Task tab and waits for its list (the tab builds it once the user's profile is read). */
    static RecyclerView taskList(MainActivity main) {
        tab(main, "任务");
        AppFlow.await(() -> main.findViewById(R.id.rc_task_list) != null);
        return main.findViewById(R.id.rc_task_list);
    }

    /** The Task tab's list (ExecutiveFragment), pulled down to refresh as a user would. */
    static RecyclerView refreshedTaskList(MainActivity main) {
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TaskFragment).findFirst().get();
        ExecutiveFragment list = (ExecutiveFragment) tab.getChildFragmentManager().getFragments().get(0);
        list.onRefresh();
        AppFlow.idle(0);
        return main.findViewById(R.id.rc_task_list);
    }

    /** The texts shown in a view and its children, in order, joined by "|". */
    static String texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /**
     * The texts of each row of a list, scrolled through as a user would (up to the first row that can't be shown),
     * and back to the top.
     */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row; out.size() < list.getAdapter().getItemCount() && (row = shown(list, out.size())) != null; ) {
            out.add(texts(row));
        }
        shown(list, 0);
        return out;
    }

    /** Row n of a list once scrolled to, or null when the list can't show it. */
    private static View shown(RecyclerView list, int n) {
        list.scrollToPosition(n);
        AppFlow.idle(20);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(n);
        return row != null && row.itemView.isShown() ? row.itemView : null;
    }

    /** The first row's texts, or "" while the list has none. */
    static String first(RecyclerView list) {
        List<String> rows = rows(list);
        return rows.isEmpty() ? "" : rows.get(0);
    }

    static String first(Activity screen, int id) {
        return first((RecyclerView) screen.findViewById(id));
    }

    static List<String> rows(Activity screen, int id) {
        return rows((RecyclerView) screen.findViewById(id));
    }

    /** Taps row n of a RecyclerView (scrolled to, as a user would) or an AdapterView. */
    static void row(View list, int n) {
        if (list instanceof RecyclerView) {
            shown((RecyclerView) list, n).performClick();
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getChildAt(n - adapterView.getFirstVisiblePosition()), n,
                    adapterView.getItemIdAtPosition(n));
        }
        AppFlow.idle(0);
    }

    /** Taps the first row of a list that shows this text, scrolled to as a user would. */
    static void row(RecyclerView list, String text) {
        List<String> rows = rows(list);
        row(list, IntStream.range(0, rows.size()).filter(i -> rows.get(i).contains(text)).findFirst().getAsInt());
    }

    /** The dialog shown last, while it shows. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the view showing this text: in the dialog when one shows, else on the screen. */
    static void tap(Activity screen, String text) {
        tap(screen, text, 0);
    }

    /** In the department chooser just opened, opens the n-th department's people (once it shows) and picks the person. */
    static void pickPerson(String department, int n, String person) {
        ChoiceExecutorsActivity departments = AppFlow.started(ChoiceExecutorsActivity.class);
        AppFlow.await(() -> texts(departments).contains(department));
        tap(departments, "下级", n);
        DepartmentPersonActivity people = AppFlow.started(DepartmentPersonActivity.class);
        AppFlow.await(() -> texts(people).contains(person));
        tap(people, person);
    }

    /** Taps the n-th view (from 0) showing this text. */
    static void tap(Activity screen, String text, int n) {
        List<View> found = new ArrayList<>();
        // As a user would, waits until the answer that brings the view has landed.
        AppFlow.await(() -> {
            Dialog dialog = dialog();
            found.clear();
            if (dialog != null) {
                withText(dialog.getWindow().getDecorView(), text, found);
            }
            if (found.isEmpty()) {
                withText(screen.getWindow().getDecorView(), text, found);
            }
            return found.size() > n;
        });
        View view = found.get(n);
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                assertTrue(v.performClick());
                break;
            }
            if (v.isClickable()) {
                assertTrue(v.performClick());
                break;
            }
        }
        AppFlow.idle(0);
    }

    private static void withText(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withText(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** Collects the views of a type under a view. */
    static <T extends View> void views(View view, Class<T> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** Creates a main task as the signed-in user would, through the same request the creation screens send. */
    static void createTask(String title) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://oa.example:9003/V2/createTask").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("Authorization-token", OaHelper.getToken());
            String body = "{\"taskType\":\"1\",\"taskFuckType\":\"3\",\"taskTitle\":\"" + title
                    + "\",\"taskContent\":\"" + title + "\",\"executeMemberIds\":[\"2\"],\"taskLevel\":\"1\"}";
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(new String(readAll(http.getInputStream()), StandardCharsets.UTF_8).contains("\"code\":1000"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void result(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppFlow.idle(0);
    }

    /** Waits until the view shows this text among its texts. */
    static void awaitText(View view, String text) {
        AppFlow.await(() -> texts(view).contains(text));
    }
}
