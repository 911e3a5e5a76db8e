/*
 * Lists sign-in records, each row showing the sign time as hours and minutes plus the short and
 * full sign-in location.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;

import cn.com.drareza.oa.R;
import cn.com.pl.bean.QuerySignInBean;
import cn.com.pl.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 签到统计--签到记录
 */
public class SignInStatisticsAdapter extends BaseQuickAdapter<QuerySignInBean.WorkSignListBean, BaseViewHolder> {


    public SignInStatisticsAdapter(Context instance, List<QuerySignInBean.WorkSignListBean> list) {
        super(R.layout.item_sign_in_statistics_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuerySignInBean.WorkSignListBean item) {
        // getSignTime is converted with String.valueOf before DateUtils.getStyleDate formats it
        // with the pattern "HH:mm".
        helper.setText(R.id.tv_date, DateUtils.getStyleDate(String.valueOf(item.getSignTime()), "HH:mm"))
                .setText(R.id.tv_simple_name, item.getSignPositionSimple())
                .setText(R.id.tv_address, item.getSignPosition());
    }
}
