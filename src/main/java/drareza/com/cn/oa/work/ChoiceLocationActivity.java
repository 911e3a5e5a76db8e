/*
 * Lets the user pick a nearby place on a map. When the map activates this location source, each
 * location fix moves the camera to it and starts a POI search within 500 m, in the fix's city. The
 * results fill the list, and a marker is placed on the first result. Tapping a row moves the
 * marker to that place, and the search box reruns the search with a keyword around the same centre
 * and city. The confirm button returns the chosen PoiItem as the result extra "locationPoiItem".
 * centerPoint and city are set only by the location callback and are reused by every later search,
 * and the MapView is fed the activity's lifecycle calls.
 */
package drareza.com.cn.oa.work;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.util.InputMethodUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import drareza.com.cn.oa.adapter.LocationListAdapter;
import drareza.com.cn.oa.utils.LocationUtil;
import drareza.com.cn.oa.utils.MapSettingUtils;

import java.util.ArrayList;
import java.util.List;

//微调定位界面
public class ChoiceLocationActivity extends BaseActivity implements LocationSource, PoiSearch.OnPoiSearchListener {
    /**
     * These view fields are assigned by ChoiceLocationActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rc_location_list)
    RecyclerView rcLocationList;
    @BindView(R.id.mv_a_map)
    MapView mvAMap;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.v_translucent)
    View vTranslucent;
    private AMap aMap;
    private LocationUtil locationUtil;
    /**
     * Set by activate and cleared by deactivate; the location callback forwards each fix through
     * it so the map can draw its location dot.
     */
    private OnLocationChangedListener mListener = null;
    private LocationListAdapter locationListAdapter;
    /**
     * Results of the latest search, replaced on every call to onPoiSearched; list row positions
     * index straight into this list.
     */
    private List<PoiItem> poiItems;
    /**
     * The centre point and city both come from the latest location fix, and every search (initial,
     * keyword, cancel) reuses them.
     */
    private LatLonPoint centerPoint;
    private String city;
    /**
     * The place that is currently selected and that the confirm button returns; it is null until a
     * search returns results.
     */
    private PoiItem locationPoiItem;
    /**
     * The smallest bottom-cover height seen so far; it starts at Integer.MAX_VALUE so the first
     * layout pass always replaces it.
     */
    private int minHeightDiff = Integer.MAX_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state before its map is used; the other
        // lifecycle overrides below forward the matching calls.
        mvAMap.onCreate(savedInstanceState);
    }

    //重写baseActivity的两个方法


    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("微调定位");
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("确定");
        tvMore.setTextColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
        if (aMap == null) {
            aMap = mvAMap.getMap();
        }
        setLocationCallBack();
        // activate uses locationUtil, which setLocationCallBack creates on the line above, so this
        // order keeps it non-null when activate runs.
        aMap.setLocationSource(this);// 设置定位监听
        MapSettingUtils.setMapKeyUI(aMap, 17, false, true, false);
        //List
        rcLocationList.setHasFixedSize(true);
        rcLocationList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; onPoiSearched hands it the poiItems list, so list positions
        // and poiItems indices match.
        locationListAdapter = new LocationListAdapter(this, new ArrayList<>());
        rcLocationList.setAdapter(locationListAdapter);
        //item点击，绘点移动
        locationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            locationListAdapter.setCheckList(position);
            // The marker is cleared and redrawn so only the tapped place is marked, and its item
            // becomes the value the confirm button returns.
            locationPoiItem = poiItems.get(position);
            LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
            aMap.clear();
            aMap.addMarker(new MarkerOptions().position(latLng));
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            // Restores the normal title bar in case the search-mode cancel button was showing.
            setTitleBarShow(true);
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        //点击事件
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        //搜索事件
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //搜索按钮
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 先隐藏键盘
                InputMethodUtils.hintKeyBoard(this);
                //进行搜索操作
                doSearchQuery(centerPoint, etSearch.getText().toString(), city);
                return true;
            }
            return false;
        });
        //输入框focus
        etSearch.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // Height covered at the bottom of the window. For example, a root height of 1920 and a
            // visible bottom of 1200 give 720, so the overlay is shown; only the smallest value
            // seen so far, the system insets alone, hides it.
            int heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
            Log.d("Keyboard Size", "Size: " + heightDiff);
            if (heightDiff < minHeightDiff) {
                minHeightDiff = heightDiff;
            }
            if (heightDiff == minHeightDiff) {
                //过度view进行隐藏
                vTranslucent.setVisibility(View.GONE);
            } else {
                //过度view显示
                vTranslucent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 定位回调，地图移动到定位点
     */
    private void setLocationCallBack() {
        locationUtil = new LocationUtil();
        // For each fix, this moves the camera, forwards the location to the map's listener, stores
        // the centre and city, then searches with an empty keyword to list nearby places.
        locationUtil.setLocationCallBack((lng, lat, locaiton) -> {
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(lng, lat)));
            mListener.onLocationChanged(locaiton); // 显示系统小蓝点
            //设置搜索中心点和城市信息
            centerPoint = new LatLonPoint(lng, lat);
            city = locaiton.getCity();
            // 执行搜索方法，点击软键盘上的搜索按钮时候也会触发
            doSearchQuery(centerPoint, "", city);
        });
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Location updates start only when the map activates this source; deactivate just drops
        // the listener, and updates are stopped in onPause.
        mListener = listener;
        locationUtil.createLocate(getApplicationContext(), true);
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
    }


    /**
     * 开始POI搜索
     *
     * @param latLonPoint 中心点
     * @param keyWord     搜索关键字
     * @param cityName    城市
     */
    private void doSearchQuery(LatLonPoint latLonPoint, String keyWord, String cityName) {
        // The query covers only the first page (page 0) of at most 20 items within cityName; an
        // empty keyword lists nearby places of any kind.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityName);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The radius is 500 metres around latLonPoint; results arrive later in onPoiSearched.
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 500, true));//设置周边搜索的中心点以及区域
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only rCode 1000 is handled as success; any other code just shows a toast and leaves the
        // list, marker and selection unchanged.
        if (rCode == 1000) {
            aMap.clear();
            //成功并有搜索结果
            if (poiResult != null && poiResult.getPois().size() > 0) {
                // The first row is pre-checked to match the first result, which becomes
                // locationPoiItem and gets the marker.
                locationListAdapter.setCheckList(0);
                tvMore.setText("确定");
                setTitleBarShow(true);
                poiItems = poiResult.getPois();
                //绘制第一个点
                locationPoiItem = poiItems.get(0);
                LatLng latLng = new LatLng(locationPoiItem.getLatLonPoint().getLatitude(), locationPoiItem.getLatLonPoint().getLongitude());
                aMap.addMarker(new MarkerOptions().position(latLng));
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            } else {
                // With no results the list empties and the button reads "取消", but locationPoiItem
                // keeps whatever value it already had.
                poiItems = new ArrayList<>();
                tvMore.setText("取消");
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
            locationListAdapter.setNewData(poiItems);
        } else {
            //操作失败
            Toast.makeText(this, "搜索失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //onClick
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            this.finish();
        } else if (v == tvMore) {
            Intent intent = new Intent();
            // This is null until a search returns results; after that it is the last tapped item
            // or the first result. With none yet the button reads "取消" and returns nothing.
            intent.putExtra("locationPoiItem", locationPoiItem);
            // If no result is set, finish returns the activity's default cancelled result.
            if (locationPoiItem != null) {
                setResult(RESULT_OK, intent);
            }
            finish();
        } else if (v == etSearch) {
            //显示取消按钮
            setTitleBarShow(false);
        } else if (v == tvCancel) {
            // Leaving search mode clears the keyword and reruns the empty-keyword search around
            // the last fix.
            setTitleBarShow(true);
            InputMethodUtils.hintKeyBoard(this);
            etSearch.setText("");
            doSearchQuery(centerPoint, "", city);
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
        // Location updates stop while the activity is paused.
        locationUtil.stopLocate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvAMap.onDestroy();
        // Releases the location client along with the map.
        locationUtil.destroyLocate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvAMap.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_location;
    }

    /**
     * Switches between the normal title bar (true) and search mode, where only the cancel button
     * shows; exactly one of the two is visible.
     */
    private void setTitleBarShow(Boolean b) {
        if (b) {
            rlTitleBar.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        } else {
            rlTitleBar.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
        }
    }
}
