/*
 * Shows task levels as string rows with single, toggling selection. The selected row gets a
 * visible left marker, bold text and the colorBg background and is marked non-clickable. Every
 * other row is reset to a hidden marker, normal text and white, because views are reused.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means nothing is selected.
     */
    private int checkedNum = -1;

    public TaskLevelAdapter(List<String> mList) {
        super(R.layout.item_task_level, mList);
    }

    /**
     * Calling this twice with the same position selects the row and then clears it again.
     * notifyDataSetChanged redraws every row so the old selection is removed.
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
        View ivLeft = helper.itemView.findViewById(R.id.v_left);
        tvTaskLevel.setText(item);

        // The selection is matched against the current adapter position at bind time.
        if (checkedNum == helper.getAdapterPosition()) {
            helper.itemView.setClickable(false);
            ivLeft.setVisibility(View.VISIBLE);
            tvTaskLevel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rlParent.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.colorBg));
        } else {
            helper.itemView.setClickable(true);
            // Unlike the filter list, GONE here removes the marker's space when a row is not
            // selected.
            ivLeft.setVisibility(View.GONE);
            tvTaskLevel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            rlParent.setBackgroundColor(mContext.getResources().getColor(cn.com.pl.R.color.colorWhite));
        }
    }
}
