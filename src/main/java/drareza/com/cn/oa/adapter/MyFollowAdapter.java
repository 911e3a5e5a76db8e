/*
 * Shows followed tasks as rows with title, creation date, creator name and task level, and reports
 * taps on a row's follow button to an outside listener as a CANCEL_FOLLOW action carrying the
 * row's position. The listener is optional and can be set or replaced at any time; taps made while
 * it is null are ignored.
 */
package drareza.com.cn.oa.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.MyFollowBean;
import cn.com.pl.listener.IRecycleItemChildrenViewClickListener;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.StringUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyFollowAdapter extends BaseAdapter<MyFollowBean.ResqListBean> {

    /**
     * 取消跟进
     */
    public static final int CANCEL_FOLLOW = 100;


    private IRecycleItemChildrenViewClickListener itemChildrenViewClickListener;

    public void setItemChildrenViewClickListener(IRecycleItemChildrenViewClickListener itemChildrenViewClickListener) {
        this.itemChildrenViewClickListener = itemChildrenViewClickListener;
    }


    public MyFollowAdapter(List<MyFollowBean.ResqListBean> data) {
        super(R.layout.item_my_follow_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean.ResqListBean m) {
        helper.setText(R.id.tv_task_title, m.getTaskTitle())//任务标题
                .setText(R.id.tv_task_date, "发起 | " + DateUtils.getStyleDate(m.getCreateTime(), "yyyy/MM/dd"));


        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        tv_photo_name.setText(m.getCreateName());

        TextView tv_parent_name = helper.itemView.findViewById(R.id.tv_parent_name);
        TextView tv_level = helper.itemView.findViewById(R.id.tv_level);
        //任务等级
        String taskLevel = m.getTaskLevel();
        // Cleared first because rows are recycled; only the sub-task branch sets it again, so a
        // main task or an empty level never shows an earlier row's parent title.
        tv_parent_name.setText("");
        // A null or empty level hides the label but keeps its space, since INVISIBLE is used
        // rather than GONE.
        if (TextUtils.isEmpty(taskLevel)){
            tv_level.setVisibility(View.INVISIBLE);
        }else{
            tv_level.setVisibility(View.VISIBLE);
                if (taskLevel.equals("1")){//主任务
                    tv_level.setVisibility(View.VISIBLE);
                    tv_level.setText("主任务");
                }else{//子任务
                    tv_level.setVisibility(View.VISIBLE);
                    tv_parent_name.setText(Html.fromHtml("隶属于 <font color='#333333'>" + m.getAncestorTitle() + "</font> 下的任务"));
                    // The level code is lowered by one before StringUtils.convertCaps and "级" are
                    // applied; for example "3" becomes 2. A code that is not an integer makes
                    // Integer.valueOf throw NumberFormatException.
                    tv_level.setText(StringUtils.convertCaps(String.valueOf(Integer.valueOf(taskLevel) - 1)) + "级");
                }
        }

        //取消跟进
        helper.itemView.findViewById(R.id.ll_follow).setOnClickListener(v -> {
            if (itemChildrenViewClickListener != null) {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows any later moves of the row; the third argument carries no data.
                itemChildrenViewClickListener.onChildViewClick(helper.getAdapterPosition(), CANCEL_FOLLOW, null);
            }
        });
    }
}
