/*
 * Binds ProfitStatementFragment's four @BindView fields by id from the inflated view, and clears
 * them on unbind. A missing id or a wrong view type makes the constructor fail, so the layout must
 * keep these ids with these widget types.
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

public class ProfitStatementFragment_ViewBinding implements Unbinder {
    private ProfitStatementFragment target;

    public ProfitStatementFragment_ViewBinding(ProfitStatementFragment target, View source) {
        this.target = target;

        target.tvSearchOptions = Utils.findRequiredViewAsType(source, R.id.tv_search_options, "field 'tvSearchOptions'", TextView.class);
        target.llSearchOptions = Utils.findRequiredViewAsType(source, R.id.ll_search_options, "field 'llSearchOptions'", LinearLayout.class);
        target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
        target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProfitStatementFragment target = this.target;
        // target is nulled on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearchOptions = null;
        target.llSearchOptions = null;
        target.rcTaskList = null;
        target.refreshNoticeManager = null;
    }
}
