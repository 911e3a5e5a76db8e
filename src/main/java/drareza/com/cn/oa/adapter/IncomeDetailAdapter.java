/*
 * Shows one income detail line per row: its name, plus its value prefixed with ¥ after
 * StringUtils.formattingOfAmount has formatted it.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.util.StringUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeDetailAdapter extends BaseAdapter<CashDetailRec.Data.Income.Detail> {
    public IncomeDetailAdapter(List<CashDetailRec.Data.Income.Detail> details) {
        super(R.layout.item_balance_assets, details);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDetailRec.Data.Income.Detail item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_money, "¥" + StringUtils.formattingOfAmount(item.value));
    }
}
