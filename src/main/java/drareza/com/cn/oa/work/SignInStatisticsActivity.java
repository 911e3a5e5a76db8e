/*
 * Sign-in statistics screen: it shows the member's name, a two-character avatar label, the number
 * of sign-ins and their list for one chosen day. initData builds the date picker, labels the
 * picker view with today as yyyy.MM.dd and queries today. Choosing a date in the picker runs the
 * same query for that day. Every response goes to actionQuerySignIn, which refills the name, the
 * list and the count.
 */
package drareza.com.cn.oa.work;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.QuerySignInBean;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.TextColorSizeUtil;
import cn.com.pl.util.Tool;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.SignInStatisticsAdapter;
import drareza.com.cn.oa.datepicker.CustomDatePicker;
import drareza.com.cn.oa.datepicker.DateFormatUtils;
import drareza.com.cn.oa.work.presenter.SignInPresenter;
import drareza.com.cn.oa.work.view.ISignInView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 签到统计
 */

public class SignInStatisticsActivity extends BaseActivity<SignInPresenter> implements ISignInView{

    @BindView(cn.com.drareza.oa.R.id.ll_back)
    LinearLayout llBack;
    /**
     * Unlike the other views, this id comes from the cn.com.pl R class, as does the colorMain
     * color used for the count.
     */
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(cn.com.drareza.oa.R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(cn.com.drareza.oa.R.id.tv_name)
    TextView tvName;
    @BindView(cn.com.drareza.oa.R.id.tv_sign_in_num)
    TextView tvSignInNum;
    @BindView(cn.com.drareza.oa.R.id.rc_sign_in_list)
    RecyclerView rcSignInList;
    @BindView(cn.com.drareza.oa.R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(cn.com.drareza.oa.R.id.tv_data_pick)
    TextView tvDataPick;
    /**
     * Created empty in initView and refilled from each query response.
     */
    private SignInStatisticsAdapter signInStatisticsAdapter;

    @Override
    public int getLayoutId() {
        return cn.com.drareza.oa.R.layout.activity_sign_in_statistics;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("签到统计");
        rcSignInList.setHasFixedSize(true);
        rcSignInList.setLayoutManager(new LinearLayoutManager(this));
        signInStatisticsAdapter = new SignInStatisticsAdapter(this, new ArrayList());
        rcSignInList.setAdapter(signInStatisticsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        initDatePicker();
        tvDataPick.setText(DateUtils.getStyleDate(DateUtils.getTime(), "yyyy.MM.dd"));
        querySignIn(DateUtils.getTime());
    }



    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvDataPick.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            this.finish();
        }else if(v== tvDataPick){
            // Opens the picker at the date currently shown, whose text is in the yyyy.MM.dd form
            // set in initData and by each selection; mDatePicker must already have been built by
            // initDatePicker.
            mDatePicker.show(tvDataPick.getText().toString());
        }
    }

    /**
     * Built once in initDatePicker and released in onDestroy.
     */
    private CustomDatePicker mDatePicker;
    /**
     * 初始化时间控件
     */
    private void initDatePicker() {
        // The selectable range runs from 2000.01.01 to 2100.01.01, both given in the same dotted
        // form as the label.
        long beginTimestamp = DateFormatUtils.str2Long("2000.01.01", false);
        long endTimestamp = DateFormatUtils.str2Long("2100.01.01", false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen timestamp is shown as text, then that text is turned back into the
                // timestamp string the request expects, so the query uses the date on the label.
                String time = DateFormatUtils.long2Str(timestamp, false);
                tvDataPick.setText(time);
                querySignIn(DateUtils.getTimeStamp(time));
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 允许循环滚动
        mDatePicker.setScrollLoop(true);
        // 不显示滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected SignInPresenter getChildPresenter() {
        return new SignInPresenter(this,this);
    }

    private void querySignIn(String queryDate){
        Map<String, String> parames = new HashMap<>();
        parames.put("Request-Id", Tool.getRequestId());
        // queryType 2 asks for one day's records, identified by queryDate; the main sign-in screen
        // uses 1 without a date.
        parames.put("queryType", "2");
        parames.put("queryDate",queryDate);
        mPresenter.requestDate(parames, BasePresenter.RequestMode.FRIST,"querySignIn");
    }

    @Override
    public void actionQuerySignIn(QuerySignInBean querySignInBean, BasePresenter.RequestMode requestMode) {
        String userName = querySignInBean.getMemberName();
        // The avatar label keeps only the last two characters of longer names, e.g. a
        // four-character name shows its third and fourth; names of two or fewer characters, or
        // null, are shown unchanged.
        if (userName != null && userName.length() > 2)
            tvPhotoName.setText(userName.substring(userName.length() - 2));
        else
            tvPhotoName.setText(userName);
        tvName.setText(querySignInBean.getMemberName());
        signInStatisticsAdapter.setNewData(querySignInBean.getWorkSignList());
        // The count is the list size, with a null or empty list counted as 0; e.g. five records
        // give 你已经签到5次 before the number styling is applied.
        String signInNum = (querySignInBean.getWorkSignList() != null && querySignInBean.getWorkSignList().size() > 0) ? String.valueOf(querySignInBean.getWorkSignList().size()) : "0";
        tvSignInNum.setText(TextColorSizeUtil.setNumSizeColor("你已经签到" + signInNum + "次", 1f, R.color.colorMain));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDatePicker.onDestroy();
    }

    @Override
    public void actionSignIn(BaseBean baseBean, BasePresenter.RequestMode requestMode) {

    }
}
