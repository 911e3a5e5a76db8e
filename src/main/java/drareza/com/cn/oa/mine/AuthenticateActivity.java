/*
 * Checks the user's identity with an SMS code before opening the salary sheet screen. The phone
 * number is read from shared preferences and shown with spaces. A throttled tap on the get-code
 * text asks the presenter to send a code, and on success a countdown starts and the keyboard
 * opens. Once the code field reports complete input, the code goes to the presenter for checking,
 * and on success the salary sheet opens and this screen closes.
 */
package drareza.com.cn.oa.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.CountDownUtil;
import cn.com.pl.view.VerificationAction;
import cn.com.pl.view.VerificationCodeEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jakewharton.rxbinding3.view.RxView;

import drareza.com.cn.oa.mine.contract.GetCodeContract;
import drareza.com.cn.oa.mine.persenter.GetCodePresenter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 短信获取验证码页面
 */

public class AuthenticateActivity extends BaseHeaderActivity<GetCodePresenter> implements GetCodeContract.View,
    VerificationAction.OnVerificationCodeChangedListener {

  @BindView(R.id.tv_mobile)
  TextView mTvMobile;
  @BindView(R.id.et_code)
  VerificationCodeEditText mEtCode;
  @BindView(R.id.tv_get_code)
  TextView mTvGetCode;
  @BindView(cn.com.pl.R.id.ll_root)
  LinearLayout mLlRoot;

  /**
   * Phone number read from shared preferences under "userMobile". It is sent with both the
   * send-code and check-code requests.
   */
  private String mMobile;
  private boolean hasGetCode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_authenticate;
  }

  @Override
  protected void initHeader(TextView toLeftView, TextView toTitleView, TextView toRightView) {
    toTitleView.setText("身份验证");
  }

  @Override
  protected void initPresenter() {
    mPresenter = new GetCodePresenter();
  }

  @Override
  protected void onViewCreated() {
    mMobile = SpfManager.getString(mContext, "userMobile", "");
    // An empty number leaves the mobile text unset and only shows a toast. The screen stays open.
    if (TextUtils.isEmpty(mMobile)) {
      showToast("号码为空，请重新登录");
      return;
    }
    mTvMobile.setText(getSpaceMobile(mMobile));
  }

  /**
   * 获取验证码
   */
  private void getMsgCode() {
    // Sends the stored number with smsType "4". The same type is used again by veryCode.
    HashMap<String, String> params = new HashMap<>();
    params.put("mobile", mMobile);
    params.put("smsType", "4");
    showLoadingDialog("正在获取验证码..", true);
    mPresenter.getMsgCode(params);
  }

  /**
   * Inserts a space after the third character and then at index 8 of the already-lengthened
   * string. For example, "13812345678" becomes "138 12345678" and then "138 1234 5678". The input
   * needs at least seven characters, or the second insert throws StringIndexOutOfBoundsException.
   */
  public String getSpaceMobile(String s) {
    StringBuilder sb = new StringBuilder(s);
    sb.insert(3, " ");
    sb.insert(8, " ");
    return sb.toString();
  }

  /**
   * 验证验证码
   */
  private void veryCode(String s) {
    HashMap<String, String> params = new HashMap<>();
    params.put("mobile", mMobile);
    params.put("smsType", "4");
    params.put("smsCode", s);
    showLoadingDialog("验证码校验中..", true);
    mPresenter.veryCode(params);
  }

  @Override
  protected void initEventAndData() {
    // throttleFirst lets only the first tap in each one-second window through, so quick double
    // taps send a single request. The subscription is also bound to the lifecycle and registered
    // with addDisposable.
    addDisposable(RxView.clicks(mTvGetCode)
        .throttleFirst(1, TimeUnit.SECONDS)
        .compose(bindToLifecycle())
        .subscribe(unit -> getMsgCode()));
    mEtCode.setOnVerificationCodeChangedListener(this);
  }

  @Override
  public void actionGetCodeSuccess() {
    showToast("验证码获取成功,请注意查收短信");
    // Starts the countdown on the get-code text. The 500 ms delay before showing the keyboard
    // gives the field time to take focus.
    CountDownUtil.countDownTimer(mTvGetCode);
    new Handler().postDelayed(() -> {
      KeyboardUtils.showSoftInput(mEtCode);
    }, 500);
  }

  @Override
  public void actionVeryCodeSuccess() {
    // After 100 ms the keyboard is hidden, the salary sheet is started, and this screen is closed
    // through the back handler.
    new Handler().postDelayed(() -> {
      KeyboardUtils.hideSoftInput(mEtCode);
      startActivity(new Intent(mContext, SalarySheetActivity.class));
      onBackPressedSupport();
    }, 100);
  }

  @Override
  public void onBackPressedSupport() {
    // Hides the keyboard before the normal back handling, so it does not stay open over the
    // previous screen.
    KeyboardUtils.hideSoftInput(mEtCode);
    super.onBackPressedSupport();
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }

  @Override
  public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void onInputCompleted(CharSequence s) {
    // Reached through the listener set in initEventAndData. The full entered code is sent for
    // checking with no local validation.
    veryCode(s.toString());
  }

}
