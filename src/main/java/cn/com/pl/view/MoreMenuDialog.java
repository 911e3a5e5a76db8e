/*
 * A bottom dialog whose layout is dialog_more_menu; the overrides hand the layout and the bottom
 * placement to BaseDialogFragment. One click handler serves every item and routes by view id.
 */
package cn.com.pl.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.R;
import cn.com.pl.base_v2.BaseDialogFragment;
import cn.com.pl.listener.MenuClickListener;

/**
 * Bottom menu of a task's "more" button: 任务, 日志, 结算, 提案, 节点, 评论 and a close button.
 * A tap closes the menu and then calls the matching MenuClickListener method.
 */
public class MoreMenuDialog extends BaseDialogFragment {

    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.tv_journal)
    TextView mTvJournal;
    @BindView(R.id.tv_jiesuan)
    TextView mTvJiesuan;
    @BindView(R.id.tv_tian)
    TextView mTvTian;
    @BindView(R.id.tv_jiedian)
    TextView mTvJiedian;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private MenuClickListener mListener;

    /**
     * Returns this for chaining; with no listener set, a tap only closes the menu.
     */
    public MoreMenuDialog setOnMenuClickListener(MenuClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_more_menu;
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void initEventAndData() {
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * tv_comment is handled by id even though it has no bound field. iv_close matches no branch,
     * so it only dismisses.
     */
    @OnClick({R.id.tv_task, R.id.tv_journal, R.id.tv_jiesuan, R.id.tv_tian, R.id.tv_jiedian, R.id.iv_close, R.id.tv_comment})
    public void onViewClicked(View view) {
        // dismiss runs before the callback, so the menu closes whatever the callback then does.
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_task) {
            mListener.onTaskClick();
        } else if (id == R.id.tv_journal) {
            mListener.onJournalClick();
        } else if (id == R.id.tv_jiesuan) {
            mListener.onJiesuanClick();
        } else if (id == R.id.tv_tian) {
            mListener.onTianClick();
        } else if (id == R.id.tv_jiedian) {
            mListener.onJiedianClick();
        } else if (id == R.id.tv_comment) {
            mListener.onCommentClick();
        }
    }
}
