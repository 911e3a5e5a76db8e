/*
 * Looks up CommentActivity's six bound views by id in the given root and assigns them to its
 * fields; unbind clears them all and refuses a second call.
 */
package drareza.com.cn.oa.maillist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The single-argument form searches the activity window's decor view, so every id must be
    // present in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing or the
    // view is not of the requested class.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // iv_back is looked up in the cn.com.pl R class, as the field's annotation in CommentActivity
    // declares. The other ids come from cn.com.drareza.oa.R.
    target.ivBack = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Setting target to null first makes any later unbind call fail at this check instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.ivBack = null;
    target.etComment = null;
  }
}
