/*
 * Binds the search screen's views to the activity's fields and releases them again. The
 * constructor looks up each view by its layout id and assigns it into the matching field on the
 * activity. unbind() clears the activity reference and then nulls every field it filled. The
 * layout must be inflated before the constructor runs, and unbind may run only once.
 */
package drareza.com.cn.oa.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

/**
 * Holds the bound activity until unbind; a null target means the binding has been released.
 */
public class TaskSearchActivity_ViewBinding implements Unbinder {
    private TaskSearchActivity target;

    /**
     * Searches under the window's decor view, so the activity's content view must already be set.
     */
    public TaskSearchActivity_ViewBinding(TaskSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class fails the lookup with an exception naming the
     * quoted field, so the layout must keep every id here.
     */
    public TaskSearchActivity_ViewBinding(TaskSearchActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.tvRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_right_txt, "field 'tvRightTxt'", TextView.class);
        // The two underline views use findRequiredView without a cast because their fields are
        // plain View.
        target.vRightLine = Utils.findRequiredView(source, R.id.v_right_line, "field 'vRightLine'");
        target.rlRightTab = Utils.findRequiredViewAsType(source, R.id.rl_right_tab, "field 'rlRightTab'", RelativeLayout.class);
        target.tvLeftTxt = Utils.findRequiredViewAsType(source, R.id.tv_left_txt, "field 'tvLeftTxt'", TextView.class);
        target.vLeftLine = Utils.findRequiredView(source, R.id.v_left_line, "field 'vLeftLine'");
        target.rlLeftTab = Utils.findRequiredViewAsType(source, R.id.rl_left_tab, "field 'rlLeftTab'", RelativeLayout.class);
        target.rcTaskSearch = Utils.findRequiredViewAsType(source, R.id.rc_task_search, "field 'rcTaskSearch'", RecyclerView.class);
        target.rcPersonSearch = Utils.findRequiredViewAsType(source, R.id.rc_person_search, "field 'rcPersonSearch'", RecyclerView.class);
        target.refreshNoticeManager = Utils.findRequiredViewAsType(source, R.id.refresh_notice_manager, "field 'refreshNoticeManager'", SwipeRefreshLayout.class);
        target.llPersonRc = Utils.findRequiredViewAsType(source, R.id.ll_person_rc, "field 'llPersonRc'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind call throw at the null
        // check.
        TaskSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.editSearch = null;
        target.tvRightTxt = null;
        target.vRightLine = null;
        target.rlRightTab = null;
        target.tvLeftTxt = null;
        target.vLeftLine = null;
        target.rlLeftTab = null;
        target.rcTaskSearch = null;
        target.rcPersonSearch = null;
        target.refreshNoticeManager = null;
        target.llPersonRc = null;
    }
}
