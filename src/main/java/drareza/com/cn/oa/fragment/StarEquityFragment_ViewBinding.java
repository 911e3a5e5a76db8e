/*
 * Connects StarEquityFragment to its inflated layout: the constructor finds the required WebView
 * with id web and assigns it to the fragment, and unbind clears it. Calling unbind a second time
 * throws IllegalStateException.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.tencent.smtt.sdk.WebView;

public class StarEquityFragment_ViewBinding implements Unbinder {
  private StarEquityFragment target;

  public StarEquityFragment_ViewBinding(StarEquityFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    StarEquityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
