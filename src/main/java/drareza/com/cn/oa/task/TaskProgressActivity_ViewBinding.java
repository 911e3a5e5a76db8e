/*
 * Binds the views of the task progress screen to the activity's fields and releases them again.
 * The constructor looks up each view by its layout id and assigns it into the matching field on
 * the activity. unbind() clears the activity reference and then nulls every field it filled. The
 * activity's layout must be inflated before the constructor runs, and unbind can run only once per
 * binding.
 */
package drareza.com.cn.oa.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the bound activity until unbind; a null target marks the binding as already released.
 */
public class TaskProgressActivity_ViewBinding implements Unbinder {
    private TaskProgressActivity target;

    /**
     * Looks views up under the window's decor view, so the activity must have set its content view
     * before this call, or the lookups will not find the ids.
     */
    public TaskProgressActivity_ViewBinding(TaskProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception carrying the quoted field description when the id is
     * absent from source or the view is not of the requested class, so a layout change that drops
     * or retypes one of these ids breaks binding here.
     */
    public TaskProgressActivity_ViewBinding(TaskProgressActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvFinanceName = Utils.findRequiredViewAsType(source, R.id.tv_finance_name, "field 'tvFinanceName'", TextView.class);
        // The three avatar fields are cast to CircleImageView, so the layout must declare that
        // widget class for these ids.
        target.ivFinancePhoto = Utils.findRequiredViewAsType(source, R.id.iv_finance_photo, "field 'ivFinancePhoto'", CircleImageView.class);
        target.tvFinancePhotoName = Utils.findRequiredViewAsType(source, R.id.tv_finance_photo_name, "field 'tvFinancePhotoName'", TextView.class);
        target.rlFinanceHead = Utils.findRequiredViewAsType(source, R.id.rl_finance_head, "field 'rlFinanceHead'", RelativeLayout.class);
        target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
        target.ivOfficePhoto = Utils.findRequiredViewAsType(source, R.id.iv_office_photo, "field 'ivOfficePhoto'", CircleImageView.class);
        target.tvOfficePhotoName = Utils.findRequiredViewAsType(source, R.id.tv_office_photo_name, "field 'tvOfficePhotoName'", TextView.class);
        target.rlOfficeHead = Utils.findRequiredViewAsType(source, R.id.rl_office_head, "field 'rlOfficeHead'", RelativeLayout.class);
        target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
        target.ivWorkPhoto = Utils.findRequiredViewAsType(source, R.id.iv_work_photo, "field 'ivWorkPhoto'", CircleImageView.class);
        target.tvWorkPhotoName = Utils.findRequiredViewAsType(source, R.id.tv_work_photo_name, "field 'tvWorkPhotoName'", TextView.class);
        target.rlWorkHead = Utils.findRequiredViewAsType(source, R.id.rl_work_head, "field 'rlWorkHead'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a second unbind call hits the null check instead of repeating the work.
        TaskProgressActivity target = this.target;
        // Calling unbind twice on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree; the activity must
        // not touch these fields after unbind.
        target.llBack = null;
        target.tvToolbarTitle = null;
        target.tvMore = null;
        target.tvFinanceName = null;
        target.ivFinancePhoto = null;
        target.tvFinancePhotoName = null;
        target.rlFinanceHead = null;
        target.tvOfficeName = null;
        target.ivOfficePhoto = null;
        target.tvOfficePhotoName = null;
        target.rlOfficeHead = null;
        target.tvWorkName = null;
        target.ivWorkPhoto = null;
        target.tvWorkPhotoName = null;
        target.rlWorkHead = null;
    }
}
