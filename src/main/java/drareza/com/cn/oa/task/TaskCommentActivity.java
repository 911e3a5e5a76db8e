/*
 * Lets the user write a comment on a task and submit it through TaskCommentPresenter. The task id
 * comes from the intent extra "activity_str", and the toolbar's "完成" text acts as the submit
 * button. The presenter's reply arrives in actionTaskComment, which confirms and closes the
 * screen.
 */
package drareza.com.cn.oa.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter.RequestMode;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.task.persenter.TaskCommentPresenter;
import drareza.com.cn.oa.task.view.ITaskCommentView;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论
 */

public class TaskCommentActivity extends BaseActivity<TaskCommentPresenter> implements ITaskCommentView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.et_comment)
    EditText etComment;
    private String taskId;

    @Override
    protected TaskCommentPresenter getChildPresenter() {
        return new TaskCommentPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("评论");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
        taskId = getIntent().getStringExtra("activity_str");
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            // Any non-empty text is sent, including whitespace only; an empty field just shows a
            // toast and sends nothing.
            if (etComment.getText().toString().length() > 0) {
                taskComment();
            } else {
                Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }


    /**
     * Sends the raw text and the task id under the request name "taskComment"; the reply is
     * delivered to actionTaskComment.
     */
    private void taskComment() {
        Map<String, String> maps = new HashMap<>();
        maps.put("Request-Id", Tool.getRequestId());
        maps.put("content", etComment.getText().toString());
        maps.put("taskId", taskId);
        mPresenter.requestDate(maps, RequestMode.FRIST, "taskComment");
    }

    @Override
    public void actionTaskComment(BaseBean baseBean, RequestMode requestMode) {
        Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
