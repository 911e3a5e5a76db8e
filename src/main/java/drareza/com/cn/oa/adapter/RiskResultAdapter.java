/*
 * Shows each string of a list as one row, writing it unchanged into the row's tv_result text view.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 风险研判
 */
public class RiskResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RiskResultAdapter(List<String> data) {
        super(R.layout.item_risk_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_result, item);
    }
}
