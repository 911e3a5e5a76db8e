/*
 * An abstract activity base for the v2 MVP layer with a fixed setup order in onCreate: pan soft
 * input and optional forced portrait first. It then registers with the application, sets the
 * content view and binds views, and applies the status bar. Last come initPresenter, attachView,
 * onViewCreated and initEventAndData. The IBaseView state callbacks drive an optional StateView,
 * and its error and no-network views retry through refreshData. A lazily built LoadingDialogV2
 * serves the loading callbacks. Rx subscriptions gather in a CompositeDisposable that onDestroy
 * clears after detaching the presenter. Taps outside a focused EditText can hide the keyboard, and
 * the jump overloads all funnel into two Intent builders.
 */
package cn.com.pl.base_v2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.pl.ApplicationSupport;
import cn.com.pl.base_v2.rx.RxBaseActivity;
import cn.com.pl.view.LoadingDialogV2;
import cn.com.pl.view.StateView;

import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：基类Activity</p>
 */

public abstract class AbstractBaseActivity<T extends IBasePresenter> extends RxBaseActivity
        implements IBaseView {

    /**
     * Assigned by the subclass in initPresenter; attachView runs only if it is non-null.
     */
    protected T mPresenter;
    protected Context mContext;
    /**
     * Extra keys that the jump overloads use: an int index goes under KEY, a string under KEY_STR.
     */
    protected static final String KEY = "activity_num";
    protected static final  String KEY_STR = "activity_str" ;
    /**
     * Created on the first addDisposable; it stays null until then.
     */
    public CompositeDisposable mCompositeDisposable;
    //加载中布局
    protected StateView mStateView;
    /**
     * Kept across calls and reused when the dialog is rebuilt without the rebuild flag.
     */
    private LoadingDialogV2.Builder mLoadBuilder;
    /**
     * LoadingDialogV2
     */
    private LoadingDialogV2 mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setWindowSoftInput();
        // Any exception from the hook or from setRequestedOrientation is ignored, and the activity
        // keeps its declared orientation.
        try {
            if (isFullScreenRequestOrientation()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            }
        } catch (Exception ex) {
        }

        // Registration is skipped when there is no application instance; onDestroy checks the same
        // way before removing.
        if (ApplicationSupport.getApplication() != null) {
            ApplicationSupport.getApplication().addActivity(this);
        }
        // getLayoutId must return a valid layout id; ButterKnife binding has to follow, because it
        // looks views up in the content.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Set before initPresenter, so the loading dialog builders and the presenter setup can use
        // it.
        mContext = this;
        setStatusBar();
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        //子类可以进行一下view操作，防止initEventAndData里面的空指针
        onViewCreated();
        initEventAndData();
    }

    protected void setWindowSoftInput() {
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时布局上移
    }
    /**
     * 初始化时进行view操作，防止initEventAndData里面的空指针
     */
    protected abstract void onViewCreated();
    /**
     * 是否强制竖屏
     *
     * @return true , 强制竖屏
     */
    protected boolean isFullScreenRequestOrientation() {
        // The default true makes onCreate force portrait; return false to keep the manifest
        // orientation.
        return true;
    }
    /**
     * 当点击任何位置，都关闭键盘(包括EditText)
     *
     * @return true , 关闭键盘
     */
    protected boolean isClickBlackHideKeyBoard() {
        // The default false leaves dispatchTouchEvent without keyboard handling.
        return false;
    }
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }
    protected abstract int getLayoutId();
    /**
     * 初始化xxPresenter
     */
    protected abstract void initPresenter();
    /**
     * 初始化事件与数据
     */
    protected abstract void initEventAndData();

    /**
     * Nothing in this class unregisters; a subclass that registers must call unRegisterEventer
     * itself, usually in onDestroy.
     */
    public void registerEventBus(Object o) {
        EventBus.getDefault().register(o);
    }

    public void unRegisterEventer(Object o) {
        EventBus.getDefault().unregister(o);
    }
    @Override
    protected void onDestroy() {
        // Detach first, then dispose subscriptions and dismiss the loading dialog, then unregister
        // from the application, then super.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        clearDisposable();
        dismissLoadingDialog();
        if (ApplicationSupport.getApplication() != null) {
            ApplicationSupport.getApplication().removeActivity(this);
        }
        super.onDestroy();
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
            // The retry action on the error view calls refreshData, which is empty unless a
            // subclass overrides it.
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

    }
    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and then reused; the message-taking overloads set the text only
        // when building, so a new message shows only through the rebuild path.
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
        if (mLoadingDialog != null) {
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
        // The rebuild path always replaces both the builder and the dialog, so the new message is
        // shown even if a dialog already exists.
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
//        点击当前活动界面, 隐藏输入法
        if (isClickBlackHideKeyBoard()) {
            // Only the initial press is checked; moves and releases pass through unchanged.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                if (isShouldHideKeyboard(view, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // The focused EditText's window bounds are compared to the touch point with strict
        // inequalities. For example, a field at left 100 and top 200 that is 300 wide and 50 high
        // spans x 100 to 400 and y 200 to 250. A tap at (150, 220) keeps the keyboard, while one
        // at (150, 300), or exactly on an edge, hides it. A focused view that is not an EditText
        // never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
//          获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;

    }

    /**
     * The container is created on first use; clearDisposable calls clear rather than dispose, so
     * later subscriptions can still be added.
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
    /**
     * The bundle is optional; with isFinish true, this activity finishes after starting the
     * target.
     */
    protected void jump(Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            this.finish();
        }
    }

    /**
     * The string always goes under KEY_STR; the overloads without a value call this one too, so
     * the target always receives that extra.
     */
    protected void jump(Class<?> clazz, String value, boolean isFinish) {
        Bundle bundle = new Bundle() ;
        bundle.putString(KEY_STR,value);
        jump(clazz,bundle,isFinish);
    }

    /**
     * The int goes under KEY as an index extra; compare the two-argument int overload, which takes
     * a request code instead.
     */
    protected void jump(Class<?> clazz, int index, boolean isFinish) {
        Bundle bundle = new Bundle() ;
        bundle.putInt(KEY,index);
        jump(clazz,bundle,isFinish);
    }

    protected void jump(Class<?> clazz, boolean isFinish) {
        jump(clazz,"",isFinish);
    }

    protected void jump(Class<?> clazz, String value) {
        jump(clazz,value,false);
    }

    protected void jump(Class<?> clazz) {
        jump(clazz,"",false);
    }

    /**
     * Here the int is a request code for startActivityForResult, not an index extra.
     */
    protected void jump(Class<?> clazz, int requestCode) {
        jump(clazz, null, requestCode);
    }

    protected void jump(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);

    }
}
