/*
 * Shows a user's salary sheet for one month: two totals, a grouped list, and an eye toggle that
 * masks the amounts. On start it requests last month's data, and a year-month picker opened from a
 * header icon requests any other month. The chosen month is kept in mDate as epoch seconds and
 * reused by refresh. The presenter's result arrives in actionSetSalarySheet, which stores it and
 * renders through changeMoneyStatus; that method is the one place the totals and list are filled,
 * so new data and mask toggles both pass through it.
 */
package drareza.com.cn.oa.mine;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.SalarySheetBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.view.BaseEmptyView;
import cn.com.pl.view.StateView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;

import drareza.com.cn.oa.adapter.SalarySheetAdapter;
import drareza.com.cn.oa.mine.contract.SalarySheetContract;
import drareza.com.cn.oa.mine.persenter.SalarySheetPresenter;

import java.util.Calendar;

public class SalarySheetActivity extends BaseHeaderActivity<SalarySheetPresenter> implements SalarySheetContract.View {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_real_total)
    TextView mTvRealTotal;
    @BindView(R.id.tv_cock_total)
    TextView mTvCockTotal;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.flLoading)
    FrameLayout mFlLoading;
    private TimePickerView mTimePicker;
    private String mDate; //选中时间
    /**
     * Loaded from shared preferences in onViewCreated and dereferenced to build the greeting text.
     * It must therefore be set before initEventAndData or the picker callback runs.
     */
    private UserInfoBean mUserInfoBean; //用户信息
    @BindView(R.id.iv_real_eye)
    ImageView mIvRealEye;
    @BindView(R.id.iv_cock_eye)
    ImageView mIvCockEye;
    //是否显示工资
    private boolean isShowMoney = true;
    /**
     * Holds the last response, so toggling the mask can re-render without another request.
     */
    private SalarySheetBean mBaseBean; //网络请求的数据
    private SalarySheetAdapter mAdapter;

    @Override
    protected void initHeader(TextView header_left, TextView header_title, TextView header_right) {
        header_title.setText("工资");
        //添加一个image作为右侧按钮
        ImageView view = new ImageView(mContext);
        view.setImageResource(cn.com.pl.R.mipmap.time);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The icon is added to the right header view's parent with that view's layout params, so
        // it sits next to the existing right view instead of replacing it.
        ViewGroup viewGroup = (ViewGroup) header_right.getParent();
        viewGroup.addView(view, header_right.getLayoutParams());
        // mTimePicker is created in initTimePicker, so this handler relies on onViewCreated having
        // run before the icon is tapped.
        view.setOnClickListener(v -> mTimePicker.show());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SalarySheetPresenter();
    }

    @Override
    protected void onViewCreated() {
        mUserInfoBean = SpfManager.getObject(getApplicationContext(), UserInfoBean.class);
        mStateView = StateView.inject(mFlLoading);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The list does not take part in nested scrolling with its parent.
        mRecycle.setNestedScrollingEnabled(false);
        // Starts with no data. The empty view set next is shown until changeMoneyStatus supplies a
        // list, and again whenever it passes null.
        mAdapter = new SalarySheetAdapter(null);
        mAdapter.setEmptyView(new BaseEmptyView(mContext));
        mRecycle.setAdapter(mAdapter);
        showLoadingState();
        initTimePicker();
    }

    @Override
    protected void initEventAndData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.getNowDate());
        // Example: if today is 15 March, the calendar moves to 15 February, and mDate becomes that
        // instant in whole seconds. The greeting shows month 2, because getMonth is zero-based and
        // gets the +1.
        calendar.add(Calendar.MONTH, -1); //获取上一个月的数据

        mDate = String.valueOf(calendar.getTime().getTime() / 1000);
        mTvDate.setText(mUserInfoBean.getUserTrueName() + "," + (calendar.getTime().getMonth() + 1) + "月的你工作辛苦了");
        // The initial load and refreshData pass true. The picker passes false, after first showing
        // a loading dialog.
        mPresenter.getSalarySheet(mDate, true);
    }

    @Override
    public void actionSetSalarySheet(SalarySheetBean bean) {
        mBaseBean = bean;
        changeMoneyStatus();
    }

    @Override
    public void refreshData() {
        // Reloads with the current mDate, so a refresh keeps the month picked last instead of
        // returning to last month.
        super.refreshData();
        mPresenter.getSalarySheet(mDate, true);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // The picker shows only the year and month columns. The picked date is cut to whole
        // seconds, the same format as the initial request, before it replaces mDate.
        mTimePicker = new TimePickerBuilder(this, (date, v) -> {
            mDate = String.valueOf(date.getTime() / 1000);
            mTvDate.setText(mUserInfoBean.getUserTrueName() + "," + (date.getMonth() + 1) + "月的你工作辛苦了");
            showLoadingDialog();
            mPresenter.getSalarySheet(mDate, false);
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true).build();

        Dialog mDialog = mTimePicker.getDialog();
        if (mDialog != null) {
            // Stretches the picker's container to full width with no side margins and pins it to
            // the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(cn.com.pl.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // The window is placed at the bottom with a slide animation and only a light dim
                // behind it.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    @OnClick({R.id.tv_my_info, R.id.iv_cock_eye, R.id.iv_real_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_info:
                showToast("待接入");
                break;
            case R.id.iv_real_eye:
            case R.id.iv_cock_eye:
                // Both eye icons share one flag, so tapping either one masks or unmasks both
                // totals together.
                isShowMoney = !isShowMoney;
                changeMoneyStatus();
                break;
        }
    }

    /**
     * 修改金额的显示模式(数字和*)
     */
    private void changeMoneyStatus() {
        if (isShowMoney) {
            mIvCockEye.setImageResource(R.mipmap.salary_eye);
            mIvRealEye.setImageResource(R.mipmap.salary_eye);

            // A missing response or missing data block shows zero totals and an empty list instead
            // of leaving old values on screen.
            if (mBaseBean == null || mBaseBean.data == null) {//没有数据
                mTvCockTotal.setText("0.00");
                mTvRealTotal.setText("0.00");
                mAdapter.setNewData(null); //清空列表
            } else {
                // The totals are shown as the strings from the response, with no formatting here.
                mTvRealTotal.setText(mBaseBean.data.actualAmount);
                mTvCockTotal.setText(mBaseBean.data.waitAmount);
                mAdapter.setNewData(mBaseBean.data.salaryCardGroupResp);
            }
        } else {
            // Masking also empties the list, so the detail rows are hidden as well as the totals.
            // Unmasking refills both from mBaseBean without a new request.
            mIvCockEye.setImageResource(R.mipmap.salary_close_eye);
            mIvRealEye.setImageResource(R.mipmap.salary_close_eye);
            mTvRealTotal.setText("****");
            mTvCockTotal.setText("****");
            mAdapter.setNewData(null); //隐藏时清空列表
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_sheet;
    }

}
