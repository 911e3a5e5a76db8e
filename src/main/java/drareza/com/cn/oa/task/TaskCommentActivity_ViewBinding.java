/*
 * Binds TaskCommentActivity's four views by id from the window's decor view or a given root.
 * unbind nulls them and the activity reference, and calling it twice throws IllegalStateException.
 */
package drareza.com.cn.oa.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class TaskCommentActivity_ViewBinding implements Unbinder {
  private TaskCommentActivity target;

  /**
   * The content view must be set before construction, because lookups start from the decor view.
   */
  public TaskCommentActivity_ViewBinding(TaskCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCommentActivity_ViewBinding(TaskCommentActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // Throws if et_comment is absent or is not an EditText, so the layout must provide it.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    TaskCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.etComment = null;
  }
}
