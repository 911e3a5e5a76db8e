/*
 * Renders one salary group's entries as label/value lines, with a divider under every line except
 * the last.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.SalarySheetBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SalarySheetItemAdapter extends BaseAdapter<SalarySheetBean.DataBean.SalaryCardGroupRespBean.SalaryCardRespListBean> {

    public SalarySheetItemAdapter(List<SalarySheetBean.DataBean.SalaryCardGroupRespBean.SalaryCardRespListBean> list) {
        super(R.layout.item_salary_sheet_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalarySheetBean.DataBean.SalaryCardGroupRespBean.SalaryCardRespListBean item) {
        helper.setText(R.id.tv_title, item.viewName)
                .setText(R.id.tv_value, item.viewValue);
        // The divider shows unless the adapter position equals the last index. With three entries,
        // positions 0 and 1 show it and 2 does not. setVisible keeps the space when hidden.
        helper.setVisible(R.id.viewLine,helper.getAdapterPosition() != mData.size() - 1);
    }
}
