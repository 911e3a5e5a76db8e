/*
 * An activity base that ties a presenter, a layout, status bar styling and one loading dialog to
 * the activity's create and destroy steps. onCreate styles the status bar and takes the presenter
 * from getChildPresenter. If getLayoutId is nonzero, it then inflates the layout, binds views and
 * runs initView, initListener and initData in that order. After that it forces portrait unless
 * landscape was requested, registers with ActivityManage and sets pan soft input. showLoading and
 * refreshView open and close the shared dialog, and onDestroy undoes the dialog, the presenter and
 * the registration. getResources pins the font scale so text size ignores the system setting.
 */
package cn.com.pl.base.baseView;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.com.pl.ActivitySupport;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.dialog.LoadingDialog;
import cn.com.pl.util.ActivityManage;
import cn.com.pl.util.StatusBarContentColor;

import com.github.zackratos.ultimatebar.UltimateBar;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * @description: 基类
 */
public class BaseActivity<T extends BasePresenter> extends ActivitySupport implements View.OnClickListener,BaseView {
    //子类Presenter
    protected T mPresenter;
    /**
     * Built lazily by showLoading and reused after that; onDestroy dismisses it and drops the
     * reference.
     */
    private Dialog dialog;

    protected Map<String, String> params;



    /**
     * Any refresh result closes the loading dialog if one is showing; if no dialog was ever
     * created, this does nothing.
     */
    @Override
    public void refreshView(String message, BasePresenter.RequestMode requestMode) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showLoading(String message, BasePresenter.RequestMode requestMode) {
        // Only the FRIST mode shows the dialog; calls with any other mode change nothing here.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            if (dialog == null) {
                dialog = new LoadingDialog(this);
            }
            if (!dialog.isShowing()) {
                dialog.show();//when dialog on show should no show again
            }
        }
    }


    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar();
        // The hook is called twice, so a subclass that builds a new presenter on each call leaves
        // the second instance in mPresenter; with the default null, mPresenter stays null.
        if (getChildPresenter() != null) {
            mPresenter = getChildPresenter();
        }
        // A zero id, which is the default, skips inflation, binding and all three init hooks;
        // binding must come after the content view is set, because bindings look views up in it.
        if (getLayoutId() != 0) {
            setCustomContentView(getLayoutId());

            ButterKnife.bind(this);

            initView();
            initListener();
            initData();
        }

        // Any requested orientation other than landscape, including unspecified, is replaced by
        // portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Registered here and removed in onDestroy, so the ActivityManage stack follows the
        // activity's lifetime.
        ActivityManage.push(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    @CallSuper
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its side effect of resetting the font scale; its return
        // value is discarded.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);

    }
    //设置字体大小不随系统字体大小的更改而更改
    @Override
    public Resources getResources() {
        // With a large system font, for example fontScale 1.15, the configuration is reset to
        // defaults (fontScale 1) on this Resources object before it is returned. setToDefaults
        // resets every configuration field, not only the font scale.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale!=1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
    /**
     * This and the other empty view callbacks are no-op defaults that subclasses override as
     * needed.
     */
    @Override
    public void showRefreshFinish(List date, String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void loadMoreFinish(List date, String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showEmptyView(String img, String message, BasePresenter.RequestMode requestMode) {

    }
    @Override
    public void hasNoMoreDate(String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void showNetError(String message, BasePresenter.RequestMode requestMode){

    }

    @Override
    public void showToastError(String message, BasePresenter.RequestMode requestMode) {

    }

    @Override
    public void actionExitCode(String message) {

    }

    /**
     * The default null means no presenter, and onDestroy then skips presenter teardown.
     */
    protected T getChildPresenter() {
        return null;
    }

    public void initView() { }

    public void initListener() { }

    public void initData() { }
    /**
     * 设置加载布局
     *
     * @param layoutId layoutId
     */

    public void setCustomContentView(int layoutId) {
        // With a null parent, the root's layout attributes from the XML have no parent to apply
        // to; setContentView(View) then gives it match-parent size.
        View v = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(v);
    }

    public int getLayoutId() {
        return 0 ;
    }

    protected int getStatusBarColor() {
        return -1;
    }

    protected void setStatusBar() {
        // Makes the status bar immersive with no background drawables and leaves the navigation
        // bar unchanged, then sets the status bar text color.
        UltimateBar.Companion.with(this)
                .statusDark(false)
                .statusDrawable2(null)
                .applyNavigation(false)
                .navigationDark(false)
                .navigationDrawable2(null)
                .create()
                .immersionBar();
        StatusBarContentColor.setStatusTextColor(this, true, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 通过反射去掉状态栏的半透明遮罩
            try {
                // A missing class or field on a given system build is swallowed, and the overlay
                // then stays.
                Field field = Class.forName("com.android.internal.policy.DecorView")
                        .getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
    }

    private boolean isLightColor(@ColorInt int color) {
        // Luminance at or above 0.5 counts as light, for example white (1.0) is light and black
        // (0.0) is dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 沉浸式状态栏
     */
    public void setImmersive() {
        // Net effect: FLAG_TRANSLUCENT_STATUS ends up set and the status bar color is transparent
        // on API 21+. On API 23+ the last setSystemUiVisibility replaces the whole value, so only
        // the light status bar flag stays. The soft input mode becomes always hidden, which
        // replaces the pan mode set in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                window.setStatusBarColor(Color.TRANSPARENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
            getWindow().setSoftInputMode(softInputMode);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * 设置状态栏透明
     *
     * @param on Is on.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent status bit is toggled; all other window flags are kept, and
        // setAttributes applies the change.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first, then the presenter is released, then the activity is
        // removed from ActivityManage, and only then super runs.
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
        ActivityManage.remove(this);
        super.onDestroy();
    }
    /**
     * The default returns null; subclasses supply request parameters for a page index.
     */
    protected Map<String, String> getRequestParams(String pageIndex) {
        return null;
    }

}
