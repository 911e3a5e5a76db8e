/*
 * Fills NewsFragment's list and swipe-refresh fields from views found by id in the layout root,
 * and clears both on unbind.
 */
package drareza.com.cn.oa.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception naming the field.
    target.rcNews = Utils.findRequiredViewAsType(source, R.id.rc_news, "field 'rcNews'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // unbind works once; after that target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcNews = null;
    target.refreshNoticeManager = null;
  }
}
