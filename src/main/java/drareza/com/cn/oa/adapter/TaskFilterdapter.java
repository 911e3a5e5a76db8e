/*
 * Shows filter options as string rows with one selected position at most. Selecting the current
 * position again clears it. The selected row shows its status icon and highlight text color and is
 * marked non-clickable. The background is white either way.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskFilterdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no option is selected.
     */
    private int checkedNum = -1;

    public TaskFilterdapter(List<String> mList) {
        super(R.layout.item_task_filter, mList);
    }

    /**
     * This works as a toggle: calling it with the selected position clears it, and any other
     * position becomes the selection. Every row is then redrawn.
     */
    public void setCheckedNum(int checkedNum) {
        if (this.checkedNum == checkedNum) {
            this.checkedNum = -1;
        } else {
            this.checkedNum = checkedNum;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        RelativeLayout rlParent = (RelativeLayout) helper.itemView.findViewById(R.id.rl_parent);
        TextView tvTaskLevel = (TextView) helper.itemView.findViewById(R.id.tv_task_level);
        ImageView ivLeft = (ImageView) helper.itemView.findViewById(R.id.iv_status);
        tvTaskLevel.setText(item);

        // The row's current adapter position is compared with the stored selection. Because both
        // branches set white, only the icon and text color show which row is selected.
        if (checkedNum == helper.getAdapterPosition()) {
            helper.itemView.setClickable(false);
            ivLeft.setVisibility(View.VISIBLE);
            tvTaskLevel.setTextColor(ContextCompat.getColor(mContext,cn.com.pl.R.color.color_547DFF));
            rlParent.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.white));
        } else {
            // Rows that are not selected are made clickable again, since a recycled view may have
            // been the selected row before.
            helper.itemView.setClickable(true);
            // INVISIBLE keeps the icon's space, so the text does not move when the selection
            // changes.
            ivLeft.setVisibility(View.INVISIBLE);
            tvTaskLevel.setTextColor(ContextCompat.getColor(mContext,cn.com.pl.R.color.color_333333));
            rlParent.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.white));
        }
    }
}
