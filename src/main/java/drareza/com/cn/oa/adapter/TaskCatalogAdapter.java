/*
 * Lists main tasks with a single selection. The row at checkedNum gets the highlight color and the
 * check icon and is made non-clickable. Every other row gets color_333333, the uncheck icon and
 * clickability back. setCheckedNum toggles the selection and then redraws all rows with
 * notifyDataSetChanged.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：任务列表
 */
public class TaskCatalogAdapter extends BaseQuickAdapter<ApprovalBean.TaskMainList, BaseViewHolder> {

    /**
     * -1 means that no row is selected.
     */
    private int checkedNum = -1;

    public void setCheckedNum(int checkedNum) {
        // Passing the position that is already selected clears it, e.g. calling with 2 twice
        // brings checkedNum back to -1. Any other value becomes the new selection.
        if (this.checkedNum == checkedNum) {
            this.checkedNum = -1;
        } else {
            this.checkedNum = checkedNum;
        }
        notifyDataSetChanged();
    }
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }
    public TaskCatalogAdapter(List<ApprovalBean.TaskMainList> data) {
        super(R.layout.item_task_catalog,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean.TaskMainList item) {
        helper.setText(R.id.tv_name,item.taskTitle);
        // The selection is matched against the holder's adapter position, and the selected row is
        // made non-clickable.
        if (checkedNum == helper.getAdapterPosition()) {
            helper.itemView.setClickable(false);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(cn.com.pl.R.color.color_547DFF));
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.check);
        } else {
            helper.itemView.setClickable(true);
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(cn.com.pl.R.color.color_333333));
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.uncheck);
        }
    }
}
