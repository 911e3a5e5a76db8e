/*
 * Binds entries of a check list to task rows: title, content, start time, initiator, a level tag,
 * an optional parent/child mark, a check status with a done icon, and a progress bar. Here level
 * and status arrive as numbers rather than string codes, and a code outside the handled set leaves
 * the recycled views as they were last set.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ICheckedBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ICheckedAdapter extends BaseQuickAdapter<ICheckedBean.CheckListBean, BaseViewHolder> {
    private Context context;

    public ICheckedAdapter(Context context, List<ICheckedBean.CheckListBean> iCheckedList) {
        super(R.layout.item_tasks_list, iCheckedList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ICheckedBean.CheckListBean item) {
        // The create time is turned into text before being formatted as yyyy.MM.dd HH:mm; the
        // initiator is appended as given, so a null name shows as "null".
        helper.setText(R.id.tv_task_title, item.getTaskTitle())
                .setText(R.id.tv_task_content, item.getTaskContent())
                .setText(R.id.tv_task_date, "发起时间：" + DateUtils.getStyleDate(String.valueOf(item.getTaskCreateTime()), "yyyy.MM.dd HH:mm"))
                .setText(R.id.tv_task_originator, "发起人：" + item.getTaskPeople());
        //紧急/重要程度
        TextView tv_task_tips_urgent = helper.itemView.findViewById(R.id.tv_task_tips_urgent);
        // Level 1 sets text and colour yet hides the tag, so only levels 2 and 3 are seen.
        if (item.getTaskLevel() == 1) {
            tv_task_tips_urgent.setText("普通");
            tv_task_tips_urgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_979797));
            tv_task_tips_urgent.setVisibility(View.GONE);
        } else if (item.getTaskLevel() == 2) {
            tv_task_tips_urgent.setText("重要");
            tv_task_tips_urgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        } else if (item.getTaskLevel() == 3) {
            tv_task_tips_urgent.setText("非常重要");
            tv_task_tips_urgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        }
        //子父任务标识
        TextView tv_task_tips_progress = helper.itemView.findViewById(R.id.tv_task_tips_progress);
        // Only a null mark hides the tag; an empty string still shows it, with no text.
        if (item.getChildTaskSign() != null) {
            tv_task_tips_progress.setVisibility(View.VISIBLE);
            tv_task_tips_progress.setText(item.getChildTaskSign());
        } else {
            tv_task_tips_progress.setVisibility(View.GONE);
        }
        //任务状态
        TextView tv_task_state = helper.itemView.findViewById(R.id.tv_task_state);
        ImageView iv_suc = helper.itemView.findViewById(R.id.iv_suc);
        //1,待审核，2待完成，3已完成，4审核驳回
        if (item.getCheckStatus() == 1) {//待审核-审核中
            iv_suc.setVisibility(View.GONE);
            tv_task_state.setText("待审核");
            tv_task_state.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_1B4CF6));
        } else if (item.getCheckStatus() == 2) {//待完成
            iv_suc.setVisibility(View.GONE);
            tv_task_state.setText("");
        } else if (item.getCheckStatus() == 3) {//已完成-审核通过
            // Only status 3 shows the done icon; the other handled codes hide it.
            iv_suc.setVisibility(View.VISIBLE);
            tv_task_state.setText("任务已完成");
            tv_task_state.setTextColor(context.getResources().getColor(cn.com.pl.R.color.colorMain));
        } else if (item.getCheckStatus() == 4) {//审核驳回
            iv_suc.setVisibility(View.GONE);
            tv_task_state.setText("审核驳回");
            tv_task_state.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F61B1B));
        }

        //任务进度
        ProgressBar progress_bar_h = helper.itemView.findViewById(R.id.progress_bar_h);
        if (item.getSchedulePercent() != null) {
            progress_bar_h.setVisibility(View.VISIBLE);
            // The percent string is parsed as a double and rounded, e.g. "66.5" becomes 67; text
            // that isn't a number throws NumberFormatException.
            progress_bar_h.setProgress((int) Math.round(Double.valueOf(item.getSchedulePercent())));
        } else {
            progress_bar_h.setVisibility(View.GONE);
        }
    }
}
