/*
 * Binds LogHistoryActivity's back button, toolbar title, action text and log RecyclerView from the
 * layout, and clears those four fields on unbind.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

/**
 * Holds the activity until unbind; a null target means the bindings are cleared.
 */
public class LogHistoryActivity_ViewBinding implements Unbinder {
    private LogHistoryActivity target;

    @UiThread
    public LogHistoryActivity_ViewBinding(LogHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogHistoryActivity_ViewBinding(LogHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.rcLogHistory = Utils.findRequiredViewAsType(source, R.id.rc_log_history, "field 'rcLogHistory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogHistoryActivity target = this.target;
        // Throws on a second call, so unbind must run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvToolbarTitle = null;
        target.tvMore = null;
        target.rcLogHistory = null;
    }
}
