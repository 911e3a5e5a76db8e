/*
 * Binds each task in the list into a recycled item_tasks_list row. Title and content are set as
 * they are, the creation time is formatted and the initiator is set behind a label. The urgency
 * tag, sub-task marker, review state and progress bar are then switched on or off from string
 * codes in the item. BaseQuickAdapter calls convert for every row it binds, so each branch below
 * has to set whatever a reused row may still show from an earlier item.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：发起任务列表
 */
public class SponsoredAdapter extends BaseQuickAdapter<TasksBean.TaskListBean, BaseViewHolder> {

    /**
     * Kept only so convert can look up color resources.
     */
    private Context context;

    public SponsoredAdapter(Context context, List<TasksBean.TaskListBean> data) {
        super(R.layout.item_tasks_list,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TasksBean.TaskListBean item) {
        helper.setText(R.id.tv_task_title, item.getTaskTitle())
                .setText(R.id.tv_task_content, item.getTaskContent())
                .setText(R.id.tv_task_date, "发起时间：" + DateUtils.getStyleDate(item.getTaskCreateTime(), "yyyy.MM.dd HH:mm"))
                .setText(R.id.tv_task_originator, "发起人：" + item.getTaskPeople());

        TextView tv_task_tips_urgent = helper.itemView.findViewById(R.id.tv_task_tips_urgent);

        // Level "1" sets its label but hides the tag, so only levels "2" and "3" show it. A level
        // outside "1" to "3" changes nothing and leaves the reused row's earlier text and
        // visibility. getTaskLevel must be non-null because equals is called on it.
        if (item.getTaskLevel().equals("1")) {
            tv_task_tips_urgent.setText("普通");
            tv_task_tips_urgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_979797));
            tv_task_tips_urgent.setVisibility(View.GONE);
        } else if (item.getTaskLevel().equals("2")) {
            tv_task_tips_urgent.setText("重要");
            tv_task_tips_urgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        } else if (item.getTaskLevel().equals("3")) {
            tv_task_tips_urgent.setText("非常重要");
            tv_task_tips_urgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        }

        TextView tv_task_tips_progress = helper.itemView.findViewById(R.id.tv_task_tips_progress);
        // A non-null child task sign is shown exactly as given; null hides the view.
        if (item.getChildTaskSign() != null) {
            tv_task_tips_progress.setVisibility(View.VISIBLE);
            tv_task_tips_progress.setText(item.getChildTaskSign());
        } else {
            tv_task_tips_progress.setVisibility(View.GONE);
        }


        TextView tv_task_state = helper.itemView.findViewById(R.id.tv_task_state);
        ImageView iv_suc = helper.itemView.findViewById(R.id.iv_suc);
        // These are four separate checks, but the codes exclude one another, so at most one of
        // them applies. Only status "3" shows the iv_suc image. Status "2" empties the text
        // without touching its color.
        if (item.getCheckStatus().equals("1")) {
            iv_suc.setVisibility(View.GONE);
            tv_task_state.setText("待审核");
            tv_task_state.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_1B4CF6));
        }
        if (item.getCheckStatus().equals("2")) {
            iv_suc.setVisibility(View.GONE);
            tv_task_state.setText("");
        }
        if (item.getCheckStatus().equals("3")) {
            iv_suc.setVisibility(View.VISIBLE);
            tv_task_state.setText("任务已完成");
            tv_task_state.setTextColor(context.getResources().getColor(cn.com.pl.R.color.colorMain));
        }
        if (item.getCheckStatus().equals("4")) {
            iv_suc.setVisibility(View.GONE);
            tv_task_state.setText("审核驳回");
            tv_task_state.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F61B1B));
        }

        ProgressBar progressBar = helper.itemView.findViewById(R.id.progress_bar_h);
        if ((item.getSchedulePercent() != null)) {
            progressBar.setVisibility(View.VISIBLE);
            // The percent arrives as a numeric string and is rounded to the nearest whole value
            // before it becomes the progress, e.g. "66.5" gives 67 and "12.4" gives 12. A
            // non-numeric string makes Double.valueOf throw NumberFormatException.
            double round = Math.round(Double.valueOf(item.getSchedulePercent()));
            progressBar.setProgress((int) round);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
