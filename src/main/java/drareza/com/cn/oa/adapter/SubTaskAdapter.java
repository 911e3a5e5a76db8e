/*
 * Binds sub-task entries into item_sub_task rows by reading public fields of
 * SubTaskRec.TaskChildList. Each row gets the text fields, a two-line creation date, a short name
 * badge for the creator, the urgency tag and an optional progress percentage. The colors come from
 * mContext, which the base adapter provides.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description：子任务列表
 */
public class SubTaskAdapter extends BaseAdapter<SubTaskRec.TaskChildList> {
    public SubTaskAdapter(List<SubTaskRec.TaskChildList> data) {
        super(R.layout.item_sub_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubTaskRec.TaskChildList item) {
        // The date pattern contains a CR LF, so the year sits on one line and the month and day on
        // the next.
        helper.setText(R.id.tv_task_title, item.taskTitle)
                .setText(R.id.tv_task_content, item.taskContent)
                .setText(R.id.tv_task_date, DateUtils.getStyleDate(item.createTime, "yyyy年\r\nMM月dd日"))
                .setText(R.id.tv_photo_name, item.createMember)
        ;

        // tv_photo_name first gets the full creator name from the chain above, and is then cut to
        // its last two characters. For example, a four-character name keeps its third and fourth
        // characters. Names of two characters or fewer stay whole, and an empty or null name keeps
        // the value set above.
        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        if (!TextUtils.isEmpty(item.createMember)) {
            if (item.createMember.length() > 2) {
                String substring = item.createMember.substring(item.createMember.length() - 2);
                tv_photo_name.setText(substring);
            } else {
                tv_photo_name.setText(item.createMember);
            }
        }


        TextView tv_task_tips_urgent = helper.itemView.findViewById(R.id.tv_task_tips_urgent);

        // Level "1" hides the tag, while "2" and "3" show it in their own colors. Any other value
        // leaves the reused row as it was, and taskLevel must be non-null.
        if (item.taskLevel.equals("1")) {
            tv_task_tips_urgent.setText("普通");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_979797));
            tv_task_tips_urgent.setVisibility(View.GONE);
        } else if (item.taskLevel.equals("2")) {
            tv_task_tips_urgent.setText("重要");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        } else if (item.taskLevel.equals("3")) {
            tv_task_tips_urgent.setText("非常重要");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        }

        TextView tv_progress = helper.itemView.findViewById(R.id.tv_progress);
        // A non-null scheduleView is shown as its raw value followed by a percent sign, e.g. "40"
        // is displayed as 进度: 40%.
        if (item.scheduleView != null) {
            tv_progress.setVisibility(View.VISIBLE);
            tv_progress.setText("进度: " + item.scheduleView + "%");
        } else {
            tv_progress.setVisibility(View.GONE);
        }
    }
}
