package cn.com.pl.base.baseView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base_v2.rx.RxBaseFragment;
import cn.com.pl.dialog.LoadingDialog;

/**
 * @description: Fragment基类，与BaseActivity配套
 * The view is inflated from getContentLayout and bound in onCreateView, which then runs
 * baseInitView and baseInit. initEventAndData runs later, once, when the fragment is first shown
 * to the user (and again after its view was rebuilt), so a page of a ViewPager loads its data only
 * when it is reached.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxBaseFragment implements View.OnClickListener, BaseView {
    protected static final String KEY_STR = "activity_str";
    //子类Presenter
    protected T mPresenter;
    /**
     * The host activity, set in onAttach. Typed as Activity because some subclasses pass it where
     * an Activity is required (shared-element transitions).
     */
    protected Activity mContext;
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * The presenter lives as long as the fragment, not its view, so a rebuilt view keeps it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getChildPresenter();
    }

    /**
     * Subclasses that override this call super first; the returned root is already bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, view);
        baseInitView();
        baseInit();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initEventAndData();
    }

    /**
     * 布局id
     */
    protected abstract int getContentLayout();

    /**
     * Returning null leaves mPresenter unset.
     */
    protected T getChildPresenter() {
        return null;
    }

    /**
     * 初始化控件
     */
    protected void baseInitView() {
    }

    /**
     * 初始化监听等
     */
    protected void baseInit() {
    }

    /**
     * 加载数据
     */
    protected void initEventAndData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Only FRIST shows the dialog, as in BaseActivity.
     */
    @Override
    public void showLoading(String message, BasePresenter.RequestMode requestMode) {
        if (requestMode == BasePresenter.RequestMode.FRIST && mContext != null && !mContext.isFinishing()) {
            if (dialog == null) {
                dialog = new LoadingDialog(mContext);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Dismisses the loading dialog whatever the request mode.
     */
    @Override
    public void refreshView(String message, BasePresenter.RequestMode requestMode) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showEmptyView(String img, String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showNetError(String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionExitCode(String message) {

    }

    protected void jump(Class<?> clazz) {
        jump(clazz, "", false);
    }

    /**
     * The value travels as the "activity_str" extra, as with the activities' jump.
     */
    protected void jump(Class<?> clazz, String value) {
        jump(clazz, value, false);
    }

    protected void jump(Class<?> clazz, String value, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STR, value);
        jump(clazz, bundle, isFinish);
    }

    /**
     * isFinish finishes the host activity after starting the new screen.
     */
    protected void jump(Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish && mContext != null) {
            mContext.finish();
        }
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestory();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
