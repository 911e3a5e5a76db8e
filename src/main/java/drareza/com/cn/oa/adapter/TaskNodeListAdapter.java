/*
 * Binds each task-node record into a row of item_task_node_list. Each row shows a grade label
 * image, the title, content, creation time, parent task title and responsible member, plus a
 * status icon, an urgency tag, a two-character avatar name and an optional reminder line.
 * BaseQuickAdapter calls convert once for each bound row with the item at that position, so every
 * view is set from that item alone and no state is kept between rows.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskNodeSearchBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 任务节点
 */
public class TaskNodeListAdapter extends BaseQuickAdapter<TaskNodeSearchBean, BaseViewHolder> {

    public TaskNodeListAdapter(List<TaskNodeSearchBean> datas) {
        // The layout resource is inflated for every row, and the list passed in becomes the
        // adapter's backing data.
        super(R.layout.item_task_node_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskNodeSearchBean item) {
        // Grades 1 through 7 each select a label image, a to g in the same order. The grade is a
        // single int, so at most one of these separate checks matches.
        ImageView iv_task_level = helper.itemView.findViewById(R.id.iv_task_level);
        //任务等级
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

        // Whatever type getCreateTime returns is first turned into text with String.valueOf, then
        // handed to DateUtils.getStyleDate with a minute-precision pattern.
        helper
                .setText(R.id.tv_task_title, item.getTaskTitle())
                .setText(R.id.tv_task_content, item.getTaskContent())
                .setText(R.id.tv_task_date, DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy.MM.dd HH:mm"))
                .setText(R.id.tv_parent_name, item.getTaskMainTitle())

                .setText(R.id.tv_task_originator, item.getResponsibleMemberName());


        //"1 未开始 2 进行中 3 完成 4 未完成"
        if (item.getTaskNodeStatus() == 1) {
            // The chain stops at the first matching status, and a status outside 1 to 4 changes no
            // icon.
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_not_started);
        } else if (item.getTaskNodeStatus() == 2) {
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_ongoing);
        } else if (item.getTaskNodeStatus() == 3) {
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_complete);
        } else if (item.getTaskNodeStatus() == 4) {
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_incomplete);
        }
        //紧急程度
        TextView tv_task_tips_urgent = helper.itemView.findViewById(R.id.tv_task_tips_urgent);
        // The urgency level is compared as a string, so getTaskLevel must return non-null text.
        // Level 1 is given text and color but then hidden, so only levels 2 and 3 show a tag.
        if (item.getTaskLevel().equals("1")) {
            tv_task_tips_urgent.setText("普通");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_979797));
            tv_task_tips_urgent.setVisibility(View.GONE);
        } else if (item.getTaskLevel().equals("2")) {
            tv_task_tips_urgent.setText("重要");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        } else if (item.getTaskLevel().equals("3")) {
            tv_task_tips_urgent.setText("非常重要");
            tv_task_tips_urgent.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tv_task_tips_urgent.setVisibility(View.VISIBLE);
        }


        // The avatar keeps only the last two characters of the responsible member's name. For
        // example, a four-character name ABCD gives substring(4 - 2), which is CD. Names of two
        // characters or fewer are shown whole, and the name must be non-null.
        TextView tv = helper.itemView.findViewById(R.id.tv_photo_name);
        String str = item.getResponsibleMemberName();
        if (str.length() > 2) {
            tv.setText(str.substring(str.length() - 2));
        } else {
            tv.setText(str);
        }

        TextView tv_task_tips = helper.itemView.findViewById(R.id.tv_task_tips);
        // TextUtils.isEmpty treats null and empty text alike, so the reminder line is hidden for
        // both and shown only when it has text.
        if (TextUtils.isEmpty(item.getPressLife())) {
            tv_task_tips.setVisibility(View.GONE);
        } else {
            tv_task_tips.setVisibility(View.VISIBLE);
            tv_task_tips.setText(item.getPressLife());
        }

    }

}
