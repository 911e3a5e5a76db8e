/*
 * Lists balances by project for the result screen. Each row shows the project name and the amount
 * with a ¥ sign, using the same amount formatting as BalanceAssetsAdapter.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.BalanceAssets;
import cn.com.pl.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc 余额查询（落地详情）
 */
public class BalanceResultAdapter extends BaseQuickAdapter<BalanceAssets, BaseViewHolder> {
    public BalanceResultAdapter(List<BalanceAssets> data) {
        super(R.layout.item_balance_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceAssets item) {

        // The extra parentheses around item.balance have no effect; the amount is formatted
        // exactly as in BalanceAssetsAdapter.
        helper.setText(R.id.tv_name, item.projectName)
                .setText(R.id.tv_money, "\u00A5" + StringUtils.formattingOfAmount((item.balance)));
    }
}
