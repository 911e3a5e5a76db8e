/*
 * Serves a fixed list of pre-built views as ViewPager pages: creating a page adds its view to the
 * container, dropping one removes it, and the view itself is the page key.
 */
package drareza.com.cn.oa.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DetailsPaymentPager extends PagerAdapter {

    ArrayList<View> mViews;
    private Context mContext;

    public DetailsPaymentPager(Context context, ArrayList<View> views) {
        this.mContext = context;
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        // Returning the view as the key is what lets isViewFromObject match pages by identity.
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
