/*
 * Binds CardQRCodeActivity's views and wires its two buttons. The constructor looks up twelve
 * views by id under a root view. For tv_preserve and tv_send_sms it also keeps the raw view and
 * attaches a debouncing listener that forwards to onViewClicked. unbind nulls every bound field,
 * then detaches those two listeners; it may run only once.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class CardQRCodeActivity_ViewBinding implements Unbinder {
  private CardQRCodeActivity target;

  /**
   * The raw button views are kept so unbind can remove their listeners after the activity's own
   * fields have been nulled.
   */
  private View tvPreserveView;
  private View tvSendSmsView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this runs.
   */
  public CardQRCodeActivity_ViewBinding(CardQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public CardQRCodeActivity_ViewBinding(final CardQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llTailoring = Utils.findRequiredViewAsType(source, R.id.ll_tailoring, "field 'llTailoring'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Looking up the view first and then casting it lets the same object serve both as the field
    // and as the listener host. The message names both the field and the handler that depend on
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_preserve, "field 'tvPreserve' and method 'onViewClicked'");
    target.tvPreserve = Utils.castView(view, R.id.tv_preserve, "field 'tvPreserve'", TextView.class);
    tvPreserveView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not save
    // twice or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardQRCodeActivity target = this.target;
    // A repeated unbind finds the target already null and throws rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llTailoring = null;
    target.tvToolbarTitle = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvPost = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvPreserve = null;
    target.tvSendSms = null;
    target.ivQRCode = null;

    // The listeners are detached through the kept views, because the matching target fields were
    // nulled just above.
    tvPreserveView.setOnClickListener(null);
    tvPreserveView = null;
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
  }
}
