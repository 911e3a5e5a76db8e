/*
 * Connects WorkReportFragment to its inflated layout. The constructor looks up each view in source
 * by id and stores it in the matching fragment field. It also attaches click listeners to the
 * confirm button and the three cards, and every listener forwards to onViewClicked. unbind
 * reverses this by nulling the fields and removing the listeners; a second call throws. Binding
 * must happen after the layout exists and before fragment code touches a view field, and once
 * unbind has run those fields are null again.
 */
package com.example.module_work_report.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_work_report.R;

public class WorkReportFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the bindings as already cleared.
   */
  private WorkReportFragment target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners without looking
   * them up again.
   */
  private View tvConfirmView;
  private View cardCheckView;
  private View cardBusinessView;
  private View cardProgressView;

  public WorkReportFragment_ViewBinding(final WorkReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, so the layout must contain every bound id.
    target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
    target.tvKaoqinNumber = Utils.findRequiredViewAsType(source, R.id.tv_kaoqin_number, "field 'tvKaoqinNumber'", TextView.class);
    target.tvLaterNumber = Utils.findRequiredViewAsType(source, R.id.tv_later_number, "field 'tvLaterNumber'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.tvAbsence = Utils.findRequiredViewAsType(source, R.id.tv_absence, "field 'tvAbsence'", TextView.class);
    target.tvTaskLog = Utils.findRequiredViewAsType(source, R.id.tv_task_log, "field 'tvTaskLog'", TextView.class);
    target.travelNum = Utils.findRequiredViewAsType(source, R.id.travelNum, "field 'travelNum'", TextView.class);
    target.travelMileage = Utils.findRequiredViewAsType(source, R.id.travelMileage, "field 'travelMileage'", TextView.class);
    target.tvProgressFinancePercent = Utils.findRequiredViewAsType(source, R.id.tv_progress_finance_percent, "field 'tvProgressFinancePercent'", TextView.class);
    target.tvProgressFinance = Utils.findRequiredViewAsType(source, R.id.tv_progress_finance, "field 'tvProgressFinance'", TextView.class);
    target.tvProgressWorkerPercent = Utils.findRequiredViewAsType(source, R.id.tv_progress_worker_percent, "field 'tvProgressWorkerPercent'", TextView.class);
    target.tvProgressWorker = Utils.findRequiredViewAsType(source, R.id.tv_progress_worker, "field 'tvProgressWorker'", TextView.class);
    target.tvProgressOffice = Utils.findRequiredViewAsType(source, R.id.tv_progress_office, "field 'tvProgressOffice'", TextView.class);
    // tv_confirm is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just delivered,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSummaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_summary_title, "field 'tvSummaryTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
    target.etSupport = Utils.findRequiredViewAsType(source, R.id.et_support, "field 'etSupport'", EditText.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    // The cards have no field in the fragment; only their views are kept here, for removing the
    // listeners later.
    view = Utils.findRequiredView(source, R.id.card_check, "method 'onViewClicked'");
    cardCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_business, "method 'onViewClicked'");
    cardBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_progress, "method 'onViewClicked'");
    cardProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkReportFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlLoading = null;
    target.tvKaoqinNumber = null;
    target.tvLaterNumber = null;
    target.tvLeaveTime = null;
    target.tvAbsence = null;
    target.tvTaskLog = null;
    target.travelNum = null;
    target.travelMileage = null;
    target.tvProgressFinancePercent = null;
    target.tvProgressFinance = null;
    target.tvProgressWorkerPercent = null;
    target.tvProgressWorker = null;
    target.tvProgressOffice = null;
    target.tvConfirm = null;
    target.tvSummaryTitle = null;
    target.tvSummary = null;
    target.etSummary = null;
    target.llSummary = null;
    target.tvQuestion = null;
    target.etQuestion = null;
    target.llQuestion = null;
    target.tvSupport = null;
    target.etSupport = null;
    target.llSupport = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    cardCheckView.setOnClickListener(null);
    cardCheckView = null;
    cardBusinessView.setOnClickListener(null);
    cardBusinessView = null;
    cardProgressView.setOnClickListener(null);
    cardProgressView = null;
  }
}
