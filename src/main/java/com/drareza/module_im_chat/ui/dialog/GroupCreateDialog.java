/*
 * Asks for a group name and passes the trimmed name to a listener the caller sets. The binding
 * class connects the name field and both buttons to onViewClicked. onStart sizes the window each
 * time the dialog starts. setListener returns the dialog so it can be chained before showing.
 */
package com.drareza.module_im_chat.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseDialogFragment;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;

public class GroupCreateDialog extends BaseDialogFragment {

    @BindView(R2.id.et_name)
    EditText mEtName;
    /**
     * Optional; when null, a valid confirm simply closes the dialog.
     */
    private OnGroupCreateConfirmListener mListener;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.tv_confirm)
    TextView mTvConfirm;


    public interface OnGroupCreateConfirmListener {
        void onGroupCreate(String name);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.module_im_chat_dialog_group_create;
    }


    /**
     * Both buttons dismiss the dialog first, and only confirm continues. A name such as "   "
     * trims to empty, shows a toast and returns, so the listener never receives a blank name.
     */
    @OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        dismiss();
        if (id == R.id.tv_confirm) {
            String trim = mEtName.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                showToast("群名不能为空！");
                return;
            }
            if (mListener != null) {
                mListener.onGroupCreate(trim);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Width is 77% of the screen width, truncated to int: a 1080-px display gives 831 px.
            // Height follows the content, and the transparent background lets the layout draw its
            // own frame.
            window.setLayout((int) (dm.widthPixels * 0.77), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public GroupCreateDialog setListener(OnGroupCreateConfirmListener listener) {
        mListener = listener;
        return this;
    }
}
