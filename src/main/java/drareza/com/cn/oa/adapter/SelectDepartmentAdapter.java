/*
 * Shows departments with a checkbox and a count label, keeping the selection state on the
 * department beans themselves. setSelected toggles one row and setAllSelected sets every row. Both
 * also write the selected-people count: the full headcount when selected and "0" when not.
 * checkAllSelected reports whether every row is selected. Taps on the main area and on the subset
 * area go to the registered listener with codes 0 and 1.
 */
package drareza.com.cn.oa.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.DepartmentsBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectDepartmentAdapter extends BaseQuickAdapter<DepartmentsBean.DepartmentListBean,
    BaseViewHolder> {
  /**
   * Receives the taps from convert. It is optional, and taps are ignored while it is null.
   */
  private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

  public SelectDepartmentAdapter(List<DepartmentsBean.DepartmentListBean> list) {
    super(R.layout.item_select_department, list);
  }

  public void setItemChildrenViewClickListener(
      IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
    this.itemChildrenViewClickListener = itemChildrenViewClickListener;
  }

  /**
   * The Boolean is unboxed in the if, so isChecked must not be null.
   */
  public void setAllSelected(Boolean isChecked) {
    for (int i = 0; i < getData().size(); i++) {
      getData().get(i).setSelect(isChecked);
      if (isChecked) {
        getData().get(i).setDepartmentSelectedNum(String.valueOf(getData().get(i).getDepartmentPeopleNum()));
      } else {
        getData().get(i).setDepartmentSelectedNum("0");
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Toggling resets the selected count to either 0 or the full headcount, so a partial count is
   * replaced. An out-of-range position gives a null item from getItem, and nothing happens.
   */
  public void setSelected(int position) {
    DepartmentsBean.DepartmentListBean item = getItem(position);
    if (item != null) {
      if (item.getSelect()) {
        item.setSelect(false);
        setSelectNum(position, 0);
      } else {
        item.setSelect(true);
        setSelectNum(position, item.getDepartmentPeopleNum());
      }
      notifyDataSetChanged();
    }
  }

  /**
   * Returns true for an empty list, since no row fails the check.
   */
  public Boolean checkAllSelected() {
    for (int i = 0; i < getData().size(); i++) {
      if (!getData().get(i).getSelect()) {
        return false;
      }
    }
    return true;
  }

  /**
   * The count is stored as a string, which convert compares with "0".
   */
  private void setSelectNum(int position, int selectNum) {
    getData().get(position).setDepartmentSelectedNum(String.valueOf(selectNum));
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper,
      DepartmentsBean.DepartmentListBean item) {
    // only the first row hides its top divider; recycled rows must show it again
    helper.setVisible(R.id.v_top_line, helper.getAdapterPosition() != 0);
    helper.setText(R.id.tv_department, item.getDepartmentName());
    TextView tvDepartmentNum = helper.itemView.findViewById(R.id.tv_department_num);
    ImageView ivChoose = helper.itemView.findViewById(R.id.iv_choose);
    LinearLayout llSubset = helper.itemView.findViewById(R.id.ll_subset);
    // Listeners are reattached on every bind and read getAdapterPosition at tap time. Code 0 is
    // sent for ll_main and 1 for ll_subset.
    helper.itemView.findViewById(R.id.ll_main).setOnClickListener(view -> {
      if (itemChildrenViewClickListener != null) {
        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 0, null);
      }
    });
    llSubset.setOnClickListener(view -> {
      if (itemChildrenViewClickListener != null) {
        itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 1, null);
      }
    });

    // A selected row shows selected/total, e.g. "(4/10)". An unselected row with count "0" shows
    // only the total, "(10)", in gray. An unselected row with a nonzero count still shows "(4/10)"
    // in the main color.
    if (item.getSelect()) {
      ivChoose.setImageResource(cn.com.pl.R.mipmap.checkbox_right);
      tvDepartmentNum.setText("(" + item.getDepartmentSelectedNum() + "/" + item.getDepartmentPeopleNum() + ")");
      tvDepartmentNum.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMain));
    } else {
      ivChoose.setImageResource(cn.com.pl.R.mipmap.checkbos);
      if (item.getDepartmentSelectedNum().equals("0")) {
        tvDepartmentNum.setText("(" + item.getDepartmentPeopleNum() + ")");
        tvDepartmentNum.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMenuGray));
      } else {
        tvDepartmentNum.setText("(" + item.getDepartmentSelectedNum() + "/" + item.getDepartmentPeopleNum() + ")");
        tvDepartmentNum.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMain));
      }
    }
  }
}
