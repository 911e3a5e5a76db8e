/*
 * Builds a tab strip over a ViewPager in one call. A CommonNavigator is given an adapter that
 * makes one colour-changing title per entry in titles and one DLIndicator line under the selected
 * tab. The navigator is then attached to the MagicIndicator and bound to the pager, and the
 * fragments in list are served through a BaseFragmentPageAdapter. Tab count comes from titles and
 * page count from list, so callers must pass lists of the same length for every tab to map to a
 * page.
 */
package cn.com.pl.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import cn.com.pl.base_v2.BaseFragmentPageAdapter;
import cn.com.pl.view.DLIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicIndicatorUtils {

    public static void setBaseMagicTitle(Context context, List<String> titles, List<Fragment> list, MagicIndicator magicIndicator,
                                         ViewPager viewPager, FragmentManager fragmentManager, int lineWidth, int lineHeight) {
        // Adjust mode is switched on before the adapter is set, so the navigator is configured
        // before it builds any title views.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles on every call, so the tab count follows the list's current size.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Pads each title 10dp on both sides, converted to pixels for the current screen
                // density.
                colorTransitionPagerTitleView.setPadding(cn.com.pl.util.DensityUtil.dip2px(context, 10), 0,cn.com.pl.util.DensityUtil.dip2px(context, 10),0);
                colorTransitionPagerTitleView.setNormalColor(0xffaaaaaa);
                colorTransitionPagerTitleView.setSelectedColor(0xff333333);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                // Tapping a title selects the page with the same index, which the binding below
                // then reflects back into the indicator.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                DLIndicator indicator = new DLIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context,lineHeight));
                indicator.setLineWidth(UIUtil.dip2px(context, lineWidth));
                indicator.setMode(2);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(fragmentManager, list);
        // Keeps at most five pages alive on each side of the current one; with 3 titles the limit
        // is 3, with 8 titles it is 5.
        viewPager.setOffscreenPageLimit(titles.size() < 5 ? titles.size() : 5);
        viewPager.setAdapter(adapter);
    }


}
