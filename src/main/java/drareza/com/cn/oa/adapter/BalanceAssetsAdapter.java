/*
 * Lists balances by type: each row shows the type name and its amount, formatted by
 * StringUtils.formattingOfAmount behind a ¥ sign.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.BalanceAssets;
import cn.com.pl.util.StringUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc 余额查询
 */
public class BalanceAssetsAdapter extends BaseAdapter<BalanceAssets> {


    public BalanceAssetsAdapter(List<BalanceAssets> data) {
        super(R.layout.item_balance_assets, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceAssets item) {

        helper.setText(R.id.tv_name, item.typeName)
                .setText(R.id.tv_money, "\u00A5" + StringUtils.formattingOfAmount(item.balance));
    }
}
