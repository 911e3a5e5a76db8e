/*
 * Binds MyTaskActivity's expandable list, loading frame and toolbar title from the layout, and
 * clears them on unbind.
 */
package drareza.com.cn.oa.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;
import cn.com.pl.view.CustomExpandListview;

/**
 * Keeps the activity until unbind; null afterwards marks the bindings as cleared.
 */
public class MyTaskActivity_ViewBinding implements Unbinder {
    private MyTaskActivity target;

    @UiThread
    public MyTaskActivity_ViewBinding(MyTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTaskActivity_ViewBinding(MyTaskActivity target, View source) {
        this.target = target;

        // The list view must be a CustomExpandListview, otherwise the lookup throws
        // IllegalStateException.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", CustomExpandListview.class);
        target.mFlLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'mFlLoading'", FrameLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyTaskActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.mFlLoading = null;
        target.tvToolbarTitle = null;
    }
}
