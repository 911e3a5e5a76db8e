/*
 * Binds each proposal to a row with its name, initiator and creation time, then maps its state
 * code to a status label made of an icon left of the text, wording that may include the department
 * name, and a text color. Text and icon are reset before each bind, so a recycled row never keeps
 * an earlier state's icon or wording.
 */
package drareza.com.cn.oa.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.MyProposalBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyProposalAdapter extends BaseQuickAdapter<MyProposalBean.ProposalListBean, BaseViewHolder> {
    public MyProposalAdapter(List<MyProposalBean.ProposalListBean> data) {
        super(R.layout.item_my_proposal, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyProposalBean.ProposalListBean item) {
        holder.setText(R.id.tv_title, item.getProposalName())
                .setText(R.id.tv_creator, "发起人：" + item.getStartPerson())
                .setText(R.id.tv_create_time, DateUtils.getStyleDate(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
        TextView tv_state = holder.itemView.findViewById(R.id.tv_state);
        String state = item.getState();
        // Text and icon are cleared because a recycled view may still hold them; the text color is
        // not reset here, so an unmatched state leaves the previous color on an empty label.
        tv_state.setText("");
        tv_state.setCompoundDrawables(null, null, null, null);
        // A null or empty state, or any code other than "00", "01" and "02", leaves the label
        // blank.
        if(!TextUtils.isEmpty(state)){
            Drawable drawable;
            switch (state) {
                case "00"://进行中
                    drawable = mContext.getResources().getDrawable(R.mipmap.wdta_icon_ongoing);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                    // branch sizes the icon to its minimum width and height before attaching it.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                    tv_state.setText(item.getDepartmentName() + "审批中");
                    // Colors are packed ARGB ints with full alpha, the leading 0xFF.
                    tv_state.setTextColor(0xFFFF932C);
                    break;
                case "01"://已完成
                    // Only the in-progress and returned cases put the department name in front of
                    // their text; the approved case shows fixed text.
                    tv_state.setText("审批通过");
                    tv_state.setTextColor(0xFF0ECE63);
                    drawable = mContext.getResources().getDrawable(R.mipmap.wdta_icon_pass);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                    break;
                case "02"://已退回
                    drawable = mContext.getResources().getDrawable(R.mipmap.wdti_icon_fail);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_state.setCompoundDrawables(drawable, null, null, null);
                    tv_state.setText(item.getDepartmentName() + "审批驳回");
                    tv_state.setTextColor(0xFF909090);
                    break;
            }}
        }
    }
