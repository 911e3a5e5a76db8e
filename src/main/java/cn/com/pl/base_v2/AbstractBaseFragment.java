/*
 * The fragment counterpart of the v2 base. onCreateView inflates getLayoutId without attaching it,
 * binds views and runs initPresenter with attachView, then initView. initEventAndData is deferred
 * until onLazyInitView, which RxBaseFragment supplies. onDestroyView releases what the view setup
 * created, and mContext comes from onAttach. The state views, loading dialog and disposables
 * behave as in AbstractBaseActivity.
 */
package cn.com.pl.base_v2;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pl.base_v2.rx.RxBaseFragment;
import cn.com.pl.view.LoadingDialogV2;
import cn.com.pl.view.StateView;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class AbstractBaseFragment<T extends IBasePresenter> extends RxBaseFragment implements IBaseView {
    protected T mPresenter;
    protected Context mContext;
    public CompositeDisposable mCompositeDisposable;
    private View mRootView;
    /**
     * Kept so that onDestroyView can release the bindings made for this view.
     */
    private Unbinder unBinder;
    //加载中布局
    protected StateView mStateView;
    private LoadingDialogV2.Builder mLoadBuilder;
    private LoadingDialogV2 mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, mRootView);
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        return mRootView;
    }

    protected abstract int getLayoutId();


    /**
     * 初始化Presenter
     */
    protected abstract void initPresenter();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, which runs before onCreateView, so the loading dialog builders always
        // have a context.
        this.mContext = context;
    }

    @Override
    public void onDestroyView() {
        // After super, the presenter is detached, bindings are released, subscriptions are
        // disposed and the loading dialog is dismissed.
        super.onDestroyView();
        // This runs after super.onDestroyView, so the presenter is detached, bindings released,
        // subscriptions cleared and the dialog dismissed in that order.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        //统一释放BindView
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        clearDisposable();
        dismissLoadingDialog();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after super's lazy init, so event and data setup start only when the fragment is
        // first lazily initialized, not in onCreateView.
        initEventAndData();
    }

    protected abstract void initEventAndData();

    /**
     * The base never unregisters; pair this with unRegisterEventBus in the subclass.
     */
    public void registerEventBus(Object o) {
        EventBus.getDefault().register(o);
    }

    public void unRegisterEventBus(Object o) {
        EventBus.getDefault().unregister(o);
    }


    @Override
    public void showLoadingState() {
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    @Override
    public void showErrorState() {
        if (mStateView != null) {
            mStateView.showError(() -> refreshData());
        }
    }

    @Override
    public void showNoNetWorkState() {
        if (mStateView != null) {
            mStateView.showNoNetWorkView(() -> refreshData());
        }
    }

    @Override
    public void showContentState() {
        if (mStateView != null) {
            mStateView.showContent();
        }
    }
    @Override
    public void refreshData() {
        //留给子类重写
    }
    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoadingDialog() {
        // As in the activity base, the dialog is built once, so a later message only shows through
        // the rebuild path.
        if (mLoadingDialog == null) {
            if (mLoadBuilder == null) {
                mLoadBuilder = new LoadingDialogV2.Builder(mContext);
            }
            mLoadBuilder.setCancelable(true)
                    .setCancelOutside(true).setShowMessage(true);
            mLoadingDialog = mLoadBuilder.create();
        }
        mLoadingDialog.show();//when dialog on show should no show again

    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }
    @Override
    public void showLoadingDialog(String message) {
        if (mLoadingDialog == null) {
            if (mLoadBuilder == null) {
                mLoadBuilder = new LoadingDialogV2.Builder(mContext);
            }
            mLoadBuilder.setCancelable(true)
                    .setCancelOutside(true).setShowMessage(true)
                    .setMessage(message);
            mLoadingDialog = mLoadBuilder.create();
        }
        mLoadingDialog.show();//when dialog on show should no show again
    }

    @Override
    public void showLoadingDialog(String message, boolean isRebuild) {
        // Always builds a fresh builder and dialog, dismissing one that is showing first.
        if (isRebuild) {//重建LoadingDialogV2替换显示中LoadingDialogV2
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadBuilder = new LoadingDialogV2.Builder(mContext);
            mLoadBuilder.setCancelable(true)
                    .setCancelOutside(true).setShowMessage(true)
                    .setMessage(message);
            mLoadingDialog = mLoadBuilder.create();
            mLoadingDialog.show();
            return;
        }
        if (mLoadingDialog == null) {
            if (mLoadBuilder == null) {
                mLoadBuilder = new LoadingDialogV2.Builder(mContext);
            }
            mLoadBuilder.setCancelable(true)
                    .setCancelOutside(true).setShowMessage(true)
                    .setMessage(message);
            mLoadingDialog = mLoadBuilder.create();
        }
        mLoadingDialog.show();//when dialog on show should no show again
    }

    /**
     * Created lazily; clear in onDestroyView leaves it usable if the view is created again.
     */
    public void addDisposable(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

}
