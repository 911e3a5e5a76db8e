/*
 * Binds GroupNameActivity's name field and clear icon to its fields by layout id, and sends
 * clear-icon clicks to onViewClicked through a debouncing listener. The icon view is kept so
 * unbind can remove that listener after nulling the fields. A second unbind throws.
 */
package com.drareza.module_im_chat.ui.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class GroupNameActivity_ViewBinding implements Unbinder {
    private GroupNameActivity target;

    private View ivClearView;

    public GroupNameActivity_ViewBinding(GroupNameActivity target) {
        // Looks up the views from the window's decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GroupNameActivity_ViewBinding(final GroupNameActivity target, View source) {
        this.target = target;

        View view;
        target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GroupNameActivity target = this.target;
        // target doubles as the bound flag: once it is null, calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtGroupName = null;
        target.mIvClear = null;

        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
