/*
 * A two-button confirmation dialog fragment. Callers chain setters to store the content, title,
 * button labels and click listeners. initEventAndData copies the stored text into the bound
 * TextViews, using default texts when a value is empty. A tap on either button dismisses the
 * dialog and then runs the matching listener if one was set.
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
 * 用于提示一般弹窗，两个按钮
 */
public class TwoButtonDialog extends BaseDialogFragment {

    /**
     * Stored by the chained setters and read only in initEventAndData, so a change made after that
     * point does not update the shown text.
     */
    private String mContent;
    private String mBtnConfirmContent;
    private String mBtnCancelContent;
    private String mTitle;

    /**
     * Package-private so the binding class can assign them; they hold views only between binding
     * and unbind.
     */
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Either may be null; the click handler checks before calling.
     */
    private View.OnClickListener mOnBtnConfirmClickListener;
    private View.OnClickListener mOnBtnCancelClickListener;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_two_button;
    }

    @Override
    protected void initEventAndData() {
        mTvContent.setText(TextUtils.isEmpty(mContent) ? "确定执行该操作吗?" : mContent);
        mTvConfirm.setText(TextUtils.isEmpty(mBtnConfirmContent) ? "确定" : mBtnConfirmContent);
        mTvCancel.setText(TextUtils.isEmpty(mBtnCancelContent) ? "取消" : mBtnCancelContent);
        mTvTitle.setText(mTitle);
        // An empty or null title hides the title view instead of showing a blank line.
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
    }


    /**
     * The dialog is dismissed first, then the listener receives the clicked button view. Any other
     * id is ignored.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (mOnBtnCancelClickListener != null) {
                    mOnBtnCancelClickListener.onClick(view);
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                if (mOnBtnConfirmClickListener != null) {
                    mOnBtnConfirmClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns this so the setters can be chained.
     */
    public TwoButtonDialog setOnBtnConfirmClickListener(View.OnClickListener onClickListener) {
        this.mOnBtnConfirmClickListener = onClickListener;
        return this;
    }


    public TwoButtonDialog setOnBtnCancelClickListener(View.OnClickListener onClickListener) {
        this.mOnBtnCancelClickListener = onClickListener;
        return this;
    }


    /**
     * 设置提示内容
     *
     * @param content 内容
     */
    public TwoButtonDialog setContent(String content) {
        this.mContent = content;
        return this;
    }


    /**
     * 设置确定按钮文字
     *
     * @param btnConfirmContent 文字
     */
    public TwoButtonDialog setBtnConfirmContent(String btnConfirmContent) {
        this.mBtnConfirmContent = btnConfirmContent;
        return this;
    }

    /**
     * 设置取消按钮文字
     *
     * @param btnCancelContent 文字
     */
    public TwoButtonDialog setBtnCancelContent(String btnCancelContent) {
        this.mBtnCancelContent = btnCancelContent;
        return this;
    }


    /**
     * 设置标题
     *
     * @param title 标题
     */
    public TwoButtonDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

}
