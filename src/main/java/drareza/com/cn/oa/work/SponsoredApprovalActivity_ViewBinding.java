/*
 * Connects a SponsoredApprovalActivity's fields to the views of its current layout and later cuts
 * those links again. The constructor looks up each view by resource id with ButterKnife's
 * Utils.findRequiredViewAsType and stores it in the activity's field, and unbind sets every one of
 * those fields back to null. It must be created after the activity's content view is set, and
 * unbind may be called only once.
 */
package drareza.com.cn.oa.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class SponsoredApprovalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind call uses that to detect
   * that the bindings are already gone.
   */
  private SponsoredApprovalActivity target;

  /**
   * Uses the window's decor view as the root of every lookup, so the activity's layout must
   * already be inflated into the window when this runs.
   */
  public SponsoredApprovalActivity_ViewBinding(SponsoredApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found under source or the view is not the named class; the
   * quoted field text is only used in that error message.
   */
  public SponsoredApprovalActivity_ViewBinding(SponsoredApprovalActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcCopyForMeList = Utils.findRequiredViewAsType(source, R.id.rc_copy_for_me_list, "field 'rcCopyForMeList'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The resource id, not the field name, decides which view a field gets: ivRightIcon receives
    // the LinearLayout with id ll_search.
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'ivRightIcon'", LinearLayout.class);
    // llSearch is filled from the ll_task_search view, not from ll_search.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_task_search, "field 'llSearch'", LinearLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mLlTask'", LinearLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mRcTaskLevel = Utils.findRequiredViewAsType(source, R.id.rc_task_level, "field 'mRcTaskLevel'", RecyclerView.class);
    target.mRcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'mRcTaskList'", RecyclerView.class);
    target.mRcWorkList = Utils.findRequiredViewAsType(source, R.id.rc_work_list, "field 'mRcWorkList'", RecyclerView.class);
    target.mLlTaskMenu = Utils.findRequiredViewAsType(source, R.id.ll_task_menu, "field 'mLlTaskMenu'", LinearLayout.class);
    target.mRcTaskTime = Utils.findRequiredViewAsType(source, R.id.rc_task_time, "field 'mRcTaskTime'", RecyclerView.class);
    target.mLlTimeMenu = Utils.findRequiredViewAsType(source, R.id.ll_time_menu, "field 'mLlTimeMenu'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLlMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_menu_container, "field 'mLlMenuContainer'", LinearLayout.class);
    target.mRcTask = Utils.findRequiredViewAsType(source, R.id.rc_task, "field 'mRcTask'", RecyclerView.class);
  }

  /**
   * Clears this.target before the fields, so a repeated call fails on the null check instead of
   * running again.
   */
  @Override
  public void unbind() {
    SponsoredApprovalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views once it no longer uses
    // them.
    target.llBack = null;
    target.tvToolbarTitle = null;
    target.rcCopyForMeList = null;
    target.refreshNoticeManager = null;
    target.editSearch = null;
    target.tvCancel = null;
    target.ivRightIcon = null;
    target.llSearch = null;
    target.mLlMenu = null;
    target.mLlTask = null;
    target.mLlTime = null;
    target.mTvTaskTitle = null;
    target.mTvTimeTitle = null;
    target.mRcTaskLevel = null;
    target.mRcTaskList = null;
    target.mRcWorkList = null;
    target.mLlTaskMenu = null;
    target.mRcTaskTime = null;
    target.mLlTimeMenu = null;
    target.mTvConfirm = null;
    target.mLlMenuContainer = null;
    target.mRcTask = null;
  }
}
