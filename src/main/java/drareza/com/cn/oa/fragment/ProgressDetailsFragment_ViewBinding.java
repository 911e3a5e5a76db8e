/*
 * Binds ProgressDetailsFragment's nine @BindView fields (three rows of percent text, bar and name)
 * by id from the inflated view, and nulls them on unbind. Every lookup is required, so each id
 * must exist in the layout with the declared widget type, or construction fails before the
 * fragment can use the views.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class ProgressDetailsFragment_ViewBinding implements Unbinder {
    private ProgressDetailsFragment target;

    public ProgressDetailsFragment_ViewBinding(ProgressDetailsFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description that the binding library puts into its error
        // message if the view is missing or has the wrong type.
        target.tvProgressOne = Utils.findRequiredViewAsType(source, R.id.tv_progress_one, "field 'tvProgressOne'", TextView.class);
        target.pbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'pbOne'", ProgressBar.class);
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
        target.tvProgressTwo = Utils.findRequiredViewAsType(source, R.id.tv_progress_two, "field 'tvProgressTwo'", TextView.class);
        target.pbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'pbTwo'", ProgressBar.class);
        target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
        target.tvProgressThree = Utils.findRequiredViewAsType(source, R.id.tv_progress_three, "field 'tvProgressThree'", TextView.class);
        target.pbThree = Utils.findRequiredViewAsType(source, R.id.pb_three, "field 'pbThree'", ProgressBar.class);
        target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgressDetailsFragment target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields of a
        // fragment that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view references are dropped so they are not held after unbinding.
        target.tvProgressOne = null;
        target.pbOne = null;
        target.tvNameOne = null;
        target.tvProgressTwo = null;
        target.pbTwo = null;
        target.tvNameTwo = null;
        target.tvProgressThree = null;
        target.pbThree = null;
        target.tvNameThree = null;
    }
}
