/*
 * Fills the fragment's six annotated view fields by id from the source view and nulls them again
 * on unbind. It is created through ButterKnife.bind in the fragment's onCreateView. mInComeRv and
 * listview are not touched because their views are found by hand.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class DetailsPaymentFragment_ViewBinding implements Unbinder {
    private DetailsPaymentFragment target;

    public DetailsPaymentFragment_ViewBinding(DetailsPaymentFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view is of another class; the quoted
        // string names the field in that error.
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'mTvTotalSum'", TextView.class);
        target.mTvTodayProgress = Utils.findRequiredViewAsType(source, R.id.tv_today_progress, "field 'mTvTodayProgress'", TextView.class);
        target.mLlCost = Utils.findRequiredViewAsType(source, R.id.ll_cost, "field 'mLlCost'", LinearLayout.class);
        target.mLlIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'mLlIncome'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DetailsPaymentFragment target = this.target;
        // target is null after the first unbind, so a second call fails loudly instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding no longer holds the fragment.
        this.target = null;

        target.mTvDate = null;
        target.mTvTotalSum = null;
        target.mTvTodayProgress = null;
        target.mLlCost = null;
        target.mLlIncome = null;
        target.viewPager = null;
    }
}
