/*
 * Lists entries from a task's detail data in item_travel_record rows. Each row shows the cause
 * content and the creation time, which is formatted by DateUtils.getStyleDate to minute precision
 * and placed after a 发起时间: label.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.TaskDetailsBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TravelRecordAdapter extends BaseQuickAdapter<TaskDetailsBean.DogStuffListBean, BaseViewHolder> {

    public TravelRecordAdapter(List<TaskDetailsBean.DogStuffListBean> dogStuffList) {
        super(R.layout.item_travel_record,dogStuffList);
    }


    @Override
    protected void convert(final BaseViewHolder helper, TaskDetailsBean.DogStuffListBean item) {
        helper.setText(R.id.tv_travel_content,item.getCauseContent());
        // The label and the formatted time are joined into one string before being set.
        helper.setText(R.id.tv_travel_create_time,"发起时间:"+ DateUtils.getStyleDate(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
    }
}
