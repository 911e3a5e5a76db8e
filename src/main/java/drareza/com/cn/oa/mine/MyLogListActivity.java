/*
 * Shows two log lists in tabs, the user's own logs and the department's logs, over a date range
 * that the user can change. The range lives in mStartDate and mEndDate as strings of Unix seconds.
 * initData sets a default range or the one passed in the intent, and initMagicIndicator gives that
 * range and the member id to both fragments through one shared bundle. A bottom popup with a date
 * picker edits the range, and pressing search posts a LogRefreshEvent on the EventBus carrying the
 * current range. A touch outside a focused EditText hides the soft keyboard.
 */
package drareza.com.cn.oa.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseFragmentPageAdapter;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.event.LogRefreshEvent;
import cn.com.pl.view.NoSlideViewPage;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;

import drareza.com.cn.oa.fragment.DepartmentLogListFragment;
import drareza.com.cn.oa.fragment.MyLogListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;
import razerdp.widget.QuickPopup;

public class MyLogListActivity extends BaseHeaderActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    NoSlideViewPage mViewPager;
    private List<String> mList;
    private ArrayList<Fragment> mFragments;
    private String mStartDate;
    private String mEndDate;
    /**
     * Non-null only when the intent carries MEMBERID; it then decides where the dates come from
     * and which tab opens first.
     */
    private String mMemberId;//传入参数

    /**
     * Returns Unix seconds as a string, or null when the intent has MEMBERID but no START_TIME.
     */
    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    @Override
    protected void initHeader(TextView headerTitleLeft, TextView headerTitleMain, TextView headerTitleRight) {
        headerTitleMain.setText("日志");
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so that the base class already sees it as true when its own
        // onResume runs.
        hasInitHeader = true;
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_log_list;
    }

    @Override
    protected void onViewCreated() {
        //默认当前一周
        initData();
    }

    /**
     * Sets the default range to the last seven days including today, or the member and range passed
     * in the intent, and announces it through a LogRefreshEvent.
     */
    private void initData() {
        // The end is now in whole seconds, since dividing the milliseconds by 1000 drops the
        // remainder; the start is six days earlier at the same time of day, so the range covers
        // seven calendar days, for example day 4 through day 10.
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        mEndDate = String.valueOf(time.getTime() / 1000);
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        Date time1 = calendar.getTime();
        mStartDate = String.valueOf(time1.getTime() / 1000);
        // 从工作汇报进入时带有成员与时间范围
        mMemberId = getIntent().getStringExtra("MEMBERID");
        // With a member id, the intent's range replaces the default, even if either extra is
        // missing and so null.
        if (mMemberId != null) {
            mStartDate = getIntent().getStringExtra("START_TIME");
            mEndDate = getIntent().getStringExtra("END_TIME");
        }
        // Tells listeners the range at startup; pressing search in the popup posts the same event
        // later.
        EventBus.getDefault().post(new LogRefreshEvent(mStartDate, mEndDate));
    }

    /**
     * Does the same range setup as initData and also writes the dates into the popup's text views,
     * so it may only run after showTimeDialog has looked those views up.
     */
    private void initTime() {
        mMemberId = getIntent().getStringExtra("MEMBERID");
        if (mMemberId != null) {
            mStartDate = getIntent().getStringExtra("START_TIME");
            mEndDate = getIntent().getStringExtra("END_TIME");
            // Intent values are seconds, so they are multiplied by 1000 to get milliseconds; a
            // non-numeric or missing value makes parseLong throw.
            mTvStartDate.setText(TimeUtils.millis2String(Long.parseLong(mStartDate) * 1000, new SimpleDateFormat("yyyy年MM月dd日")));
            mTvEndDate.setText(TimeUtils.millis2String(Long.parseLong(mEndDate) * 1000, new SimpleDateFormat("yyyy年MM月dd日")));
        } else {
            Calendar calendar = Calendar.getInstance();
            Date time = calendar.getTime();
            mEndDate = String.valueOf(time.getTime() / 1000);
            mTvEndDate.setText(TimeUtils.date2String(time, new SimpleDateFormat("yyyy年MM月dd日")));
            calendar.add(Calendar.DAY_OF_YEAR, -6);
            Date time1 = calendar.getTime();
            mStartDate = String.valueOf(time1.getTime() / 1000);
            mTvStartDate.setText(TimeUtils.date2String(time1, new SimpleDateFormat("yyyy年MM月dd日")));
        }

    }

    @Override
    protected void initEventAndData() {
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Titles match mFragments by index: tab 0 is the own-log list and tab 1 is the department
        // list.
        mList = Arrays.asList("我的日志", "部门日志");
        mFragments = new ArrayList<>();
        // Both fragments get this same bundle, holding the range and member id as they are at this
        // point.
        Bundle bundle=new Bundle();
        bundle.putString("START_DATE",mStartDate);
        bundle.putString("END_DATE",mEndDate);
        bundle.putString("MEMBERID",mMemberId);
        MyLogListFragment logFragment = new MyLogListFragment();
        logFragment.setArguments(bundle);
        DepartmentLogListFragment departmentLogListFragment = new DepartmentLogListFragment();
        departmentLogListFragment.setArguments(bundle);
        mFragments.add(logFragment);
        mFragments.add(departmentLogListFragment);
        mViewPager.setAdapter(new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments));
        // A limit equal to the page count, 2, keeps both fragments alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        final CommonNavigator commonNavigator = new CommonNavigator(mContext);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mList.get(position));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.financialTextDefault));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.taskHeadSelected));
                // Tapping a title moves the pager to that tab; the pager's swipe is left to
                // NoSlideViewPage.
                simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(position));
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.financialHeadSelected));
                return linePagerIndicator;
            }
        };

        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager so that the underline and title colours follow page
        // changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Arriving with a member id opens the department tab, index 1, first.
        if (mMemberId != null) {
            mViewPager.setCurrentItem(1);
        }
    }

    private TimePickerView mTimePicker;

    /**
     * Rebuilt each time the popup opens, so its callback always writes to the text views of the
     * current popup.
     */
    private void initTimePicker() {
        // The callback receives the view that was passed to show(); setType enables only the year,
        // month and day columns.
        mTimePicker = new TimePickerBuilder(this, (date, v) -> {
            // Any view other than the start field, not only the end field, updates the end date.
            if (v == mTvStartDate) {
                mTvStartDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM月dd日")));
                mStartDate = String.valueOf(date.getTime() / 1000);
            } else {
                mTvEndDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM月dd日")));
                mEndDate = String.valueOf(date.getTime() / 1000);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).build();
        Dialog mDialog = mTimePicker.getDialog();
        if (mDialog != null) {

            // Makes the picker's container full width and pins it to the bottom inside the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim of 0.1 keeps the screen behind the picker almost fully visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_time:
                showTimeDialog();
                break;
            default:
                break;
        }
    }

    TextView mTvStartDate;
    TextView mTvEndDate;
    TextView mTvSearch;

    private void showTimeDialog() {
        // Returns early while a popup is showing, so a second tap on the time icon does not stack
        // another popup.
        if (mTimePopup != null && mTimePopup.isShowing()) {
            return;
        }
        // The cancel button has an empty listener; the true argument is the library's
        // dismiss-on-click flag.
        mTimePopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.dialog_log_search)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .blurBackground(false)
                        .backgroundColor(ContextCompat.getColor(MyLogListActivity.this, R.color.transparent))
                        .withClick(R.id.tv_cancel, view -> {
                        }, true)
                        .withShowAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(true))
                        .withDismissAnimation(SimpleAnimationUtils.getDefaultScaleAnimation(false))).show();
        // The date and search fields are looked up again from each new popup, which replaces the
        // ones found last time.
        mTvStartDate = mTimePopup.findViewById(R.id.tv_start_date);
        mTvEndDate = mTimePopup.findViewById(R.id.tv_end_date);
        mTvSearch = mTimePopup.findViewById(R.id.tv_search);
        mTvStartDate.setOnClickListener(view -> {
            mTimePicker.show(mTvStartDate);
        });
        mTvEndDate.setOnClickListener(view -> {
            mTimePicker.show(mTvEndDate);
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts whatever range the picker has left in the fields; nothing here checks that
                // the start comes before the end.
                EventBus.getDefault().post(new LogRefreshEvent(mStartDate, mEndDate));
                if (mTimePopup != null) {
                    mTimePopup.dismiss();
                }
            }
        });
        // The order matters: initTime needs the text views found above, and the picker must exist
        // before a date field can be tapped.
        initTime();
        initTimePicker();
    }

    private QuickPopup mTimePopup;


    @Override
    protected void initPresenter() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击edittext之外的位置自动隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so the keyboard hides at the start of a touch and the
            // touch still reaches the views below.
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击edittext之外的位置，隐藏软键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A view that is null or not an EditText never hides the keyboard.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Both the touch point and the bounds are in window coordinates; the comparisons are
            // strict, so a touch exactly on an edge counts as outside. For example, with left 100
            // and width 200, x = 350 fails x < 300, so the keyboard hides.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
