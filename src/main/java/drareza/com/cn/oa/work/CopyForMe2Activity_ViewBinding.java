/*
 * Connects CopyForMe2Activity's view fields to the views in a layout and clears them again. The
 * constructor looks up each id in the source view and assigns it to the matching field;
 * Utils.findRequiredViewAsType throws if a view is missing or has a different type, naming the
 * field in the message. unbind nulls every field, and a second call throws because target is
 * already null.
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

public class CopyForMe2Activity_ViewBinding implements Unbinder {
  private CopyForMe2Activity target;

  public CopyForMe2Activity_ViewBinding(CopyForMe2Activity target) {
    // With no source given, the activity window's decor view is searched, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CopyForMe2Activity_ViewBinding(CopyForMe2Activity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rcCopyForMeList = Utils.findRequiredViewAsType(source, R.id.rc_copy_for_me_list, "field 'rcCopyForMeList'", RecyclerView.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The field named ivRightIcon is bound to R.id.ll_search, and llSearch is bound to
    // R.id.ll_task_search.
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'ivRightIcon'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_task_search, "field 'llSearch'", LinearLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mLlTask'", LinearLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mRcTaskLevel = Utils.findRequiredViewAsType(source, R.id.rc_task_level, "field 'mRcTaskLevel'", RecyclerView.class);
    target.mRcWorkList = Utils.findRequiredViewAsType(source, R.id.rc_work_list, "field 'mRcWorkList'", RecyclerView.class);
    target.mLlTaskMenu = Utils.findRequiredViewAsType(source, R.id.ll_task_menu, "field 'mLlTaskMenu'", LinearLayout.class);
    target.mRcTaskTime = Utils.findRequiredViewAsType(source, R.id.rc_task_time, "field 'mRcTaskTime'", RecyclerView.class);
    target.mLlTimeMenu = Utils.findRequiredViewAsType(source, R.id.ll_time_menu, "field 'mLlTimeMenu'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLlMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_menu_container, "field 'mLlMenuContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CopyForMe2Activity target = this.target;
    // Clearing target first makes any later unbind call fail with this exception instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the activity must not touch these
    // views after unbind.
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
    target.mRcWorkList = null;
    target.mLlTaskMenu = null;
    target.mRcTaskTime = null;
    target.mLlTimeMenu = null;
    target.mTvConfirm = null;
    target.mLlMenuContainer = null;
  }
}
