/*
 * Shows a list of integer operation codes in a dialog and reports the tapped code to a listener.
 * Callers supply the codes with setList and the listener with setListener before showing, because
 * initEventAndData reads mList only once to build the adapter. Both setters return the dialog for
 * chaining. The binding class fills mRecycle, and onStart sizes the window.
 */
package com.drareza.module_im_chat.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import cn.com.pl.base_v2.BaseDialogFragment;
import cn.com.pl.view.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.drareza.module_im_chat.ui.adapter.MsgOperationAdapter;

import java.util.List;

public class MsgOperationDialog extends BaseDialogFragment {
    @BindView(R2.id.recycle)
    RecyclerView mRecycle;
    /**
     * Read only when the adapter is built, so a setList call after that does not change the rows
     * shown.
     */
    private List<Integer> mList;
    private MsgOperationAdapter mAdapter;
    private onMsgOperationListener mListener;

    public MsgOperationDialog setList(List<Integer> list) {
        mList = list;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A 720-px-wide display gives 554 px (554.4 truncated), and the height wraps the list.
            window.setLayout((int) (dm.widthPixels * 0.77), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.module_im_chat_dialog_msg_operation;
    }

    @Override
    protected void initEventAndData() {
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MsgOperationAdapter(mList);
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new SpaceItemDecoration(1));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before forwarding, so a tap with no listener set just closes the
                // dialog.
                dismiss();
                if (mListener != null) {
                    // The code is taken from the adapter's own data at the tapped position, so it
                    // matches the row that was shown.
                    mListener.onMsgOperationClicked(mAdapter.getData().get(position));
                }
            }
        });
    }

    @Override
    protected void initPresenter() {

    }


    public interface onMsgOperationListener {
        void onMsgOperationClicked(int type);
    }

    public MsgOperationDialog setListener(onMsgOperationListener listener) {
        mListener = listener;
        return this;
    }
}
