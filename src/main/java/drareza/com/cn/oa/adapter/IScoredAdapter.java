/*
 * Binds each scored assessment task to one row of the task list layout: title, content, creation
 * time, originator, an urgency tag, a sub-task tag, a completion mark and a progress bar. Every
 * branch below sets visibility in both directions, so a row recycled from another task does not
 * keep the previous task's tags, icon or bar.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.IScoredBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * encode  UTF-8
 *
 * @description 我的考核(已评分)适配类
 */
public class IScoredAdapter extends BaseQuickAdapter<IScoredBean.StarListBean, BaseViewHolder> {

    private Context context;

    public IScoredAdapter(Context context, List<IScoredBean.StarListBean> data) {
        super(R.layout.item_tasks_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IScoredBean.StarListBean item) {
        helper.setText(R.id.tv_task_title, item.getTaskTitle())
                .setText(R.id.tv_task_content, item.getTaskContent())
                .setText(R.id.tv_task_date, "发起时间：" + DateUtils.getStyleDate(String.valueOf(item.getTaskCreateTime()), "yyyy.MM.dd HH:mm"))
                .setText(R.id.tv_task_originator, "发起人：" + item.getTaskPeople());


        // Level 1 hides the tag even though text and colour are set; levels 2 and 3 show it, in
        // amber and red respectively.
        TextView tvTaskTipsUrgent = (TextView) helper.itemView.findViewById(R.id.tv_task_tips_urgent);
        if (item.getTaskLevel() == 1) {
            tvTaskTipsUrgent.setText("普通");
            tvTaskTipsUrgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_979797));
            tvTaskTipsUrgent.setVisibility(View.GONE);
        } else if (item.getTaskLevel() == 2) {
            tvTaskTipsUrgent.setText("重要");
            tvTaskTipsUrgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tvTaskTipsUrgent.setVisibility(View.VISIBLE);
        } else if (item.getTaskLevel() == 3) {
            tvTaskTipsUrgent.setText("非常重要");
            tvTaskTipsUrgent.setTextColor(context.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tvTaskTipsUrgent.setVisibility(View.VISIBLE);
        }

        TextView tvTaskTipsProgress = (TextView) helper.itemView.findViewById(R.id.tv_task_tips_progress);
        // A null sub-task sign hides the tag; any non-null value, even an empty string, shows it.
        if (item.getChildTaskSign() != null) {
            tvTaskTipsProgress.setVisibility(View.VISIBLE);
            tvTaskTipsProgress.setText(item.getChildTaskSign());
        } else {
            tvTaskTipsProgress.setVisibility(View.GONE);
        }

        //任务状态
        TextView tvTaskState = (TextView) helper.itemView.findViewById(R.id.tv_task_state);
        //完成图标
        ImageView ivSuc = (ImageView) helper.itemView.findViewById(R.id.iv_suc);
        // Only check status 3 shows the completion icon and text; every other status clears both.
        if (item.getCheckStatus() == 3) {
            ivSuc.setVisibility(View.VISIBLE);
            tvTaskState.setText("任务已完成");
        } else {
            ivSuc.setVisibility(View.GONE);
            tvTaskState.setText("");
        }

        //进度条
        ProgressBar progressBarH = (ProgressBar) helper.itemView.findViewById(R.id.progress_bar_h);
        // The percentage arrives as text, is parsed as a decimal and rounded to the nearest whole
        // number, so "66.6" gives 67 and "12.4" gives 12; a null value hides the bar.
        if (item.getSchedulePercent() != null) {
            progressBarH.setVisibility(View.VISIBLE);
            progressBarH.setProgress((int) Math.round(Double.valueOf(item.getSchedulePercent())));
        } else {
            progressBarH.setVisibility(View.GONE);
        }


    }

}
