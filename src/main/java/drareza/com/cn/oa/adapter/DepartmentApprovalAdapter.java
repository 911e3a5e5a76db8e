/*
 * Lists departments with their approver's name and a tappable check icon, keeping the checked flag
 * on each bean. Tapping the icon only reports the position with code 0 to the child-click listener
 * and leaves the flag alone, so the icon changes only if the handler calls setCheckMap. Row 0
 * differs from the others: it has no arrow and is skipped by the bulk and count loops.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.DepartmentApprovalBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @describe: 选择部门审批人员
 */
public class DepartmentApprovalAdapter extends BaseQuickAdapter<DepartmentApprovalBean.DepartmentApprovalListBean, BaseViewHolder> {

    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemViewClickListener) {
        this.itemChildrenViewClickListener = itemViewClickListener;
    }

    public DepartmentApprovalAdapter(List<DepartmentApprovalBean.DepartmentApprovalListBean> data) {
        super(R.layout.item_department_approval, data);
    }

    /**
     * Starts at 1 like the other bulk loops, so row 0 keeps its flag.
     */
    public void initFalse() {
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    public void initTrue() {
        for (int i = 1; i < getData().size(); i++) {
            getData().get(i).setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Example: five rows with rows 0, 2 and 4 checked return 2.
     */
    public int checkNum() {
        int n = 0;
        for (int i = 1; i < getData().size(); i++) {
            if (getData().get(i).getChecked()) {
                n++;
            }
        }
        return n;
    }

    public void setCheckMap(int mPosition) {
        if (getData().get(mPosition).getChecked()) {
            getData().get(mPosition).setChecked(false);
        } else {
            getData().get(mPosition).setChecked(true);
        }
        // Refreshes only the toggled row, which redraws its icon through convert.
        notifyItemChanged(mPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentApprovalBean.DepartmentApprovalListBean item) {
        helper.setText(R.id.tv_department_name, item.getDepartmentName())
                .setText(R.id.tv_approval_name, item.getUserName());
        ImageView iv_arrow = helper.itemView.findViewById(R.id.iv_arrow);
        // INVISIBLE rather than GONE keeps the arrow's space on the first row, so its text stays
        // aligned with the other rows.
        if (helper.getAdapterPosition() == 0) {
            iv_arrow.setVisibility(View.INVISIBLE);
        } else {
            iv_arrow.setVisibility(View.VISIBLE);
        }
        ImageView iv_check = helper.itemView.findViewById(R.id.iv_check);
        // getAdapterPosition is read at click time, so the reported position stays right after
        // rows move.
        iv_check.setOnClickListener(view -> {
            if (itemChildrenViewClickListener != null) {
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 0, null);
            }
        });
        if (item.getChecked()) {
            iv_check.setImageResource(cn.com.pl.R.mipmap.wdti_icon_step_selected);
        } else {
            iv_check.setImageResource(cn.com.pl.R.mipmap.wdti_icon_step_normal);
        }
    }
}
