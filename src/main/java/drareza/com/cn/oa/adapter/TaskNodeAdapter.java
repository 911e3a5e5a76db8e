/*
 * Binds task nodes into timeline rows. Each row shows a title, description, owner, a short start
 * date and the estimated start-to-end range. The nodeType value picks the color of the title dot
 * and the connecting line. The status value picks a status icon for values 1 to 4. Two labels
 * appear only when the node has related nodes or a relation id.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.TaskNodeListBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.DrawableUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskNodeAdapter extends BaseAdapter<TaskNodeListBean> {

    public TaskNodeAdapter(List<TaskNodeListBean> data) {
        super(R.layout.item_task_node, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskNodeListBean item) {
        // The short date and the full range both use estimateStartTime, with the short date
        // formatted as month/day only.
        helper.setText(R.id.tv_title, item.nodeName)
                .setText(R.id.tv_desc, item.description)
                .setText(R.id.tv_name, "负责人：" + item.memberName)
                .setText(R.id.tv_date, DateUtils.getStyleDate(item.estimateStartTime, "MM/dd"))
                .setText(R.id.tv_start_date, "预计起止时间：" + DateUtils.getStyleDate(item.estimateStartTime, "yyyy/MM/dd")
                        + "--" + DateUtils.getStyleDate(item.estimateEndTime, "yyyy/MM/dd"));

        // 标题的图标任务类型图标的显示
        TextView tvTitle = helper.getView(R.id.tv_title);
        View line = helper.getView(R.id.line);
        // Each color is chosen by a pair of nodeType values. Any type outside the three pairs
        // leaves the dot and line as the recycled row last had them.
        if (item.nodeType == 82 || item.nodeType == 77) {
            // 橙色
            DrawableUtils.setTxtDrawable(mContext, R.drawable.shape_oriage_small_point, tvTitle, 0, 6);
            line.setBackgroundColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_F46F23));
        } else if (item.nodeType == 83 || item.nodeType == 78) {
            // 蓝色
            DrawableUtils.setTxtDrawable(mContext, R.drawable.shape_blue_small_point, tvTitle, 0, 6);
            line.setBackgroundColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_51AFFA));
        } else if (item.nodeType == 84 || item.nodeType == 79) {
            // 红色
            DrawableUtils.setTxtDrawable(mContext, R.drawable.shape_red_small_point, tvTitle, 0, 6);
            line.setBackgroundColor(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_FF4A4A));
        }

        // 图标的状态显示
        if (item.status == 1) {
            // 待开始
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_not_started);
        } else if (item.status == 2) {
            // 进行中
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_ongoing);
        } else if (item.status == 3) {
            // 已完成
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_complete);
        } else if (item.status == 4) {
            // 未完成
            helper.setImageResource(R.id.iv_status, cn.com.pl.R.mipmap.rwjd_label_incomplete);
        }

        // 相关节点
        if (item.relationNodeCount > 0) {
            // setGone with true shows the label, so it appears only when relationNodeCount is
            // positive.
            helper.setGone(R.id.tv_related, true);
        } else {
            helper.setGone(R.id.tv_related, false);
        }

        // 关联节点
        if (item.relationNodeId != null) {
            // The label appears only when relationNodeId is not null. An empty id still shows it.
            helper.setGone(R.id.tv_relation_node, true);
        } else {
            helper.setGone(R.id.tv_relation_node, false);
        }
    }
}
