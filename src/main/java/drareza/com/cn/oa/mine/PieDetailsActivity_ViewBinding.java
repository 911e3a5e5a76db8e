/*
 * Connects the activity's annotated fields to views in a layout by resource id, and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, so a
 * view that is missing or of the wrong class makes binding fail with a message that names the
 * field.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.github.mikephil.charting.charts.PieChart;

public class PieDetailsActivity_ViewBinding implements Unbinder {
  private PieDetailsActivity target;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public PieDetailsActivity_ViewBinding(PieDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PieDetailsActivity_ViewBinding(PieDetailsActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tvTotalSum'", TextView.class);
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
    target.tvExchangeIncome = Utils.findRequiredViewAsType(source, R.id.tv_exchange_income, "field 'tvExchangeIncome'", TextView.class);
    target.tvExchangeCost = Utils.findRequiredViewAsType(source, R.id.tv_exchange_cost, "field 'tvExchangeCost'", TextView.class);
    target.pieList = Utils.findRequiredViewAsType(source, R.id.pie_list, "field 'pieList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PieDetailsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to the bound views.
    target.llBack = null;
    target.pieChart = null;
    target.mView1 = null;
    target.mView2 = null;
    target.tvToolbarTitle = null;
    target.tvType = null;
    target.tvTotalSum = null;
    target.tvTimeSlot = null;
    target.tvExchangeIncome = null;
    target.tvExchangeCost = null;
    target.pieList = null;
  }
}
