/*
 * Binds ChoiceExecutorsActivity's view fields to their layout views by resource ID and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view; the
 * two-argument form takes any root view. unbind nulls its target reference first, so a second call
 * throws IllegalStateException instead of clearing twice.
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

public class ChoiceExecutorsActivity_ViewBinding implements Unbinder {
    private ChoiceExecutorsActivity target;

    public ChoiceExecutorsActivity_ViewBinding(ChoiceExecutorsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceExecutorsActivity_ViewBinding(ChoiceExecutorsActivity target, View source) {
        this.target = target;

        // Each ID is looked up under the given root and cast to the stated class; the quoted field
        // name is the description passed with that lookup.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rcChoiceExecutors = Utils.findRequiredViewAsType(source, R.id.rc_choice_executors, "field 'rcChoiceExecutors'", RecyclerView.class);
        target.rbComplete = Utils.findRequiredViewAsType(source, R.id.rb_complete, "field 'rbComplete'", TextView.class);
        target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
        target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChoiceExecutorsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not use these fields, as each is null.
        target.llBack = null;
        target.llAll = null;
        target.tvToolbarTitle = null;
        target.rcChoiceExecutors = null;
        target.rbComplete = null;
        target.ivAll = null;
        target.mLlConfirm = null;
    }
}
