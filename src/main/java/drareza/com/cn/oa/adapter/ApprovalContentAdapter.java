/*
 * Shows one task attribute as a "name:" label and a display value. The JSON stored for choice
 * fields is turned back into readable names.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.SponsoredApprovalBean;
import cn.com.pl.bean.ValueBean;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalContentAdapter extends BaseQuickAdapter<SponsoredApprovalBean.TaskListBean.AttrListBean, BaseViewHolder> {

    public ApprovalContentAdapter(List<SponsoredApprovalBean.TaskListBean.AttrListBean> data) {
        super(R.layout.item_approval_content_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsoredApprovalBean.TaskListBean.AttrListBean item) {

        helper.setText(R.id.tv_attr_name, item.getAttributeName() + ":");

        if (!TextUtils.isEmpty(item.getValue())) {
            // Types "03" and "04" hold one JSON object, and its name is shown. This matches the
            // {name, value} object written by the single-choice row in ApprovalAttrAdapter.
            if (item.getAttrType().equals("03") | item.getAttrType().equals("04")) {
                helper.setText(R.id.tv_attr_value, JSON.parseObject(item.getValue(), ValueBean.class).getName());
            }else if (item.getAttrType().equals("07")) {
                // Type "07" holds a JSON array of such objects. The names are joined with " ; "
                // and no trailing separator, so A, B, C shows as "A ; B ; C" and an empty array
                // shows nothing.
                List<ValueBean> mList = JSON.parseArray(item.getValue(), ValueBean.class);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mList.size(); i++) {
                    if (i == mList.size() -1){
                        stringBuilder.append(mList.get(i).getName());
                    }else {
                        stringBuilder.append(mList.get(i).getName());
                        stringBuilder.append(" ; ");
                    }
                }
                helper.setText(R.id.tv_attr_value, stringBuilder);
            } else {
                helper.setText(R.id.tv_attr_value, item.getValue());
            }
        } else {
            helper.setText(R.id.tv_attr_value, "");
        }
    }
}
