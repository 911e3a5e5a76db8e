/*
 * Finds each annotated view of SubTaskCatalogActivity under a root view and stores it in the
 * matching activity field; unbind sets those fields back to null. The one-argument constructor
 * uses the window's decor view as that root. The binding keeps a reference to the activity until
 * unbind runs, and unbind may run only once.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class SubTaskCatalogActivity_ViewBinding implements Unbinder {
  private SubTaskCatalogActivity target;

  public SubTaskCatalogActivity_ViewBinding(SubTaskCatalogActivity target) {
    // The required lookups below only succeed if the activity's content view is already set, since
    // they search under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubTaskCatalogActivity_ViewBinding(SubTaskCatalogActivity target, View source) {
    this.target = target;

    target.rcTaskPath = Utils.findRequiredViewAsType(source, R.id.rc_task_path, "field 'rcTaskPath'", RecyclerView.class);
    // iv_back comes from cn.com.pl.R, matching the activity's annotation, while every other id
    // comes from cn.com.drareza.oa.R.
    target.ivBack = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
    target.tvTaskLevel = Utils.findRequiredViewAsType(source, R.id.tv_task_level, "field 'tvTaskLevel'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rcTaskLevel = Utils.findRequiredViewAsType(source, R.id.rc_task_level, "field 'rcTaskLevel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubTaskCatalogActivity target = this.target;
    // target is cleared just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTaskPath = null;
    target.ivBack = null;
    target.rcTaskList = null;
    target.tvTaskLevel = null;
    target.tvTaskNum = null;
    target.llTop = null;
    target.rcTaskLevel = null;
  }
}
