/*
 * Presents date entries from item_task_catalog as single-choice rows, each with a checked or
 * unchecked icon. The selected row index lives in checkedNum. setCheckedNum toggles it and redraws
 * the whole list, and convert colors the matching row, shows its check icon and makes it
 * non-clickable.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskTimeAdapter extends BaseQuickAdapter<ApprovalBean.DateList, BaseViewHolder> {

    /**
     * A value of -1 means no row is selected, since no adapter position is negative.
     */
    private int checkedNum = -1;
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public TaskTimeAdapter(List<ApprovalBean.DateList> datas) {
        super(R.layout.item_task_catalog, datas);
    }

    /**
     * Passing the index that is already selected clears the selection, so calling with 3 twice
     * goes to 3 and then to -1. notifyDataSetChanged rebinds every row, so both the old and the
     * new row are updated.
     */
    public void setCheckedNum(int checkedNum) {
        if (this.checkedNum == checkedNum) {
            this.checkedNum = -1;
        } else {
            this.checkedNum = checkedNum;
        }
        notifyDataSetChanged();
    }

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean.DateList item) {

        helper
                .setText(R.id.tv_name, item.dateTitle);

        if (checkedNum == helper.getAdapterPosition()) {
            helper.itemView.setClickable(false);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(cn.com.pl.R.color.color_547DFF));
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.check);
        } else {
            helper.itemView.setClickable(true);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(cn.com.pl.R.color.color_333333));
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.uncheck);
        }
    }

}
