/*
 * Binds GroupMembersActivity's search field, clear icon and member list to its fields by layout
 * id, and routes clicks on the clear icon to onViewClicked through a debouncing listener. The
 * constructor fills the fields and keeps the icon view, so unbind can later null those fields and
 * detach that listener. unbind may run only once.
 */
package com.drareza.module_im_chat.ui.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareza.module_im_chat.R;

public class GroupMembersActivity_ViewBinding implements Unbinder {
    private GroupMembersActivity target;

    private View ivClearView;

    public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
        // Searches for the views from the window's decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // A missing view throws here, with the field and method names in the message.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupMembersActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mIvClear = null;
        target.mRecycle = null;

        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
