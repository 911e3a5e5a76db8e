/*
 * Links eighteen view fields of WriteLogActivity to views under a root view and clears them again.
 * There are the same fifteen form and toolbar fields as the V2 binding, without the back button,
 * plus an attachment RecyclerView, an add-attachment image and the title-bar layout. The
 * one-argument constructor uses the window's decor view as the root. findRequiredViewAsType fails
 * on a missing view or a wrong type, naming the field in its message. unbind nulls every field and
 * throws if called a second time.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

/**
 * <pre>
 *     desc   :写日志
 * </pre>
 */

public class WriteLogActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private WriteLogActivity target;

    public WriteLogActivity_ViewBinding(WriteLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so the layout used with this binding must contain all eighteen
     * ids, including rc_enclosure, iv_add_enclosure and rl_title_bar.
     */
    public WriteLogActivity_ViewBinding(WriteLogActivity target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etWorkingHours = Utils.findRequiredViewAsType(source, R.id.et_working_hours, "field 'etWorkingHours'", EditText.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.shTodayProgress = Utils.findRequiredViewAsType(source, R.id.sh_today_progress, "field 'shTodayProgress'", Switch.class);
        target.tvProgressType = Utils.findRequiredViewAsType(source, R.id.tv_progress_type, "field 'tvProgressType'", TextView.class);
        target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'etIncome'", EditText.class);
        target.etCost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'etCost'", EditText.class);
        target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
        target.llTodayProgress = Utils.findRequiredViewAsType(source, R.id.ll_today_progress, "field 'llTodayProgress'", LinearLayout.class);
        target.llTodayTitle = Utils.findRequiredViewAsType(source, R.id.ll_today_title, "field 'llTodayTitle'", LinearLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // mRecycler is bound to the rc_enclosure id, and mRlTitleBar to rl_title_bar; the field
        // names differ from the ids.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'mRecycler'", RecyclerView.class);
        target.ivAddEnclosure = Utils.findRequiredViewAsType(source, R.id.iv_add_enclosure, "field 'ivAddEnclosure'", ImageView.class);
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WriteLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so a repeat call fails at the check
        // above.
        this.target = null;

        // After this the activity must not touch any of these eighteen fields.
        target.tvToolbarTitle = null;
        target.tvMore = null;
        target.etContent = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.etWorkingHours = null;
        target.tvTaskName = null;
        target.shTodayProgress = null;
        target.tvProgressType = null;
        target.etIncome = null;
        target.etCost = null;
        target.etExplain = null;
        target.llTodayProgress = null;
        target.llTodayTitle = null;
        target.ivArrow = null;
        target.mRecycler = null;
        target.ivAddEnclosure = null;
        target.mRlTitleBar = null;
    }
}
