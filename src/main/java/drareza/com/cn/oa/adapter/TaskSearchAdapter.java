/*
 * Binds task search results into rows of item_task_search_list. Each row shows a grade label,
 * title, content, creation time, creator and a two-character avatar name. Three optional parts
 * follow: the parent task title, reminder text and a done/total child count. There is also a
 * financial progress bar, shown only when the item's display flag is "1" and a percentage is
 * present. Every optional part is shown or hidden on each bind, so recycled rows carry no leftover
 * state.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskSearchBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskSearchAdapter extends BaseQuickAdapter<TaskSearchBean.TaskListBean, BaseViewHolder> {

    public TaskSearchAdapter(List<TaskSearchBean.TaskListBean> datas) {
        super(R.layout.item_task_search_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskSearchBean.TaskListBean item) {
        ImageView iv_task_level = helper.itemView.findViewById(R.id.iv_task_level);

        // Grades 1 through 7 map in order to label images a to g.
        if (item.getTaskGradeLevel() == 1) {
            iv_task_level.setImageResource(R.mipmap.rw_list_label_a);
        }

        if (item.getTaskGradeLevel() == 2) {
            iv_task_level.setImageResource(R.mipmap.rw_list_label_b);
        }

        if (item.getTaskGradeLevel() == 3) {
            iv_task_level.setImageResource(R.mipmap.rw_list_label_c);

        }
        if (item.getTaskGradeLevel() == 4) {
            iv_task_level.setImageResource(R.mipmap.rw_list_label_d);

        }
        if (item.getTaskGradeLevel() == 5) {
            iv_task_level.setImageResource(R.mipmap.rw_list_label_e);

        }
        if (item.getTaskGradeLevel() == 6) {
            iv_task_level.setImageResource(R.mipmap.rw_list_label_f);

        }
        if (item.getTaskGradeLevel() == 7) {
            iv_task_level.setImageResource(R.mipmap.rw_list_label_g);

        }
        // The creation time is passed to DateUtils.getStyleDate as it is, and the originator line
        // is prefixed with 发起人：.
        helper
                .setText(R.id.tv_task_title, item.getTaskTitle())
                .setText(R.id.tv_task_content, item.getTaskContent())
                .setText(R.id.tv_task_date, DateUtils.getStyleDate(item.getCreateTime(), "yyyy.MM.dd HH:mm"))
                .setText(R.id.tv_task_originator, "发起人：" + item.getTaskCreateMember());



        // The avatar text is the last two characters of the creator name; for example, ABC gives
        // BC. Shorter names are used whole, and the name must be non-null.
        TextView tv = helper.itemView.findViewById(R.id.tv_photo_name);
        String str = item.getTaskCreateMember();
        if (str.length() > 2) {
            tv.setText(str.substring(str.length() - 2));
        } else {
            tv.setText(str);
        }

        //父任务标题
        TextView tv_parent_name = helper.itemView.findViewById(R.id.tv_parent_name);
        if (TextUtils.isEmpty(item.getTaskAscriptionTitle())) {
            tv_parent_name.setVisibility(View.GONE);
        } else {
            tv_parent_name.setVisibility(View.VISIBLE);
            tv_parent_name.setText(item.getTaskAscriptionTitle());
        }


        TextView tv_task_tips = helper.itemView.findViewById(R.id.tv_task_tips);
        if (TextUtils.isEmpty(item.getPressLife())) {
            tv_task_tips.setVisibility(View.GONE);
        } else {
            tv_task_tips.setVisibility(View.VISIBLE);
            tv_task_tips.setText(item.getPressLife());
        }

        TextView tv_task_sub_num = helper.itemView.findViewById(R.id.tv_task_sub_num);
        // The count is hidden only when both values are empty, and it is shown as carried/total.
        // For example, 2 carried out of 5 children reads 2/5.
        if (TextUtils.isEmpty(item.getTaskChildSum()) && TextUtils.isEmpty(item.getCarrySum())) {
            tv_task_sub_num.setVisibility(View.GONE);
        } else {
            tv_task_sub_num.setVisibility(View.VISIBLE);
            tv_task_sub_num.setText(item.getCarrySum() + "/" + item.getTaskChildSum());
        }

        ProgressBar progressBar = helper.itemView.findViewById(R.id.progress_bar_h);
        TextView tv_task_progress = helper.itemView.findViewById(R.id.tv_task_progress);
        // The isEmpty check comes first so that equals is never called on null.
        if (!TextUtils.isEmpty(item.getIsDisplayLinchpin()) && item.getIsDisplayLinchpin().equals("1")) {
            if (item.getSchedulePercent() != null) {
                progressBar.setVisibility(View.VISIBLE);
                tv_task_progress.setVisibility(View.VISIBLE);
                // The percentage string is parsed with Double.valueOf and rounded to the nearest
                // int, so 66.6 becomes 67, while the label shows the raw string. Text that is not
                // a number throws NumberFormatException.
                progressBar.setProgress((int) Math.round(Double.valueOf(item.getSchedulePercent())));

                tv_task_progress.setText("财务进度：" + item.getSchedulePercent() + "%");
            } else {
                progressBar.setVisibility(View.GONE);
                tv_task_progress.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            tv_task_progress.setVisibility(View.GONE);
        }

    }

}
