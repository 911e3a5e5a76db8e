/*
 * Lists punch-in records, showing each record's punch date together with its weekday.
 */
package drareza.com.cn.oa.adapter;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.StatisticBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc 考勤统计
 */
public class AttendanceListAdapter extends BaseQuickAdapter<StatisticBean.NormalListBean, BaseViewHolder> {
    public AttendanceListAdapter(List<StatisticBean.NormalListBean> data) {
        super(R.layout.item_statistic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticBean.NormalListBean item) {


        //打卡 Time时间戳
        String createTime = DateUtils.getStyleDate(item.getPunchTime() + "", "yyyy.MM.dd");

        // The punch timestamp is formatted as yyyy.MM.dd, and that same string is passed to
        // DateUtils.getWeek. The label reads "<date> (<week>) " with a trailing space.
        helper.setText(R.id.tv_date, (createTime + " " + "(" + DateUtils.getWeek(createTime) + ") "));
    }
}
