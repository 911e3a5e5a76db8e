/*
 * Renders a path of task titles in item_task_path rows, each with a title and an arrow toward the
 * next entry. Each row's position is compared with the data size so the last entry is drawn as the
 * end of the path: no arrow, no click, and the title color instead of the main color.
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

/**
 * 任务路径
 */
public class TaskPathAdapter extends BaseQuickAdapter<TaskCatalogBean.TitleListBean, BaseViewHolder> {

    public TaskPathAdapter(List<TaskCatalogBean.TitleListBean> mDatas) {
        super(R.layout.item_task_path,mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCatalogBean.TitleListBean item) {
        TextView tv_task_path = helper.itemView.findViewById(R.id.tv_task_path);
        ImageView iv_arrow = helper.itemView.findViewById(R.id.iv_arrow);
        tv_task_path.setText(item.getTaskTitle());
        // Only the final row matches size - 1; with three titles, that is position 2. Both
        // branches set clickability, the arrow and the color, so a recycled row never keeps
        // another row's styling.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.itemView.setClickable(false);
            iv_arrow.setVisibility(View.GONE);
            tv_task_path.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorTitle));
        } else {
            helper.itemView.setClickable(true);
            iv_arrow.setVisibility(View.VISIBLE);
            tv_task_path.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMain));
        }
    }

}
