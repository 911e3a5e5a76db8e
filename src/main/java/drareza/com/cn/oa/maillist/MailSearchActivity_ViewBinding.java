/*
 * Finds the search box, the cancel text and the result list in a source view and stores them in a
 * MailSearchActivity, throwing if any id is missing or of the wrong type. unbind nulls those
 * fields again and may run only once.
 */
package drareza.com.cn.oa.maillist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class MailSearchActivity_ViewBinding implements Unbinder {
  private MailSearchActivity target;

  public MailSearchActivity_ViewBinding(MailSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailSearchActivity_ViewBinding(MailSearchActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rcMailSearchList = Utils.findRequiredViewAsType(source, R.id.rc_mail_search_list, "field 'rcMailSearchList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MailSearchActivity target = this.target;
    // A second call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.tvCancel = null;
    target.rcMailSearchList = null;
  }
}
