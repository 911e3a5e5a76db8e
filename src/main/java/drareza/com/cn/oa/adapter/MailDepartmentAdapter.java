/*
 * Lists departments with name and head count. One flag switches every row between a message mode
 * and a navigation mode that shows an arrow.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.DepartmentsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MailDepartmentAdapter extends BaseQuickAdapter<DepartmentsBean.DepartmentListBean, BaseViewHolder> {
    /**
     * Setting this flag does not refresh rows, so call the setter before binding or refresh
     * afterwards.
     */
    private boolean showMailMessage;

    public void setShowMailMessage(boolean showMailMessage) {
        this.showMailMessage = showMailMessage;
    }

    public MailDepartmentAdapter(Context context, List<DepartmentsBean.DepartmentListBean> data) {
        super(R.layout.item_mail_department, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, DepartmentsBean.DepartmentListBean item) {
        // The two views are always opposite: message mode shows tv_message and hides the arrow,
        // and the other mode does the reverse.
        helper.itemView.findViewById(R.id.tv_message).setVisibility(showMailMessage ? View.VISIBLE : View.GONE);
        helper.itemView.findViewById(R.id.iv_left_arrow).setVisibility(showMailMessage ? View.GONE : View.VISIBLE);
        ((TextView) helper.itemView.findViewById(R.id.tv_name)).setText(item.getDepartmentName());
        // The head count is followed by 人, so 12 shows as 12人.
        helper.setText(R.id.tv_number,item.getDepartmentPeopleNum()+"人");
        TextView tvMessage = (TextView) helper.itemView.findViewById(R.id.tv_comment);
        // The comment appears only when both conditions hold; an empty message stays hidden even
        // in message mode.
        if (!TextUtils.isEmpty(item.getDepartmentMessage())&&showMailMessage){
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(item.getDepartmentMessage());
        }else {
            tvMessage.setVisibility(View.GONE);
        }
    }
}
