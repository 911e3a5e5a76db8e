/*
 * Binds Task records into related-task rows: a grade badge, title, content, formatted creation
 * time, executor, urgency tag, a two-character name avatar, parent title, reminder text and a
 * done/total sub-task count. Selection lives in the public mCheckPos field, which callers set.
 * convert compares it with each row's layout position to choose the selected or unselected check
 * icon, so callers must refresh the list after changing it. Tapping the row's ll_subset area opens
 * ETaskDetailsActivity for that task's id.
 */
package drareza.com.cn.oa.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.Task;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.task.ETaskDetailsActivity;

import java.util.List;

/**
 * 关联任务
 */
public class RelatedTaskAdapter extends BaseQuickAdapter<Task, BaseViewHolder> {

    /**
     * Layout position of the selected row. -1 matches no row, so every row shows the unselected
     * icon until a caller sets it.
     */
    public int mCheckPos = -1;

    public RelatedTaskAdapter(List<Task> list) {
        super(R.layout.item_related_task, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Task item) {
        ImageView ivTaskLevel = helper.itemView.findViewById(R.id.iv_task_level);
        // Grades 1 to 7 map to badges a to g. For any other grade no branch runs and the ImageView
        // is left as it was.
        if (item.taskGradeLevel == 1) {// ABCDEFG
            ivTaskLevel.setImageResource(R.mipmap.rw_list_label_a);
        }
        if (item.taskGradeLevel == 2) {
            ivTaskLevel.setImageResource(R.mipmap.rw_list_label_b);
        }
        if (item.taskGradeLevel == 3) {
            ivTaskLevel.setImageResource(R.mipmap.rw_list_label_c);
        }
        if (item.taskGradeLevel == 4) {
            ivTaskLevel.setImageResource(R.mipmap.rw_list_label_d);
        }
        if (item.taskGradeLevel == 5) {
            ivTaskLevel.setImageResource(R.mipmap.rw_list_label_e);
        }
        if (item.taskGradeLevel == 6) {
            ivTaskLevel.setImageResource(R.mipmap.rw_list_label_f);
        }
        if (item.taskGradeLevel == 7) {
            ivTaskLevel.setImageResource(R.mipmap.rw_list_label_g);
        }
        // createTime is formatted through DateUtils.getStyleDate with the pattern year.month.day
        // hour:minute.
        helper.setText(R.id.tv_task_title, item.taskTitle)
                .setText(R.id.tv_task_content, item.taskContent)
                .setText(R.id.tv_task_date,
                        DateUtils.getStyleDate(item.createTime, "yyyy.MM.dd HH:mm"))
                .setText(R.id.tv_task_originator, item.taskExecuteMember);

        TextView tvTaskTipsUrgent = helper.itemView.findViewById(R.id.tv_task_tips_urgent);
        // Level "1" sets its text and color but hides the tag, and only "2" and "3" make it
        // visible. Any other value leaves the tag as it was.
        if (item.taskLevel.equals("1")) {
            tvTaskTipsUrgent.setText("普通");
            tvTaskTipsUrgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_979797));
            tvTaskTipsUrgent.setVisibility(View.GONE);
        } else if (item.taskLevel.equals("2")) {
            tvTaskTipsUrgent.setText("重要");
            tvTaskTipsUrgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tvTaskTipsUrgent.setVisibility(View.VISIBLE);
        } else if (item.taskLevel.equals("3")) {
            tvTaskTipsUrgent.setText("非常重要");
            tvTaskTipsUrgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tvTaskTipsUrgent.setVisibility(View.VISIBLE);
        }

        // mCheckPos is compared against the layout position, which counts any header rows, not the
        // index into the data list.
        if (mCheckPos == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_check_status, cn.com.pl.R.mipmap.rwjd_icon_selected);
        } else {
            helper.setImageResource(R.id.iv_check_status, cn.com.pl.R.mipmap.rwjd_icon_choice);
        }

        TextView tvPhotoName = helper.itemView.findViewById(R.id.tv_photo_name);
        String name = item.taskExecuteMember;
        // The avatar shows the last two characters of the executor name, e.g. "ABCD" gives "CD".
        // Names of two characters or fewer are shown whole.
        if (name.length() > 2) {
            tvPhotoName.setText(name.substring(name.length() - 2));
        } else {
            tvPhotoName.setText(name);
        }

        TextView tvParentName = helper.itemView.findViewById(R.id.tv_parent_name);
        if (TextUtils.isEmpty(item.taskAscriptionTitle)) {
            tvParentName.setVisibility(View.GONE);
        } else {
            tvParentName.setVisibility(View.VISIBLE);
            tvParentName.setText(item.taskAscriptionTitle);
        }

        TextView tvTaskTips = helper.itemView.findViewById(R.id.tv_task_tips);
        if (TextUtils.isEmpty(item.pressLife)) {
            tvTaskTips.setVisibility(View.GONE);
        } else {
            tvTaskTips.setVisibility(View.VISIBLE);
            tvTaskTips.setText(item.pressLife);
        }

        TextView tvTaskSubNum = helper.itemView.findViewById(R.id.tv_task_sub_num);
        // Hidden only when both counts are empty. Otherwise the two are joined as done/total, e.g.
        // carrySum "2" and taskChildSum "5" show "2/5".
        if (TextUtils.isEmpty(item.taskChildSum) && TextUtils.isEmpty(item.carrySum)) {
            tvTaskSubNum.setVisibility(View.GONE);
        } else {
            tvTaskSubNum.setVisibility(View.VISIBLE);
            tvTaskSubNum.setText(item.carrySum + "/" + item.taskChildSum);
        }

        // Both branches build the same intent, so every grade opens ETaskDetailsActivity with
        // taskId under the "activity_str" extra. FLAG_ACTIVITY_NEW_TASK lets mContext start it
        // even when mContext is not an Activity.
        helper.<LinearLayout>getView(R.id.ll_subset).setOnClickListener(v -> {
            if (item.taskGradeLevel == 1) {
                Intent intent2Detail = new Intent(mContext, ETaskDetailsActivity.class);
                intent2Detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2Detail.putExtra("activity_str", item.taskId);
                mContext.startActivity(intent2Detail);
            } else {
                Intent intent2Detail = new Intent(mContext, ETaskDetailsActivity.class);
                intent2Detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2Detail.putExtra("activity_str", item.taskId);
                mContext.startActivity(intent2Detail);
            }
        });
    }
}
