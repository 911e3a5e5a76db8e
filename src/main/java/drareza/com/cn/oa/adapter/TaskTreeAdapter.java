/*
 * Shows task tree nodes in item_task_tree_list rows with title, content, a two-line creation date,
 * creator, an urgency tag and a child-node count. Clicks are not handled here; they are forwarded
 * to the listener set through setItemChildrenViewClickListener. The card reports code 0 and the
 * subtask block reports code 1, each with the row's current position.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TreeNode;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskTreeAdapter extends BaseQuickAdapter<TreeNode, BaseViewHolder> {

    /**
     * This may stay null, and both click handlers check it before calling.
     */
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    public TaskTreeAdapter(List<TreeNode> datas) {
        super(R.layout.item_task_tree_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreeNode item) {
        // The date pattern contains \r\n, so the year and the month-day are shown on separate
        // lines.
        helper
                .setText(R.id.tv_task_title, item.taskTitle)
                .setText(R.id.tv_task_content, item.taskContent)
                .setText(R.id.tv_task_date, DateUtils.getStyleDate(item.createTime, "yyyy年\r\nMM月dd日"))
                .setText(R.id.tv_photo_name, item.createMember);

//「1普通 2重要 3非常重要」
        TextView tv_task_tips_urgent = helper.itemView.findViewById(R.id.tv_task_tips_urgent);
        // Here taskLevel is an int. Level 1 is given text and color but hidden, so only levels 2
        // and 3 show a tag.
        if (item.taskLevel == 1) {
            tv_task_tips_urgent.setText("普通");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_979797));
            tv_task_tips_urgent.setVisibility(View.GONE);
        } else if (item.taskLevel == 2) {
            tv_task_tips_urgent.setText("重要");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        } else if (item.taskLevel == 3) {
            tv_task_tips_urgent.setText("非常重要");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        }

        // The position is read when the click happens rather than at bind time, so it still
        // matches the row if items have shifted since binding.
        helper.itemView.findViewById(R.id.cardview).setOnClickListener(view -> {
            if (itemChildrenViewClickListener != null)
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 0, null);
        });

        TextView tv_progress = helper.getView(R.id.tv_progress);

        // With 3 children, for example, the label reads 3个节点 and the subtask block is shown. With
        // 0 or fewer, both are hidden: setGone with false sets the block to GONE.
        if (item.taskChildNum > 0) {
            tv_progress.setText(item.taskChildNum + "个节点");
            tv_progress.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.rl_subtask, true);
        } else {
            tv_progress.setVisibility(View.GONE);
            helper.setGone(R.id.rl_subtask, false);
        }

        // The listener is attached even when the block is hidden, and a click reports code 1.
        helper.getView(R.id.rl_subtask).setOnClickListener(view -> {
            if (itemChildrenViewClickListener != null)
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), 1, null);
        });
    }
}
