/*
 * Shows each department as a name plus an image loaded with Glide, and makes the whole cell
 * clickable. A tap routes to the report detail screen with the department's id and name when
 * isClickable is 2. Any other value shows a long toast saying the user lacks permission to view or
 * edit that department.
 */
package com.example.module_work_report.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.bean.DepartmentListBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_work_report.R;

import java.util.List;

public class WorkReortListItemAdapter extends BaseAdapter<DepartmentListBean.DepartListBean> {

    public WorkReortListItemAdapter(List<DepartmentListBean.DepartListBean> data) {
        super(R.layout.module_work_report_item_work_report_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DepartmentListBean.DepartListBean item) {
        helper.setText(R.id.tv_name, item.departName);
        Glide.with(mContext).load(item.departUrl).into((ImageView) helper.getView(R.id.iv_img));
        // A fresh listener is set on each bind and captures that row's item, replacing the
        // listener left by the item the recycled view held before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the value 2 grants access; 0, 1 or any other number goes to the toast.
                if (item.isClickable==2) {
                    // The extras use the keys "departId" (int) and "DEPART_NAME" (string); a
                    // receiver must read them with exactly these names and types.
                    ARouter.getInstance().build("/work_report/work_report_detail")
                            .withInt("departId", item.departId)
                            .withString("DEPART_NAME", item.departName)
                            .navigation();
                }else {
                    ToastUtils.showLong("您没有此部门查看/编辑的权限");
                }
            }
        });
    }
}
