/*
 * Binds task catalog entries into list rows, each showing a title, the creator, an urgency label
 * and a sub-task area. Clicks are passed to the listener as the row's adapter position plus a type
 * code. A click on the main area sends 0, and a click on the sub-task area sends 1 when the task
 * has children. The listener is read when the click happens, so it can be set before or after the
 * data is shown.
 */
package drareza.com.cn.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskCatalogBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskCatalogListAdapter extends BaseQuickAdapter<TaskCatalogBean.ResqListBean, BaseViewHolder> {
    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;
    /**
     * Setting this to null turns both kinds of row click into no-ops, because each click handler
     * checks for null first.
     */
    public  void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }

    public TaskCatalogListAdapter(List<TaskCatalogBean.ResqListBean> data) {
        // Every row is inflated from the same catalog item layout, and the data list goes straight
        // to the base adapter.
        super(R.layout.item_task_catalog_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskCatalogBean.ResqListBean bean) {
        /**
         * 任务标题
         */
        holder.setText(R.id.tv_task_title,bean.getTaskTitle())
              .setText(R.id.tv_task_executor,"发起人："+bean.getTaskCreateMember());



        TextView tvUrgency = (TextView) holder.itemView.findViewById(R.id.tv_task_tips_urgent);
        // Level 1 hides the urgency label, and levels 2 and 3 show it with their own text and
        // color. Any other level leaves the label exactly as the recycled row last had it.
        if(bean.getTaskLevel() == 1){
            tvUrgency .setText("普通");
            tvUrgency .setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_979797));
            tvUrgency .setVisibility(View.GONE);
        }else if(bean.getTaskLevel() == 2){
            tvUrgency .setText("重要");
            tvUrgency .setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F7A906));
            tvUrgency .setVisibility(View.VISIBLE);
        } else  if(bean.getTaskLevel() == 3){
            tvUrgency .setText("非常重要");
            tvUrgency .setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.color_F70606));
            tvUrgency .setVisibility(View.VISIBLE);
        }

        /**
         * 点击Item
         */
        holder.itemView.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回调 外部实现并处理点击事件
                if (null != itemChildrenViewClickListener) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it stays correct after rows move. Type 0 marks a main-row click.
                    itemChildrenViewClickListener.onChildViewClick(holder.getAdapterPosition(), 0, null);
                }
            }
        });




        ImageView iv_brunch = (ImageView) holder.itemView.findViewById(R.id.iv_brunch);
        TextView tv_subset = (TextView) holder.itemView.findViewById(R.id.tv_subset);
        LinearLayout ll_subset = (LinearLayout) holder.itemView.findViewById(R.id.ll_subset);
        // A value of 0 greys the area and turns off clicking. Turning off clicking also stops any
        // listener left on the recycled view by an earlier bind from firing.
        if (bean.getIsAnyChildTask() == 0){
            tv_subset.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            iv_brunch.setImageResource(R.mipmap.disable);
            ll_subset.setClickable(false);
        }
        if (bean.getIsAnyChildTask() == 1){
            tv_subset.setTextColor(mContext.getResources().getColor(cn.com.pl.R.color.colorMenuGreen));
            iv_brunch.setImageResource(R.mipmap.brunch);
            ll_subset.setClickable(true);
            // Setting a click listener also makes the view clickable again. Type 1 tells the
            // caller that the sub-task area was tapped, not the row.
            ll_subset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 回调 外部实现并处理点击事件
                    if (null != itemChildrenViewClickListener) {
                        itemChildrenViewClickListener.onChildViewClick(holder.getAdapterPosition(), 1, null);
                    }
                }
            });
        }


    }
}
