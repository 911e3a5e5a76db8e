/*
 * Contract for an indicator that follows a ViewPager's pages; it is itself a page-change listener
 * and also accepts another listener.
 */
package cn.com.pl.view;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener{
    /**
     * Bind the indicator the ViewPager.
     * @param view
     */
    public void setViewPager(ViewPager view);

    public void setViewPager(ViewPager view, int initialPosition);

    public void setCurrentItem(int item);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public void notifyDataSetChanged();
}
