package drareza.com.cn.oa.news;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.CountBean;
import cn.com.pl.bean.NewsBean;
import cn.com.pl.bean.RefreshEven;
import cn.com.pl.bean.event.ReFreshMsgCountEvent;
import cn.com.pl.util.DensityUtil;
import cn.com.pl.util.Tool;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.TaskContentFragmentAdapter;
import drareza.com.cn.oa.fragment.MsgListFragment;
import drareza.com.cn.oa.news.presenter.NewsPresenter;
import drareza.com.cn.oa.news.view.INewsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * File descripition:   首页消息页面
 *
 */

public class HomeNewsActivity extends BaseActivity<NewsPresenter> implements INewsView {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //全部已读
    @BindView(R.id.tv_more)
    TextView tvMore;
    private CommonNavigator commonNavigator;

    private List<String> titles;


    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void hasNoMoreDate(String msg, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List list, String msg, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showToastError(String msg, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showRefreshFinish(List list, String msg, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMessageCount();
    }

    @Override
    public void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvToolbarTitle.setText("消息");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("全部已读");
        initBottomFragments();
        tvMore.setOnClickListener(v -> {
            showDialog();
        });
        //返回
        llBack.setOnClickListener(v -> onBackPressedSupport());
    }

    private void initBottomFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        titles = new ArrayList<>();
        MsgListFragment fragment = new MsgListFragment();
        MsgListFragment fragment1 = new MsgListFragment();
        //传递查询类型参数
        Bundle bundle0 = new Bundle();
        bundle0.putString("queryType", "0");
        fragment.setArguments(bundle0);
        Bundle bundle1 = new Bundle();
        bundle1.putString("queryType", "1");
        fragment1.setArguments(bundle1);
        fragmentList.add(fragment);
        fragmentList.add(fragment1);
        titles.add("未读(0)");
        titles.add("已读");
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //设置标题数目
            @Override
            public int getCount() {
                return titles.size();
            }

            //设置标题
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setPadding(DensityUtil.dip2px(context, 10), 0, DensityUtil.dip2px(context, 10), 0);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(cn.com.pl.R.color.taskHeadDefault1));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16f);
                final int finalI = index;
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(finalI));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //选中标题下面的指示器
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(200);
                linePagerIndicator.setLineHeight(10.0f);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //设置适配器
        viewPager.setAdapter(new TaskContentFragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        viewPager.setOffscreenPageLimit(2);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected NewsPresenter getChildPresenter() {
        return new NewsPresenter(this, this);
    }


    @Override
    public void actionQueryNews(NewsBean data, BasePresenter.RequestMode requestMode) {

    }

    private void getMessageCount() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("msgState", "0");
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "messageCount");
    }

    @Override
    public void actionMessageCount(CountBean data, BasePresenter.RequestMode requestMode) {
        titles.set(0, "未读" + "(" + data.getTotal() + ")");
        commonNavigator.getAdapter().notifyDataSetChanged();
        if (data.getTotal().equals("0")) {
            tvMore.setVisibility(View.INVISIBLE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 全部已读
     */
    private void updateNews() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "newsUpdate");
    }

    /**
     * 全部已读确认弹窗
     */
    private void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dilaog_call_phone)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_title, "提示");
                        holder.setText(R.id.tv_phone, "你确定要全部标为已读?");
                        TextView tvCancel = holder.getView(R.id.tv_cancel);
                        TextView tvUpdate = holder.getView(R.id.tv_sure);
                        tvCancel.setOnClickListener(view -> dialog.dismiss());
                        tvUpdate.setOnClickListener(view -> {
                            updateNews();
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(256)
                .show(getSupportFragmentManager());
    }

    @Override
    public void actionNewsUpdate(BaseBean data, BasePresenter.RequestMode requestMode) {
        getMessageCount();
        EventBus.getDefault().post(new RefreshEven("已标记全部已读"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsgNum(RefreshEven even) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNum(ReFreshMsgCountEvent event) {
        titles.set(0, "未读" + "(" + event.count + ")");
        commonNavigator.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
