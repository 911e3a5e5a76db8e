/*
 * Shows team members as cards in one of two styles, picked by the member's label, with a
 * name-based avatar filled in by StringUtils.setUserName.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.MemberInfo;
import cn.com.pl.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {
    public MemberAdapter(List<MemberInfo> data) {
        super(R.layout.item_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        // Label "1" gets the leader background, label icon and white text, while any other label
        // gets the member style.
        if (item.label.equals("1")) {
            // Each branch sets all four attributes, so a recycled card never keeps the other
            // style's background, icon or colours.
            helper.setBackgroundRes(R.id.rl_container, R.drawable.bg_wdhx_leader);
            helper.setImageResource(R.id.iv_label, R.mipmap.wdhx_icon_label_ds);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, cn.com.pl.R.color.white));
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, cn.com.pl.R.color.white));

        } else {
            helper.setBackgroundRes(R.id.rl_container, R.drawable.bg_wdhx_member);
            helper.setImageResource(R.id.iv_label, R.mipmap.wdhx_icon_label_zy);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, cn.com.pl.R.color.color_333333));
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_7e7e7e));
        }
        StringUtils.setUserName((TextView) helper.getView(R.id.tv_photo_name), item.memberName);
    }
}
