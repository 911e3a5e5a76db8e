/*
 * Shows a list of strings as tappable rows in a bottom dialog. Tapping a row reports its adapter
 * position to the listener and then closes the dialog, while the cancel view only closes it. The
 * setters return this so they can be chained. The list is handed to the adapter once, when
 * initEventAndData runs, but the listener is read only at tap time.
 */
package cn.com.pl.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.R;
import cn.com.pl.base_v2.BaseAdapter;
import cn.com.pl.base_v2.BaseDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseBottomOptionsDialog extends BaseDialogFragment {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    private List<String> mList;

    private MyAdapter mAdapter;

    /**
     * The list is stored as given, and rows come from whatever mList holds when initEventAndData
     * builds the adapter, so this must be called before then.
     */
    public BaseBottomOptionsDialog setList(List<String> list) {
        mList = list;
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_base_bottom;
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        // Vertical and not reversed, so rows appear top to bottom in list order.
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mAdapter = new MyAdapter(mList);
        mRecycle.setAdapter(mAdapter);
        mRecycle.addItemDecoration(new SpaceItemDecoration(1));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener is allowed, and the tap then only closes the dialog; position is
                // the tapped row's adapter position.
                if (mListener != null) {
                    mListener.onOptionSelected(position);
                }
                dismiss();
            }
        });
    }

    /**
     * Binds each string to the tv_content text of one row layout.
     */
    private class MyAdapter extends BaseAdapter<String> {

        public MyAdapter(List<String> data) {
            super(R.layout.item_base_bottom_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content, item);
        }
    }

    /**
     * Closes without notifying the listener, so no option is reported.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface OnItemOptionClickListener {
        void onOptionSelected(int pos);
    }

    /**
     * Read on each tap rather than when views are built, so it may be set or replaced after the
     * dialog is shown.
     */
    private OnItemOptionClickListener mListener;

    public BaseBottomOptionsDialog setListener(OnItemOptionClickListener listener) {
        mListener = listener;
        return this;
    }
}
