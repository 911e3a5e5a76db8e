/*
 * Daily sign-in screen: it shows today's date, the current time and the user's company, locates
 * the device on an AMap map with gestures turned off, and sends the chosen place and its
 * coordinates as a sign-in. The position comes from one of two sources, and both write the same
 * four fields (short name, full address, latitude, longitude). One is the LocationUtil callback
 * set up in initView; the other is a place returned by the location picker through
 * onActivityResult. The map reaches the location code through the LocationSource methods, which
 * store the listener that the callback forwards fixes to. Requests go through SignInPresenter, and
 * each successful sign-in queries today's count again.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.QuerySignInBean;
import cn.com.pl.bean.UserInfoBean;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.Tool;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import drareza.com.cn.oa.utils.LocationUtil;
import drareza.com.cn.oa.utils.MapSettingUtils;
import drareza.com.cn.oa.work.presenter.SignInPresenter;
import drareza.com.cn.oa.work.view.ISignInView;

import java.util.HashMap;
import java.util.Map;

/**
 * 签到
 */

public class SignInActivity extends BaseActivity<SignInPresenter> implements ISignInView,LocationSource {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_choice_location)
    TextView tvChoiceLocation;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;
    @BindView(R.id.tv_sign_in_tips)
    TextView tvSignInTips;
    @BindView(R.id.mv_a_map)
    MapView mvAMap;
    /**
     * Taken from the MapView in initView; the null check there means a repeated initView keeps the
     * same map and UiSettings.
     */
    private AMap aMap;
    /**
     * Listener handed in by AMap through activate and cleared by deactivate; the location callback
     * forwards each fix to it so the map's own location layer updates too.
     */
    private OnLocationChangedListener mListener = null;
    private UiSettings mUiSettings;//控制UI资源类
    @BindView(R.id.tv_more)
    TextView tvMore;

    private LocationUtil locationUtil;
    private String signPositionSimple;//简短地址
    private String signPosition;//详细地址
    private double mLatitude;//纬度
    private double mLongitude;//经度
    /**
     * Last place picked in the location picker; its title, joined address and coordinates are also
     * copied into the fields that signIn sends.
     */
    private PoiItem locationPoiItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap MapView must receive the activity's lifecycle calls; this one passes the saved
        // state so the map can restore itself, and needs mvAMap already bound by super.onCreate.
        mvAMap.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("签到");
        tvMore.setText("签到统计");
        tvMore.setVisibility(View.VISIBLE);
        tvDate.setText(DateUtils.getDateFromStyle("yyyy年MM月dd日"));
        UserInfoBean userInfoBean = SpfManager.getObject(this,UserInfoBean.class);
        if(userInfoBean!=null){
            tvCompany.setText(userInfoBean.getCompanyName());
        }
        tvTime.setText(DateUtils.getDateFromStyle("HH:mm"));

        if (aMap == null) {
            aMap = mvAMap.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        // locationUtil is created here and activate dereferences it, so this call has to come
        // before the activity is registered as the map's location source.
        setLocationCallBack();
        aMap.setLocationSource(this);// 设置定位监听
        MapSettingUtils.setMapKeyUIFalse(aMap);
        mUiSettings.setScrollGesturesEnabled(false);//去掉拖动手势，放大放下等
        mUiSettings.setZoomGesturesEnabled(false);//去掉双指放大放下
        mUiSettings.setTiltGesturesEnabled(false);//去掉双指倾斜
        mUiSettings.setRotateGesturesEnabled(false);//去掉双指旋转

    }

    @Override
    public void initData() {
        super.initData();
        // Loads today's sign-in count so the tip line can show it.
        querySignIn();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one passed when ChoiceLocationActivity is opened in onClick; any
        // other result, or a cancelled pick, leaves the current position unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                locationPoiItem = data.getParcelableExtra("locationPoiItem");
                signPositionSimple = locationPoiItem.getTitle();
                tvAddress.setText(signPositionSimple);
                // The full address joins province, city, district and detail snippet with no
                // separator, while the title alone becomes the short address shown on screen.
                signPosition = locationPoiItem.getProvinceName()+locationPoiItem.getCityName()+locationPoiItem.getAdName()+locationPoiItem.getSnippet();
                // Clearing first keeps a single marker on the map, replacing the one from the last
                // fix or pick.
                aMap.clear();
                LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
                mLatitude = latLng.latitude;
                mLongitude = latLng.longitude;
                aMap.addMarker(new MarkerOptions().position(latLng));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvChoiceLocation.setOnClickListener(this);
        llSignIn.setOnClickListener(this);
    }

    //定位结果回调：更新地址并移动地图标记
    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        // Each fix overwrites the same fields as a picked place, so whichever came last is what
        // signIn sends; the short name is the AOI name and the full one is the fix's address.
        locationUtil.setLocationCallBack((latitude, longitude, location) -> {
            signPositionSimple = location.getAoiName();
            tvAddress.setText(signPositionSimple);
            signPosition = location.getAddress();
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
            mListener.onLocationChanged(location);
        });
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // Starts the locator; its results arrive in the callback built by setLocationCallBack.
        locationUtil.createLocate(getApplicationContext(),true);
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            this.finish();
        } else if (v == tvMore) {//签到统计
            jump(SignInStatisticsActivity.class);
        } else if (v == tvChoiceLocation) {//位置选择
            jump(ChoiceLocationActivity.class,1);
        } else if (v == llSignIn) {//签到
            // Sign-in is refused while no address is shown, and also when either stored address
            // string is empty; both cases show the same retry toast and send nothing.
            if (TextUtils.isEmpty(tvAddress.getText())) {
                Toast.makeText(this, "定位获取失败，请重新定位", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(signPositionSimple)|TextUtils.isEmpty(signPosition)) {
                Toast.makeText(this, "定位获取失败，请重新定位", Toast.LENGTH_SHORT).show();
                return;
            }
            signIn();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvAMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvAMap.onPause();
        // Locating stops whenever the screen leaves the foreground, so no fixes are processed
        // while paused.
        locationUtil.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvAMap.onDestroy();
        // Releases the map and the locator together when the activity ends.
        locationUtil.destroyLocate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvAMap.onSaveInstanceState(outState);
    }


    @Override
    protected SignInPresenter getChildPresenter() {
        return new SignInPresenter(this,this);
    }

    /**
     * queryType 1 asks for the summary that actionQuerySignIn reads through getTodaySignSum; the
     * statistics screen sends 2 with a date instead, and the last argument names the request for
     * the presenter.
     */
    private void querySignIn(){
        Map<String, String> parames = new HashMap<>();
        parames.put("Request-Id", Tool.getRequestId());
        parames.put("queryType", "1");
        mPresenter.requestDate(parames, BasePresenter.RequestMode.FRIST,"querySignIn");
    }

    @Override
    public void actionQuerySignIn(QuerySignInBean querySignInBean, BasePresenter.RequestMode requestMode) {
        // The tip is set only for a positive count, e.g. 3 gives 今日你已经签到3次; with zero the layout's
        // own text stays.
        if(querySignInBean.getTodaySignSum()>0){
            tvSignInTips.setText("今日你已经签到"+String.valueOf(querySignInBean.getTodaySignSum())+"次");
        }

    }

    private void signIn(){
        Map<String, String> parames = new HashMap<>();
        parames.put("Request-Id", Tool.getRequestId());
        parames.put("signPositionSimple", signPositionSimple);
        parames.put("signPosition", signPosition);
        // The device identifier from Tool.getIMEI is sent as the terminal.
        parames.put("terminal", Tool.getIMEI(this));
        parames.put("signType", "1");
        // The coordinates are set by the location callback and by picking a place from the list.
        // Before either they are 0.0.
        parames.put("latitude", String.valueOf(mLatitude));
        parames.put("longitude", String.valueOf(mLongitude));
        mPresenter.requestDate(parames, BasePresenter.RequestMode.FRIST,"signIn");
    }

    @Override
    public void actionSignIn(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
        // Querying again after success refreshes the tip line so it counts the sign-in just made.
        querySignIn();
    }
}
