/*
 * ButterKnife binder for the file display screen. It is built with the activity, using its decor
 * view as the source, or with a given view. It fills the back button, toolbar title and web view
 * fields, and unbind sets them back to null.
 */
package drareza.com.cn.oa.third;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileDisplayActivity_ViewBinding(FileDisplayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the source or the view has another type.
    // The string names the field in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    FileDisplayActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.mWebView = null;
  }
}
