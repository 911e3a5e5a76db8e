/*
 * Binds InviteCodeShareActivity's code label and mobile field, and routes clicks on tv_share to
 * onViewClicked. unbind undoes both.
 */
package drareza.com.cn.oa.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class InviteCodeShareActivity_ViewBinding implements Unbinder {
  private InviteCodeShareActivity target;

  /**
   * The share view is kept so that unbind can remove its listener.
   */
  private View shareView;

  public InviteCodeShareActivity_ViewBinding(InviteCodeShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeShareActivity_ViewBinding(InviteCodeShareActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first one's
    // handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteCodeShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCode = null;
    target.mEtMobile = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are
    // cleared.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
