/*
 * Looks up the nine views of NewTaskActivity in the window's view tree and assigns them to its
 * fields, and unbind sets those fields back to null. No click listeners are set here, because the
 * activity registers its own in initListener.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class NewTaskActivity_ViewBinding implements Unbinder {
  private NewTaskActivity target;

  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    // The window decor view is the root from which every view below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public NewTaskActivity_ViewBinding(NewTaskActivity target, View source) {
    this.target = target;

    // The back icon id comes from cn.com.pl.R, while the other ids come from cn.com.drareza.oa.R.
    // findRequiredViewAsType throws if a view is missing or has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_more, "field 'tvMore'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.et_content, "field 'etContent'", EditText.class);
    target.llTaskType = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_task_type, "field 'llTaskType'", LinearLayout.class);
    target.rcTaskPath = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_task_path, "field 'rcTaskPath'", RecyclerView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
  }

  @Override
  public void unbind() {
    NewTaskActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that even one unbind call can only run once.
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvMore = null;
    target.etTitle = null;
    target.etContent = null;
    target.llTaskType = null;
    target.rcTaskPath = null;
    target.tvTaskType = null;
  }
}
