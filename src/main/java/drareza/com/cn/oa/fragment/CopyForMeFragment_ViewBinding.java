/*
 * Fills the four view fields of CopyForMeFragment by id from the inflated root, failing with the
 * quoted field name if a view is missing or of the wrong type, and sets them back to null in
 * unbind.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class CopyForMeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private CopyForMeFragment target;

    public CopyForMeFragment_ViewBinding(CopyForMeFragment target, View source) {
        this.target = target;

        target.tvSearchOptions = Utils.findRequiredViewAsType(source, R.id.tv_search_options, "field 'tvSearchOptions'", TextView.class);
        target.llSearchOptions = Utils.findRequiredViewAsType(source, R.id.ll_search_options, "field 'llSearchOptions'", LinearLayout.class);
        target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
        target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CopyForMeFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchOptions = null;
        target.llSearchOptions = null;
        target.rcTaskList = null;
        target.refreshNoticeManager = null;
    }
}
