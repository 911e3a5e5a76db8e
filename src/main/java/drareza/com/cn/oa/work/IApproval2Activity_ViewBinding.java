/*
 * Looks up the views of IApproval2Activity by id, assigns them to its fields, and nulls them again
 * in unbind. The one-argument constructor searches the activity's window decor view, and the other
 * accepts any root view. Apart from the back control, list, refresh and search views, it binds a
 * radio group with two buttons and a menu area made of containers, title texts, several recyclers
 * and a confirm text. Each field appears once in the constructor and once in unbind, in the same
 * order.
 */
package drareza.com.cn.oa.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pl.R;

public class IApproval2Activity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as released.
   */
  private IApproval2Activity target;

  public IApproval2Activity_ViewBinding(IApproval2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws, naming the field, if its id is missing from the layout or the view has
   * another type, so the layout must contain each id below with a matching view class.
   */
  public IApproval2Activity_ViewBinding(IApproval2Activity target, View source) {
    this.target = target;

    // This id comes from cn.com.pl.R, the unqualified import, while every other id here comes from
    // cn.com.drareza.oa.R. The llBack field must be typed to accept an ImageView.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'llBack'", ImageView.class);
    // From here on each id is written with the full cn.com.drareza.oa.R qualifier.
    target.rcCopyForMeList = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_copy_for_me_list, "field 'rcCopyForMeList'", RecyclerView.class);
    target.mRcTask = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_task, "field 'mRcTask'", RecyclerView.class);
    target.rgItem = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rg_item, "field 'rgItem'", RadioGroup.class);
    target.rbNotApproved = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rb_not_approved, "field 'rbNotApproved'", RadioButton.class);
    target.rbApproved = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rb_approved, "field 'rbApproved'", RadioButton.class);
    target.refreshNoticeManager = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
    // The field names and ids differ here: ivRightIcon receives the ll_search view as a
    // LinearLayout, and llSearch receives ll_task_search, so the ids decide which views these
    // fields hold.
    target.ivRightIcon = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_search, "field 'ivRightIcon'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_task_search, "field 'llSearch'", LinearLayout.class);
    // The following bindings cover the menu area: its containers, the task and time title texts,
    // the recyclers inside it and the confirm text.
    target.mLlMenu = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_task, "field 'mLlTask'", LinearLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvTaskTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_task_title, "field 'mTvTaskTitle'", TextView.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mRcTaskLevel = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_task_level, "field 'mRcTaskLevel'", RecyclerView.class);
    target.mRcTaskList = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_task_list, "field 'mRcTaskList'", RecyclerView.class);
    target.mRcWorkList = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_work_list, "field 'mRcWorkList'", RecyclerView.class);
    target.mLlTaskMenu = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_task_menu, "field 'mLlTaskMenu'", LinearLayout.class);
    target.mRcTaskTime = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rc_task_time, "field 'mRcTaskTime'", RecyclerView.class);
    target.mLlTimeMenu = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_time_menu, "field 'mLlTimeMenu'", LinearLayout.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mLlMenuContainer = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_menu_container, "field 'mLlMenuContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IApproval2Activity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor bound, so the activity stops referencing its views; any
    // binding added to the constructor needs a matching null assignment here.
    target.llBack = null;
    target.rcCopyForMeList = null;
    target.mRcTask = null;
    target.rgItem = null;
    target.rbNotApproved = null;
    target.rbApproved = null;
    target.refreshNoticeManager = null;
    target.ivRightIcon = null;
    target.editSearch = null;
    target.tvCancel = null;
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
  }
}
