/*
 * Shows a dialog with a single confirm button. The caller configures it through chained setters
 * that only store values. initEventAndData later copies these values into the views: it falls back
 * to default texts when the content or button label is empty, and hides the title when there is
 * none. Setter calls made after that point do not update the views. A tap on confirm first
 * dismisses the dialog and then calls the listener, if one is set.
 */
package cn.com.pl.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.R;
import cn.com.pl.base_v2.BaseDialogFragment;

/**
 * 只有一个确认的Dialog
 */

public class OneButtonDialog extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * 确定按钮的监听事件
     */
    private View.OnClickListener mOnBtnConfirmClickListener;
    /**
     * 内容
     */
    private String mContent;
    /**
     * 按钮内容
     */
    private String mBtnConfirmContent;
    /**
     * A null or empty title hides the title view entirely.
     */
    private String mTitle;

    @Override
    protected int getLayout() {
        return R.layout.dialog_one_button;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {
        // TextUtils.isEmpty treats both null and "" as empty, so content that was never set shows
        // the default prompt.
        mTvContent.setText(TextUtils.isEmpty(mContent) ? "确定执行该操作吗?" : mContent);
        mTvConfirm.setText(TextUtils.isEmpty(mBtnConfirmContent) ? "确定" : mBtnConfirmContent);
        mTvTitle.setText(mTitle);
        // For example, after setTitle("") or with no title set, the view is GONE and takes no
        // space.
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitle)?View.GONE:View.VISIBLE);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View v) {
        // The dismiss comes before the listener call, so the listener runs after the dialog has
        // been asked to close.
        dismiss();
        // With no listener, a tap only closes the dialog.
        if (mOnBtnConfirmClickListener != null) {
            mOnBtnConfirmClickListener.onClick(v);
        }
    }

    /**
     * Each setter returns this so calls can be chained before the dialog is shown.
     */
    public OneButtonDialog setOnBtnConfirmClickListener(View.OnClickListener onBtnConfirmClickListener) {
        mOnBtnConfirmClickListener = onBtnConfirmClickListener;
        return this;
    }

    public OneButtonDialog setContent(String content) {
        mContent = content;
        return this;
    }

    public OneButtonDialog setBtnConfirmContent(String btnConfirmContent) {
        mBtnConfirmContent = btnConfirmContent;
        return this;
    }

    public OneButtonDialog setTitle(String title) {
        mTitle = title;
        return this;
    }
}
