/*
 * Draws a directory path as a row of segments: every segment except the last gets one text color
 * and a trailing arrow, while the last segment gets the other color and no arrow.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @describe: 目录
 */
public class ContractPathAdapter extends BaseAdapter<String> {

    public ContractPathAdapter(List<String> data) {
        super(R.layout.item_contract_path, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_path, item)
                .setTextColor(R.id.tv_path, helper.getAdapterPosition() == mData.size() - 1 ? 0xFF7E7E7E : 0xFF547CFF)
                .setGone(R.id.iv_arrow, helper.getAdapterPosition() == mData.size() - 1 ? false : true);
    }
}
