/*
 * Fills one approval-task card per item with the title, task title, executor, and start, end and
 * creation times. Each time is multiplied by 1000L before formatting, so the bean's values are
 * treated as seconds and passed on as milliseconds. The card also shows a sentence with the
 * project type highlighted, and a status label whose text, color and icon follow checkStatus.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalBean;
import cn.com.pl.util.DrawableUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import drareza.com.cn.oa.datepicker.DateFormatUtils;

import java.util.List;

public class ApprovalTaskAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalInfoList, BaseViewHolder> {

    public ApprovalTaskAdapter(List<ApprovalBean.ApprovalInfoList> data) {
        super(R.layout.item_approval_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApprovalBean.ApprovalInfoList item) {
        helper.setText(R.id.tv_title, item.titleText)//标题
                .setText(R.id.tv_sponsor, "任务标题：" + item.taskTitle)
                .setText(R.id.tv_executor, "执行人：" + item.executiveMember)
                .setText(R.id.tv_start_date, "开始时间：" + DateFormatUtils.long2Str(item.startTime * 1000L, true))
                .setText(R.id.tv_end_date, "结束时间：" + DateFormatUtils.long2Str(item.endTime * 1000L, true))
                .setText(R.id.tv_create_date, "发起时间：" + DateFormatUtils.long2Str(item.createTime * 1000L, true));

        TextView tv_desc = helper.getView(R.id.tv_desc);
        SpannableString ss = new SpannableString("添加于 " + item.taskProjectType + " 任务当中");
        // The span starts at 4, the length of the three-character prefix plus its space, and
        // covers exactly the project type. For example, "Alpha" colors characters 4 to 9.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, cn.com.pl.R.color.color_547DFF)), 4, item.taskProjectType.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(ss);
        TextView tv_state = helper.getView(R.id.tv_state);
        // Status 1 is pending, 2 approved and 3 rejected. Any other value sets nothing, so a
        // recycled view keeps the previous row's label, color and icon.
        if (item.checkStatus == 1) {
            tv_state.setText("待审批");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, cn.com.pl.R.color.color_FF932C));
            DrawableUtils.setTxtDrawable(mContext, R.mipmap.daishengpi, tv_state, 0, 6);
        } else if (item.checkStatus == 2) {
            tv_state.setText("审批通过");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, cn.com.pl.R.color.color_0ECE63));
            DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpitongguo, tv_state, 0, 6);
        } else if (item.checkStatus == 3) {
            tv_state.setText("审批驳回");
            helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, cn.com.pl.R.color.color_909090));
            DrawableUtils.setTxtDrawable(mContext, R.mipmap.shengpibohui, tv_state, 0, 6);
        }

    }

}
