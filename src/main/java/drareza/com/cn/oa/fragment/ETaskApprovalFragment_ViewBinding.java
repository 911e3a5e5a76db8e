/*
 * Binds an ETaskApprovalFragment's four grids and four header text views from a root view, and
 * routes clicks on the headers to onViewClicked. The constructor does all the binding and keeps
 * the fragment and the clicked views. unbind then clears the fragment's fields and removes the
 * listeners. It can run only once per binding instance.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import drareza.com.cn.oa.widget.MGridView;

public class ETaskApprovalFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as the sign that the bindings are
     * already cleared.
     */
    private ETaskApprovalFragment target;

    /**
     * The four header views are kept so that unbind can detach their click listeners without
     * looking them up again.
     */
    private View view2131297265;
    private View view2131297453;
    private View view2131297513;
    private View view2131297271;

    public ETaskApprovalFragment_ViewBinding(final ETaskApprovalFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not an
        // MGridView; the description string names the field in that error.
        target.gvFirst = Utils.findRequiredViewAsType(source, R.id.gv_first, "field 'gvFirst'", MGridView.class);
        target.gvSecond = Utils.findRequiredViewAsType(source, R.id.gv_second, "field 'gvSecond'", MGridView.class);
        target.gvThird = Utils.findRequiredViewAsType(source, R.id.gv_third, "field 'gvThird'", MGridView.class);
        target.gvFourth = Utils.findRequiredViewAsType(source, R.id.gv_fourth, "field 'gvFourth'", MGridView.class);
        // tv_first both fills mTvFirst and gets a click listener, so the description names the
        // field and the method. The same pattern repeats for the other three headers.
        view = Utils.findRequiredView(source, R.id.tv_first, "field 'mTvFirst' and method 'onViewClicked'");
        target.mTvFirst = Utils.castView(view, R.id.tv_first, "field 'mTvFirst'", TextView.class);
        view2131297265 = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so one burst
        // of taps toggles a grid only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_second, "field 'mTvSecond' and method 'onViewClicked'");
        target.mTvSecond = Utils.castView(view, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        view2131297453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_third, "field 'mTvThird' and method 'onViewClicked'");
        target.mTvThird = Utils.castView(view, R.id.tv_third, "field 'mTvThird'", TextView.class);
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fourth, "field 'mTvFourth' and method 'onViewClicked'");
        target.mTvFourth = Utils.castView(view, R.id.tv_fourth, "field 'mTvFourth'", TextView.class);
        view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ETaskApprovalFragment target = this.target;
        // The target is cleared before the fields are released, so a second unbind call throws
        // instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvFirst = null;
        target.gvSecond = null;
        target.gvThird = null;
        target.gvFourth = null;
        target.mTvFirst = null;
        target.mTvSecond = null;
        target.mTvThird = null;
        target.mTvFourth = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the fragment through target.
        view2131297265.setOnClickListener(null);
        view2131297265 = null;
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
        view2131297513.setOnClickListener(null);
        view2131297513 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
    }
}
