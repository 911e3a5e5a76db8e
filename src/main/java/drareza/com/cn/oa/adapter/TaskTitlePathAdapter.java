/*
 * Renders a path of task titles in item_task_title_path rows, with an arrow between entries. The
 * final row, found by comparing its position with the data size, is non-clickable, has no arrow
 * and takes the main color. Earlier rows stay clickable and use a different color.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskCatalogBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskTitlePathAdapter extends BaseQuickAdapter<TaskCatalogBean.TitleListBean, BaseViewHolder> {

    public TaskTitlePathAdapter(List<TaskCatalogBean.TitleListBean> datas) {
        super(R.layout.item_task_title_path, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCatalogBean.TitleListBean item) {
        TextView tv_task_path = helper.itemView.findViewById(R.id.tv_task_path);
        ImageView iv_arrow = helper.itemView.findViewById(R.id.iv_arrow);
        tv_task_path.setText(item.getTaskTitle());
        // With four titles only position 3 matches. Both branches set every property so that a
        // recycled row does not keep the last row's styling.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.itemView.setClickable(false);
            iv_arrow.setVisibility(View.GONE);
            tv_task_path.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMain));
        } else {
            helper.itemView.setClickable(true);
            iv_arrow.setVisibility(View.VISIBLE);
            tv_task_path.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_9195A4));
        }
    }

}
