/*
 * Shows proposal approval steps as a vertical timeline, one row per step with department,
 * approver, an optional time and a state label. A step icon switches to a disabled one for pending
 * steps.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.PropolProcessBean;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class ProposalProcessAdapter extends BaseAdapter<PropolProcessBean> {


    public ProposalProcessAdapter(List<PropolProcessBean> data) {
        super(R.layout.item_proposal_process, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PropolProcessBean item) {
        // setVisible switches between visible and invisible, so the first row hides its upper
        // connector and the last row its lower one, while both keep their space.
        helper
                .setVisible(R.id.view_top_line,helper.getAdapterPosition()!=0)
                .setVisible(R.id.view_bottom_line,helper.getAdapterPosition()!=mData.size()-1)
                .setText(R.id.tv_department, item.departmentName)
                .setText(R.id.tv_name, item.userName);

        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvTime = helper.getView(R.id.tv_time);
        // A createTime of 0 means no time and hides the field; otherwise the value is taken as
        // seconds, multiplied by 1000 into milliseconds and shown as month, day and time after a
        // separator.
        if (item.createTime == 0){
            tvTime.setVisibility(View.GONE);
        }else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(" | "+ TimeUtils.millis2String(item.createTime*1000,new SimpleDateFormat("MM/dd HH:mm")));
        }

        ImageView ivMiddle = helper.getView(R.id.iv_middle);

        String state = item.state;
        // 00 and 03 share the orange colour, but only 03 (pending) uses the disabled step icon. An
        // unknown code clears the text and keeps the previous icon and colour, and an empty state
        // changes neither.
        if (!TextUtils.isEmpty(state)){
            switch (state){
                case "00":
                    tvState.setText("审批中");
                    tvState.setTextColor(0xFFFE932C);
                    ivMiddle.setImageResource(R.mipmap.wdti_icon_step);
                    break;
                case "01":
                    tvState.setText("审批通过");
                    tvState.setTextColor(0xFF0ECE63);
                    ivMiddle.setImageResource(R.mipmap.wdti_icon_step);
                    break;
                case "02":
                    tvState.setText("审批驳回");
                    tvState.setTextColor(0xFF909090);
                    ivMiddle.setImageResource(R.mipmap.wdti_icon_step);
                    break;
                case "03":
                    tvState.setText("待审批");
                    tvState.setTextColor(0xFFFE932C);
                    ivMiddle.setImageResource(R.mipmap.wdti_icon_step_disable);
                    break;
                default:
                    tvState.setText("");
                    break;

            }
        }

    }
}
