/*
 * Base dialog fragment: onCreateView inflates getLayout(), binds views with ButterKnife, lets the
 * subclass create mPresenter, attaches it and then calls initEventAndData(). Views are unbound in
 * onDestroyView and the presenter is detached in onDestroy. When isBottomDialog() returns true,
 * the window gets a slide animation and, in onStart, is pinned full width to the bottom. Of the
 * IBaseView callbacks, only showToast does anything.
 */
package cn.com.pl.base_v2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pl.R;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Base for dialog fragments. It inflates getLayout(), binds views, attaches the presenter,
 * shows toasts and gives empty defaults for the other IBaseView callbacks.
 */
public abstract class BaseDialogFragment<T extends IBasePresenter> extends RxDialogFragment implements IBaseView{

    protected Context mContext;
    protected T mPresenter;
    public View mRootView;
    private Unbinder unBinder;

    /**
     * 获取布局文件
     */
    protected abstract int getLayout();
    /**
     * 初始化View
     */
    protected abstract void initEventAndData();
    /**
     * 初始化Presenter
     */
    protected abstract void initPresenter();

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and the presenter attached before initEventAndData(), so setup code can
        // use both.
        mRootView = inflater.inflate(getLayout(), container, false);
        unBinder = ButterKnife.bind(this, mRootView);
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
        if(isBottomDialog()) {
            getDialog().getWindow().setWindowAnimations(R.style.baseBottomAnim);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView ( ) {
        super.onDestroyView();
        // Nulling the field keeps a second call from unbinding twice, which ButterKnife rejects.
        if (unBinder != null && unBinder != Unbinder.EMPTY){
            unBinder.unbind();
            unBinder = null;
        }
    }

    protected boolean isBottomDialog() {
        return false;
    }

    @Override
    public void onStart ( ) {
        super.onStart();
        // This runs after super.onStart(), which shows the dialog; the transparent background
        // drops the default window frame so only the layout's own background shows.
        if(isBottomDialog()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onAttach ( Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void show ( FragmentManager manager, String tag) {
        try {
            // 先移除已添加的本实例，再显示
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These empty callbacks have no visible effect unless a subclass overrides them.
     */
    @Override
    public void refreshData ( ) {

    }

    @Override
    public void onDestroy ( ) {
        super.onDestroy();
        // onCreateView can run more than once per instance and attaches the presenter each time,
        // while this detach runs only once.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void dismissLoadingDialog ( ) {

    }

    @Override
    public void showErrorState ( ) {

    }

    @Override
    public void showLoadingState ( ) {

    }

    @Override
    public void showToast ( String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showNoNetWorkState ( ) {

    }

    @Override
    public void showContentState ( ) {

    }

    @Override
    public void showLoadingDialog ( ) {

    }

    @Override
    public void showLoadingDialog(String message) {

    }

    @Override
    public void showLoadingDialog(String message, boolean can) {

    }
}
