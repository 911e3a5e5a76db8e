/*
 * Lists the steps of a path in item_task_title_step_path rows, each showing its 1-based number, a
 * title and an arrow toward the next step. The last row drops the arrow and its click. Each step
 * circle is blue when the row position is at or below the item's own step value, and gray
 * otherwise.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskStepPath;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskStepPathAdapter extends BaseQuickAdapter<TaskStepPath, BaseViewHolder> {

    public TaskStepPathAdapter(List<TaskStepPath> datas) {
        super(R.layout.item_task_title_step_path, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskStepPath item) {
        TextView tv_task_path = helper.itemView.findViewById(R.id.tv_task_path);
        ImageView iv_arrow = helper.itemView.findViewById(R.id.iv_arrow);
        tv_task_path.setText(item.title);
        // The step number is the adapter position plus one, so the first row reads 1.
        helper.setText(R.id.tv_step, String.valueOf(helper.getAdapterPosition() + 1));
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.itemView.setClickable(false);
            iv_arrow.setVisibility(View.GONE);
        } else {
            helper.itemView.setClickable(true);
            iv_arrow.setVisibility(View.VISIBLE);
        }
        // The position is compared with the step stored on the same item. At position 2, for
        // example, a step of 3 gives blue and a step of 1 gives gray.
        if (helper.getAdapterPosition() <= item.step) {
            helper.setBackgroundRes(R.id.tv_step, cn.com.pl.R.drawable.shape_circle_blue_bg);
        } else {
            helper.setBackgroundRes(R.id.tv_step, cn.com.pl.R.drawable.shape_circle_gray_bg);
        }
    }

}
