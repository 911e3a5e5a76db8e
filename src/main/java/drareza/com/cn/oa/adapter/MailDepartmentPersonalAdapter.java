/*
 * Lists a department's members with name, job title and a text avatar made from the name. The name
 * is set again inside the non-empty branch, so empty names are handled only for the avatar.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.DepartmentsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MailDepartmentPersonalAdapter extends BaseQuickAdapter<DepartmentsBean.PeopleListBean, BaseViewHolder> {


    public MailDepartmentPersonalAdapter(Context context, List<DepartmentsBean.PeopleListBean> data) {
        super(R.layout.item_mail_department_persoanl_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentsBean.PeopleListBean item) {
        // Views are looked up on every bind, and every path sets the avatar text, so recycled rows
        // do not show the previous member's initials.
        TextView tvName = (TextView) helper.itemView.findViewById(R.id.tv_name);
        TextView tvTitle = (TextView) helper.itemView.findViewById(R.id.tv_title);
        CircleImageView ivPhone =(CircleImageView) helper.itemView.findViewById(R.id.iv_phone);
        tvName.setText(item.getMemberName());
        tvTitle.setText(item.getJobName());
        TextView tvPotoName=(TextView)helper.itemView.findViewById(R.id.tv_photo);
        // Null or empty names clear the avatar text. Names longer than two characters show their
        // last two, so 张小明 gives 小明. Shorter names are shown whole.
        if (!TextUtils.isEmpty(item.getMemberName())) {
            tvName.setText(item.getMemberName());
            if (item.getMemberName().length() > 2) {
                // The count is in Java chars: with length 3, the substring starts at index 1.
                tvPotoName.setText(item.getMemberName().substring(item.getMemberName().length() - 2));
            } else {
                tvPotoName.setText(item.getMemberName());
            }
        } else {
            tvPotoName.setText("");
        }
    }
}
