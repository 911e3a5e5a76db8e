/*
 * ButterKnife binder for the file download screen. It fills the back button, toolbar title, file
 * name, progress bar and progress text fields from the activity's decor view or a given source
 * view. unbind sets all five back to null.
 */
package drareza.com.cn.oa.third;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class FileDownloadDisplayActivity_ViewBinding implements Unbinder {
  private FileDownloadDisplayActivity target;

  public FileDownloadDisplayActivity_ViewBinding(FileDownloadDisplayActivity target) {
    // This uses the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FileDownloadDisplayActivity_ViewBinding(FileDownloadDisplayActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or the view is not of the given
    // class.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    FileDownloadDisplayActivity target = this.target;
    // Bindings are cleared only once, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvToolbarTitle = null;
    target.tvFileName = null;
    target.pbDownload = null;
    target.tvProgress = null;
  }
}
