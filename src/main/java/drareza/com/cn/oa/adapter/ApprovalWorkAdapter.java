/*
 * Each sponsored-approval card shows the task name, a result label and the creation time, plus a
 * nested RecyclerView that lists the task's attributes through a new ApprovalContentAdapter. The
 * state code "00", "01" or "02" picks the label's color and icon, while the label text comes from
 * getResult. Touches on the nested list are forwarded to the card.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.util.DrawableUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.datepicker.DateFormatUtils;

import java.util.List;

public class ApprovalWorkAdapter extends BaseQuickAdapter<SponsoredApprovalBean.TaskListBean, BaseViewHolder> {

    public ApprovalWorkAdapter(List<SponsoredApprovalBean.TaskListBean> data) {
        super(R.layout.item_approval_work_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SponsoredApprovalBean.TaskListBean item) {
        RecyclerView rc_content_list = helper.itemView.findViewById(R.id.rc_content_list);
        rc_content_list.setHasFixedSize(true);
        // A new layout manager and adapter are created on every bind, since each card has its own
        // attribute list.
        rc_content_list.setLayoutManager(new LinearLayoutManager(mContext));
        ApprovalContentAdapter approvalContentAdapter = new ApprovalContentAdapter(item.getAttrList());
        rc_content_list.setAdapter(approvalContentAdapter);
        // Touch events on the nested list go to the card's itemView, and its return value decides
        // whether the event is consumed, so presses on the attribute list act on the card.
        rc_content_list.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));
        helper.setText(R.id.tv_title, item.getTaskName())//标题
                .setText(R.id.tv_state, item.getResult());

        TextView tv_state = helper.getView(R.id.tv_state);
        // Any other state code changes neither color nor icon, so a recycled card keeps the
        // previous ones.
        if (item.getState().equals("00")) {
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, cn.com.pl.R.color.color_FF932C));
            DrawableUtils.setTxtDrawable(mContext, R.mipmap.daishengpi, tv_state, 0, 6);
        } else if (item.getState().equals("01")) {
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, cn.com.pl.R.color.color_0ECE63));
            DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpitongguo, tv_state, 0, 6);
        } else if (item.getState().equals("02")) {
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, cn.com.pl.R.color.color_909090));
            DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpibohui, tv_state, 0, 6);
        }

        // createTime is in seconds and multiplied by 1000L to give milliseconds as a long.
        helper.setText(R.id.tv_create_date, "发起时间：" + DateFormatUtils.long2Str(item.getCreateTime() * 1000L, true));

    }

}
