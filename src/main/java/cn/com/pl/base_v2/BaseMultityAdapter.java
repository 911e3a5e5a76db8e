/*
 * Adapter that holds back the empty view until data is set: setEmptyView only stores it, and each
 * setNewData passes it to the base adapter after the new list, so no empty view shows before the
 * first setNewData.
 */
package cn.com.pl.base_v2;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultityAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    private View mEmptyView;

    public BaseMultityAdapter ( List<T> data) {
        super(data);
    }

    // 只保存空布局，在 setNewData 后再设置
    @Override
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        if(mEmptyView != null) {
            super.setEmptyView(mEmptyView);
        }
    }
}
