/*
 * Shows three progress rows, each with a bar, a percent text and a name, read from a ProgressBean
 * passed in the "progressBean" argument. It makes no requests, and all the work happens once in
 * baseInit. Without arguments or without the bean, the views keep their layout defaults.
 */
package drareza.com.cn.oa.fragment;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;
import cn.com.pl.bean.ProgressBean;

import java.util.List;

public class ProgressDetailsFragment extends BaseFragment {
    @BindView(R.id.tv_progress_one)
    TextView tvProgressOne;
    @BindView(R.id.pb_one)
    ProgressBar pbOne;
    @BindView(R.id.tv_name_one)
    TextView tvNameOne;
    @BindView(R.id.tv_progress_two)
    TextView tvProgressTwo;
    @BindView(R.id.pb_two)
    ProgressBar pbTwo;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_progress_three)
    TextView tvProgressThree;
    @BindView(R.id.pb_three)
    ProgressBar pbThree;
    @BindView(R.id.tv_name_three)
    TextView tvNameThree;

    @Override
    protected void baseInit() {
        super.baseInit();
        Bundle arguments = getArguments();
        if (arguments != null) {
            ProgressBean schedule = (ProgressBean) arguments.getSerializable("progressBean");
            if (schedule != null) {
                // The percent comes as a string, is parsed to a double and rounded for the bar:
                // "66.6" becomes 67. It must be a numeric string. The label beside it shows the
                // raw string, not the rounded value.
                pbOne.setProgress((int) Math.round(Double.valueOf(schedule.getSchedulePercent())));
                tvProgressOne.setText(schedule.getSchedulePercent());
                tvNameOne.setText(schedule.getConfirmMember());
                // The second and third rows follow the same parse-and-round rule, using the office
                // and work percent fields and their people names.
                pbTwo.setProgress((int) Math.round(Double.valueOf(schedule.getScheduleOfficePercent())));
                tvProgressTwo.setText(schedule.getScheduleOfficePercent());
                tvNameTwo.setText(schedule.getScheduleOfficePercentPeople());
                pbThree.setProgress((int) Math.round(Double.valueOf(schedule.getScheduleWorkPercent())));
                tvProgressThree.setText(schedule.getScheduleWorkPercent());
                tvNameThree.setText(schedule.getScheduleWorkPercentPeople());
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_progress_details;
    }

    @Override
    public void loadMoreFinish(List datas, String pages, BasePresenter.RequestMode modelRefresh) {
    }

    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode modelRefresh) {
    }

    @Override
    public void showRefreshFinish(List datas, String pages, BasePresenter.RequestMode modelRefresh) {
    }

    @Override
    public void showToastError(String message, BasePresenter.RequestMode modelRefresh) {
    }

}
