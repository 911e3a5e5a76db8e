/*
 * Binds each approval task to a list row. The row shows a two-character avatar label taken from
 * the user name, the task title, the creation date formatted as "yyyy.MM.dd" and the result. It
 * also holds a nested list of the task's attributes, drawn by ApprovalContentAdapter.
 */
package drareza.com.cn.oa.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalAdapter extends BaseQuickAdapter<SponsoredApprovalBean.TaskListBean, BaseViewHolder> {


    public ApprovalAdapter(List<SponsoredApprovalBean.TaskListBean> data) {
        super(R.layout.item_approval_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsoredApprovalBean.TaskListBean item) {

        @SuppressLint("WrongViewCast")
        TextView tv_photo_name = helper.itemView.findViewById(R.id.tv_photo_name);
        // Null or empty names clear the avatar text.
        if (!TextUtils.isEmpty(item.getUserName())) {
            // Longer names keep only their last two characters, so a four-character name shows its
            // third and fourth. Names of one or two characters are shown whole.
            if (item.getUserName().length() > 2) {
                String name = item.getUserName().substring(item.getUserName().length() - 2);
                tv_photo_name.setText(name);
            } else {
                tv_photo_name.setText(item.getUserName());
            }
        } else {
            tv_photo_name.setText("");
        }

        RecyclerView rc_content_list = helper.itemView.findViewById(R.id.rc_content_list);
        rc_content_list.setHasFixedSize(true);
        rc_content_list.setLayoutManager(new LinearLayoutManager(mContext));

        // A new content adapter is built on every bind from the bound task's attribute list.
        ApprovalContentAdapter adapter = new ApprovalContentAdapter(item.getAttrList());
        rc_content_list.setAdapter(adapter);
        // Touches on the nested list are handed to the row's own view, so touching the attribute
        // area acts like touching the row. The row's result becomes the touch result.
        rc_content_list.setOnTouchListener((view, motionEvent) -> helper.itemView.onTouchEvent(motionEvent));

        helper.setText(R.id.tv_title, item.getTaskName())
                .setText(R.id.tv_create_time, DateUtils.getStyleDate(String.valueOf(item.getCreateTime()), "yyyy.MM.dd"))
                .setText(R.id.tv_state, item.getResult());
    }
}
