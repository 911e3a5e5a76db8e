/*
 * Renders the sub-attributes of a nested attribute row, reusing the plain-text row layout of
 * ApprovalDetailsAttrAdapter. Values are formatted with the same type rules as the parent's text
 * rows: "03" and "04" show the name from one JSON object, "07" joins the names from a JSON array
 * with newlines, and any other type shows the raw string. Rows have no click handling.
 */
package drareza.com.cn.oa.adapter;

import android.text.TextUtils;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.ApprovalAttrBean;
import cn.com.pl.bean.ValueBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalDetailsAttrSubItemAdapter extends BaseQuickAdapter<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean, BaseViewHolder> {

    public ApprovalDetailsAttrSubItemAdapter(List<ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean> data) {
        super(R.layout.item_applroval_details_attr_txt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalAttrBean.TemplateAttributeBean.AttrListBean.AttributeListBean item) {
        helper.setText(R.id.tv_column_name, item.getAttributeName());
        // An empty or null value blanks tv_value, which also clears text left over from a recycled
        // row.
        if (!TextUtils.isEmpty(item.getValue())) {
            if (item.getAttrType().equals("03") | item.getAttrType().equals("04")) {
                helper.setText(R.id.tv_value, JSON.parseObject(item.getValue(), ValueBean.class).getName());
            } else if (item.getAttrType().equals("07")) {
                List<ValueBean> listAtrValue = JSON.parseArray(item.getValue(), ValueBean.class);
                StringBuilder atrValues = new StringBuilder();
                // No newline follows the last name; for example, three entries A, B, C give
                // "A\nB\nC".
                for (int i = 0; i < listAtrValue.size(); i++) {
                    if (i == listAtrValue.size() - 1) {
                        atrValues.append(listAtrValue.get(i).getName());
                    } else {
                        atrValues.append(listAtrValue.get(i).getName());
                        atrValues.append("\n");
                    }
                }

                helper.setText(R.id.tv_value, atrValues);
            } else {
                helper.setText(R.id.tv_value, item.getValue());
            }

        } else {
            helper.setText(R.id.tv_value, "");

        }

    }
}
