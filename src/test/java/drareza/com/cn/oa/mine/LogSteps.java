package drareza.com.cn.oa.mine;

import static drareza.com.cn.login.AppFlow.await;
import static drareza.com.cn.login.AppFlow.click;
import static drareza.com.cn.login.AppFlow.idle;
import static drareza.com.cn.login.AppFlow.type;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.drareza.oa.R;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;
import drareza.com.cn.oa.task.WriteLogActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps on the log and progress screens, as a user takes them. */
public final class LogSteps {

    /** The log form as the task detail's menu "写日志" opens it. */
    public static WriteLogActivity writeLogFor(String taskId, String taskName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteLogActivity.class)
                .putExtra("actFrom", "0").putExtra("taskId", taskId).putExtra("taskName", taskName)
                .putExtra("dictCode", "PPTG");
        return located(AppFlow.open(WriteLogActivity.class, intent));
    }

    /** Waits for the place from the location fix. */
    public static <T extends Activity> T located(T form) {
        await(() -> !"正在定位...".equals(AppFlow.text(form, R.id.tv_address)));
        return form;
    }

    /** Taps a cell of the Work tab's second grid (1 日志汇总, 3 重大进度) on the main screen. */
    public static void workGrid(Activity main, int cell) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("工作".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        idle(0);
        GridView grid = main.findViewById(R.id.gv_second);
        grid.performItemClick(grid.getChildAt(cell), cell, grid.getItemIdAtPosition(cell));
        idle(0);
    }

    /** Fills the form's content and hours and sends it. */
    public static void send(Activity form, String content, String hours) {
        type(form, R.id.et_content, content);
        type(form, R.id.et_working_hours, hours);
        click(form, R.id.tv_more);
    }

    /** Switches on today's progress and fills it: the type's row in the type list, income and cost in 万, a note. */
    public static void progress(Activity form, int typeRow, String income, String cost, String note) {
        toggle(form, R.id.sh_today_progress);
        click(form, R.id.tv_progress_type);
        dialogRow(typeRow);
        type(form, R.id.et_income, income);
        type(form, R.id.et_cost, cost);
        type(form, R.id.et_explain, note);
    }

    /** Flips a switch (a switch takes the tap without a click listener). */
    public static void toggle(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(0);
    }

    /** Adds a picture through the attachment menu's first entry and the system picker. */
    public static void attachPicture(Activity form, String name) throws IOException {
        click(form, R.id.iv_add_enclosure);
        dialogRow(0);
        Intent pick = AppFlow.nextStarted();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(0);
    }

    /** Taps row n of the list in the dialog that shows. */
    public static void dialogRow(int n) {
        RecyclerView list = shown().findViewById(R.id.rc_pop_list);
        row(list, n);
    }

    public static void row(RecyclerView list, int n) {
        // The rows may still be on their way from the stand-in.
        await(() -> {
            list.scrollToPosition(n);
            return list.findViewHolderForAdapterPosition(n) != null;
        });
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
        idle(0);
    }

    /** Taps the text shown under a view as a finger would: the first of it and its parents that takes the tap. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertTrue(text, view != null && view.performClick());
        idle(0);
    }

    /** Taps the view with this text in the dialog that shows. */
    public static void clickInDialog(String text) {
        View view = withText(shown().getWindow().getDecorView(), text);
        assertTrue(text, view != null && view.performClick());
        idle(0);
    }

    /** Sets the date picker that shows (its first wheels: year, month and, when given, day) and confirms it. */
    public static void pickDate(int... fields) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(shown().getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < fields.length; i++) {
            turn(wheels.get(i), fields[i]);
        }
        clickInDialog("确定");
    }

    /** Turns a wheel to a value as a finger would, telling its listener. */
    public static void turn(NumberPicker wheel, int value) {
        try {
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle(0);
    }

    public static Dialog shown() {
        // The main screen's own reminders may pop up under the screen in use: the newest dialog of another screen.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context owner = dialogs.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && !(owner instanceof MainActivity)) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows");
    }

    /** All texts shown under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        List<TextView> views = new ArrayList<>();
        collect(view, TextView.class, views);
        for (TextView text : views) {
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T> void collect(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }
}
