/*
 * Lists contact members by name, each with a text avatar made from the name's last two characters.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.DepartmentPersonalBean;

import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MailListAdapter extends BaseAdapter<DepartmentPersonalBean.MemberListBean> {


    public MailListAdapter(Context context, List<DepartmentPersonalBean.MemberListBean> data) {
        super(R.layout.item_mail_list, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, DepartmentPersonalBean.MemberListBean item) {
        // Both branches write both text views, so a recycled row always shows this member's name
        // or nothing at all.
        TextView tvName = (TextView) helper.itemView.findViewById(R.id.tv_name);
        CircleImageView ivPhone =(CircleImageView) helper.itemView.findViewById(R.id.iv_phone);
        TextView tvPotoName=(TextView)helper.itemView.findViewById(R.id.tv_photo);
        // The name and avatar text are set for non-empty names and cleared otherwise. The avatar shows the last two
        // characters, so 李四光 gives 四光; shorter names are shown whole.
        if (!TextUtils.isEmpty(item.getMemberName())) {
            tvName.setText(item.getMemberName());
            if (item.getMemberName().length() > 2) {
                tvPotoName.setText(item.getMemberName().substring(item.getMemberName().length() - 2));
            } else {
                tvPotoName.setText(item.getMemberName());
            }
        } else {
            tvName.setText("");
            tvPotoName.setText("");
        }
    }
}
