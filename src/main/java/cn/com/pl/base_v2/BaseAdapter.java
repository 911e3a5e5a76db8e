/*
 * A BaseQuickAdapter subclass that holds back the empty view: setEmptyView only stores it, and
 * each setNewData call applies it after replacing the data, so the empty view takes effect only
 * once data has been set.
 */
package cn.com.pl.base_v2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private View mEmptyView;
    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
    @Override
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }
    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        if (mEmptyView != null){
            super.setEmptyView(mEmptyView);
        }
    }
}
