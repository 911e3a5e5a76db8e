/*
 * Binds salary card groups as rows, each holding a nested vertical RecyclerView. The group name
 * becomes the row title, and the group's salaryCardRespList feeds a new SalarySheetItemAdapter
 * that draws its name/value lines.
 */
package drareza.com.cn.oa.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.SalarySheetBean;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SalarySheetAdapter extends BaseAdapter<SalarySheetBean.DataBean.SalaryCardGroupRespBean> {

    public SalarySheetAdapter(List<SalarySheetBean.DataBean.SalaryCardGroupRespBean> list) {
        super(R.layout.item_salary_sheet, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalarySheetBean.DataBean.SalaryCardGroupRespBean item) {
        // setGone hides tv_title when groupName is empty, so untitled groups show only their
        // items.
        helper.setText(R.id.tv_title, item.groupName).setGone(R.id.tv_title,
                !TextUtils.isEmpty(item.groupName));
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // A new layout manager and adapter are built on every bind, so a recycled row shows the
        // current group's items rather than the previous group's.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SalarySheetItemAdapter adapter = new SalarySheetItemAdapter(item.salaryCardRespList);
        recyclerView.setAdapter(adapter);
    }
}
