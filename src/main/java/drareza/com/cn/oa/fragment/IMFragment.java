/*
 * Shows the fragment_im layout and registers its add-menu icon with this fragment as click
 * listener. It extends BaseFragment without a presenter type. Its list, error and load callbacks
 * have empty bodies.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseFragment;

import java.util.List;

public class IMFragment extends BaseFragment {
    @BindView(R.id.iv_add_menu)
    ImageView ivAddMenu;


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_im;
    }

    @Override
    protected void baseInit() {
        super.baseInit();
        // This runs in baseInit, after view binding, so ivAddMenu is non-null here. Clicks go to
        // onClick below.
        ivAddMenu.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class sees every click first. The comparison then picks out the add-menu icon
        // by identity.
        if (v == ivAddMenu) {
        }
    }

    @Override
    public void showRefreshFinish(List data, String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void loadMoreFinish(List data, String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void hasNoMoreDate(String errorMsg, BasePresenter.RequestMode mode) {

    }

    @Override
    public void showToastError(String msg, BasePresenter.RequestMode mode) {

    }

}
