package drareza.com.cn.oa.work;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.drareza.oa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import drareza.com.cn.login.AppFlow;
import drareza.com.cn.oa.MainActivity;

import org.robolectric.shadows.ShadowDialog;

/** Finding and tapping what the work screens show: rows of lists, views by their text, dialogs. */
public final class Screens {
    private Screens() {
    }

    /** Opens a Work tab list (a cell of the first grid), narrows it to work approvals, waits for its rows and opens the first. */
    static ApprovalDetailsActivity firstWorkApproval(MainActivity main, int cell, Class<? extends Activity> list, int rows) {
        tap(main, "工作");
        tapRow(main, R.id.gv_first, cell);
        Activity screen = AppFlow.started(list);
        AppFlow.click(screen, R.id.ll_task);
        tapRow(screen, R.id.rc_task_level, 1);
        AppFlow.click(screen, R.id.tv_confirm);
        AppFlow.await(() -> rows(screen, R.id.rc_copy_for_me_list) == rows);
        tapRow(screen, R.id.rc_copy_for_me_list, 0);
        return AppFlow.started(ApprovalDetailsActivity.class);
    }

    /** The approver (a phone) signs in and passes the one work approval waiting for them. */
    public static void passTheWaitingApproval(String phone) {
        ApprovalDetailsActivity details = firstWorkApproval(AppFlow.signIn(phone, "abc123"), 0, IApproval2Activity.class, 1);
        AppFlow.await(() -> shows(details, "待审批"));
        AppFlow.click(details, R.id.ll_pass);
        ApprovalActivity pass = AppFlow.started(ApprovalActivity.class);
        AppFlow.type(pass, R.id.et_content, "同意");
        AppFlow.click(pass, R.id.bt_next_step);
        AppFlow.await(pass::isFinishing);
    }

    /** The shown texts of the screen, one a line (for messages). */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Whether the screen, once it has drawn its last change, shows the text (scrolled to, as a user would). */
    public static boolean shows(Activity screen, String text) {
        AppFlow.idle(20);
        View view = AppFlow.withText(screen.getWindow().getDecorView(), text);
        return view != null && scrolledTo(view);
    }

    /** Scrolls what holds the view until the view is on the screen, as a user would; whether it is. */
    private static boolean scrolledTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppFlow.idle(20);
        return view.getGlobalVisibleRect(new Rect());
    }

    /** Whether a row of the list, scrolled to as a user would, shows the text. */
    public static boolean shows(Activity screen, int listId, String text) {
        for (int i = 0; i < rows(screen, listId); i++) {
            if (AppFlow.withText(row(screen, listId, i), text) != null) {
                return true;
            }
        }
        return false;
    }

    public static boolean shownInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppFlow.withText(dialog.getWindow().getDecorView(), text) != null;
    }

    public static void typeInDialog(int editId, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(editId)).setText(text);
        AppFlow.idle(0);
    }

    /** Taps the shown text on the screen (or in the dialog over it) as a finger would. */
    public static void tap(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? AppFlow.withText(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) {
            view = AppFlow.withText(screen.getWindow().getDecorView(), text);
        }
        assertNotNull("no " + text, view);
        assertTrue("not shown: " + text, scrolledTo(view));
        tap(view);
    }

    public static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppFlow.idle(0);
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                AppFlow.idle(0);
                return;
            }
        }
        throw new AssertionError("nothing takes a tap on " + view);
    }

    /** Row n of a list, scrolled to as a user would. */
    public static View row(Activity screen, int listId, int n) {
        View list = screen.findViewById(listId);
        if (list instanceof RecyclerView) {
            return shown((RecyclerView) list, n);
        }
        AdapterView<?> adapterView = (AdapterView<?>) list;
        return adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
    }

    public static void tapRow(Activity screen, int listId, int n) {
        View list = screen.findViewById(listId);
        View row = row(screen, listId, n);
        if (list instanceof AdapterView) {
            ((AdapterView<?>) list).performItemClick(row, n, ((AdapterView<?>) list).getItemIdAtPosition(n));
        } else {
            assertTrue(row.performClick());
        }
        AppFlow.idle(0);
    }

    /** Like AppFlow.await, for screens whose loading runs on delays: the main thread's clock moves on faster. */
    public static void awaitSlow(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            AppFlow.idle(500);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Row n of a list, scrolled to as a user would (the list, then what scrolls around it). */
    private static View shown(RecyclerView list, int n) {
        list.scrollToPosition(n);
        AppFlow.idle(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        assertNotNull("no row " + n + " of " + list.getAdapter().getItemCount() + " shown", holder);
        assertTrue("row " + n + " not shown", scrolledTo(holder.itemView));
        return holder.itemView;
    }

    /** Row n of a list inside a row (a choice list or sub-fields of a form row). */
    public static View innerRow(View row, int listId, int n) {
        return shown((RecyclerView) row.findViewById(listId), n);
    }

    /** Taps row n of a list inside a row (a choice list in a form row). */
    public static void tapInner(View row, int listId, int n) {
        assertTrue(innerRow(row, listId, n).performClick());
        AppFlow.idle(0);
    }

    public static int rows(Activity screen, int listId) {
        View list = screen.findViewById(listId);
        if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
        }
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((AdapterView<?>) list).getCount();
    }

    /** Types into the edit box of a row (focused first, as a finger would). */
    public static void typeIn(View row, int editId, String text) {
        EditText edit = row.findViewById(editId);
        if (!edit.requestFocus() && edit.getOnFocusChangeListener() != null) {
            edit.getOnFocusChangeListener().onFocusChange(edit, true);
        }
        edit.setText(text);
        AppFlow.idle(0);
    }
}
