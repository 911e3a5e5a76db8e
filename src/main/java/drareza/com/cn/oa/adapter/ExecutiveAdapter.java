/*
 * Binds task entries to list rows: title, content and creation date split over two lines, a
 * two-character avatar taken from the end of the assignee name, a level tag, a status label with a
 * coloured background, and an optional percent progress. Level and status arrive as string codes;
 * a code outside the handled ones leaves those views as the recycled row last set them.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TasksBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExecutiveAdapter extends BaseQuickAdapter<TasksBean.TaskListBean, BaseViewHolder> {

    private Context context;

    public ExecutiveAdapter(Context context, List<TasksBean.TaskListBean> executiveList) {
        super(R.layout.item_executive_tasks_list, executiveList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TasksBean.TaskListBean item) {
        // The date pattern holds a CR-LF pair, so the year sits on one line and month and day on
        // the next.
        helper.setText(R.id.tv_task_title, item.getTaskTitle())
                .setText(R.id.tv_task_content, item.getTaskContent())
                .setText(R.id.tv_task_date, DateUtils.getStyleDate(item.getTaskCreateTime(), "yyyy年\r\nMM月dd日"));
        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        // An empty or null name clears the avatar text.
        if (!TextUtils.isEmpty(item.getTaskPeople())) {
            // Only the last two characters are kept, e.g. a three-character name keeps its final
            // two; names of two or fewer characters show whole.
            if (item.getTaskPeople().length() > 2) {
                tv_photo_name.setText(item.getTaskPeople().substring(item.getTaskPeople().length() - 2));
            } else {
                tv_photo_name.setText(item.getTaskPeople());
            }
        } else {
            tv_photo_name.setText("");
        }
        //紧急/重要程度
        TextView tv_task_tips_urgent = helper.itemView.findViewById(R.id.tv_task_tips_urgent);
        // Level 1 still sets text and colour but hides the tag, so only levels 2 and 3 ever show
        // one.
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

        //任务状态
        TextView tv_task_state = helper.itemView.findViewById(R.id.tv_task_state);
        // Each status code pairs a label with its own background drawable; the status is read from
        // the field directly rather than through a getter.
        if (item.taskStatus.equals("1")) {
            tv_task_state.setText("未开始");
            //状态背景
            tv_task_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_dark_blue);
        } else if (item.taskStatus.equals("2")) {
            tv_task_state.setText("进行中");
            //状态背景
            tv_task_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_orage);
        } else if (item.taskStatus.equals("3")) {
            tv_task_state.setText("已完成");
            //状态背景
            tv_task_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_green);
        } else if (item.taskStatus.equals("4")) {
            tv_task_state.setText("已逾期");
            //状态背景
            tv_task_state.setBackgroundResource(cn.com.pl.R.drawable.bg_task_status_red);
        }

        //完成进度
        TextView tv_progress = helper.itemView.findViewById(R.id.tv_progress);
        // Visibility is set in both branches because rows are recycled; the value is shown as
        // given with a percent sign appended, e.g. 40 shows as 进度: 40%.
        if (item.getSchedulePercent() != null) {
            //完成进度
            tv_progress.setVisibility(View.VISIBLE);
            tv_progress.setText("进度: " + item.getSchedulePercent() + "%");
        } else {
            tv_progress.setVisibility(View.GONE);
        }
    }
}
