/*
 * Binds task summary entries into rows. Each row shows an optional parent-task title, the task
 * title, three round progress bars filled from percentage strings, target and completed amounts
 * formatted by Tool.amountConversion1 with a 万 suffix, two point scores and the sub-task count.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskCollectBean;
import cn.com.pl.util.Tool;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.widget.RoundProgressBar;

import java.util.List;

public class TaskCollectAdapter extends BaseQuickAdapter<TaskCollectBean.TaskSummaryListBean, BaseViewHolder> {


    public TaskCollectAdapter(List<TaskCollectBean.TaskSummaryListBean> data) {
        // Every row uses the same task summary layout.
        super(R.layout.item_task_collect_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskCollectBean.TaskSummaryListBean bean) {

        /**
         * 上级任务名称，为空时隐藏
         */
        TextView tv_parent_name = (TextView) holder.itemView.findViewById(R.id.tv_parent_name);
        // A null or empty parent title hides that line completely. Otherwise the line is shown
        // again, since the view may be recycled from a hidden row.
        if(TextUtils.isEmpty(bean.getSuperiorTaskTtile())){
            tv_parent_name.setVisibility(View.GONE);
        }else{
            tv_parent_name.setVisibility(View.VISIBLE);
            tv_parent_name.setText("上级任务："+bean.getSuperiorTaskTtile());
        }

        /**
         * 任务标题
         */
        holder.setText(R.id.tv_title,bean.getTaskTitle());


        /**
         * 完成百分数
         */
        RoundProgressBar rp_cw_progress = (RoundProgressBar) holder.itemView.findViewById(R.id.rp_cw_progress);
        // The three bars are filled from three separate percentage fields on the bean.
        RoundProgressBar rp_xz_progress = (RoundProgressBar) holder.itemView.findViewById(R.id.rp_xz_progress);
        RoundProgressBar rp_gz_progress = (RoundProgressBar) holder.itemView.findViewById(R.id.rp_gz_progress);
        // Empty or null percentages skip the update, so the bar keeps whatever value the recycled
        // view last had. Non-numeric text makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.getSchedulePercent())){
            rp_cw_progress.setCurrentProgress(Double.valueOf(bean.getSchedulePercent()));
        }
        if (!TextUtils.isEmpty(bean.getScheduleOfficePercent())){
            rp_xz_progress.setCurrentProgress(Double.valueOf(bean.getScheduleOfficePercent()));
        }
        if (!TextUtils.isEmpty(bean.getScheduleWorkPercent())){
            rp_gz_progress.setCurrentProgress(Double.valueOf(bean.getScheduleWorkPercent()));
        }

        /**
         * 任务总金额
         */
        holder.setText(R.id.tv_target_amount,Tool.amountConversion1(bean.getTargetAmount())+"万");
        /**
         * 已完成金额
         */
        holder.setText(R.id.tv_schedule_amount,Tool.amountConversion1(bean.getScheduleAmount())+"万");
        /**
         * 绩效分
         */
        holder.setText(R.id.tv_die_fraction,bean.getDieFraction()+"分");
        /**
         * 悬赏分
         */
        holder.setText(R.id.tv_reward_point,bean.getRewardPoint()+"分");
        /**
         * 子任务个数
         */
        holder.setText(R.id.tv_sub_num,bean.getSubtasksNum()+"项任务");



    }
}
