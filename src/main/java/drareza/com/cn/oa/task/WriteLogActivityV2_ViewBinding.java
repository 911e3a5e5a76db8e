/*
 * Links each view field of WriteLogActivityV2 to its view in a layout and can clear those links
 * again. The one-argument constructor uses the activity window's decor view as the root. The
 * two-argument form looks up sixteen ids under the given root, and findRequiredViewAsType fails if
 * a view is missing or has another type, naming the field in its message. unbind sets each of
 * those fields back to null and may run only once.
 */
package drareza.com.cn.oa.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class WriteLogActivityV2_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings are already cleared.
     */
    private WriteLogActivityV2 target;

    public WriteLogActivityV2_ViewBinding(WriteLogActivityV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteLogActivityV2_ViewBinding(WriteLogActivityV2 target, View source) {
        this.target = target;

        // Each id and type here must match the activity's @BindView annotation and the layout it
        // loads, or the lookup fails when the screen is created.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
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
    }

    @Override
    public void unbind() {
        WriteLogActivityV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind hits the check above and
        // throws.
        this.target = null;

        // After this the activity's view fields are null, so they must not be used after unbind.
        target.llBack = null;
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
    }
}
