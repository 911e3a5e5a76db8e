/*
 * Lets the user write a message to a department or a person and send it through
 * MailDepartmentCommentPresenter. initData reads the id, title and type extras;
 * MailCompanyDetailsActivity fills these using the department constant declared here. The button
 * labelled 完成 calls comment, which picks the request by type, and either post callback then closes
 * the screen. The button labelled 取消 closes it without sending.
 */
package drareza.com.cn.oa.maillist;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.util.Tool;

import drareza.com.cn.oa.maillist.persenter.MailDepartmentCommentPresenter;
import drareza.com.cn.oa.maillist.view.IMailDepartmentCommentView;

import java.util.HashMap;
import java.util.Map;

public class CommentActivity extends BaseActivity implements IMailDepartmentCommentView {


    @BindView(cn.com.pl.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Holds a department id or a receiver id, depending on messageType, and is sent as
     * departmentId or acceptId.
     */
    private String messageId;
    private String messageTitle;
    public static final String MESSAGE_TYPE_DEPARTMENT = "department";
    public static final String MESSAGE_TYPE_PERSONAL = "personal";
    private String messageType;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        tvBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new MailDepartmentCommentPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        messageId = getIntent().getStringExtra("id");
        messageTitle = getIntent().getStringExtra("title");
        messageType = getIntent().getStringExtra("type");
        tvBack.setText("取消");
        // The image back arrow is hidden, so the text button labelled 取消 is the only back control
        // shown.
        ivBack.setVisibility(View.GONE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("完成");
        // The toolbar title is set only when all three extras are non-empty; otherwise it keeps
        // whatever state the layout gives it.
        if (!TextUtils.isEmpty(messageId) && !TextUtils.isEmpty(messageTitle) && !TextUtils.isEmpty(messageType)) {
            tvToolbarTitle.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText("写给"+messageTitle);

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == tvBack) {
            finish();
        }else if (view == tvMore){
            comment();
        }
    }

    public void comment() {
        // Empty input sends nothing and keeps the screen open.
        if (TextUtils.isEmpty(etComment.getText())){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("message", etComment.getText().toString());
        // A type that matches neither constant sends no request. Example: type department with id
        // 12 sends Request-Id, message and departmentId=12, tagged departmentMessage.
        if (messageType.equals(MESSAGE_TYPE_DEPARTMENT)) {
            map.put("departmentId", messageId);
            mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "departmentMessage");


        } else if (messageType.equals(MESSAGE_TYPE_PERSONAL)) {
            map.put("acceptId", messageId);
            mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "personalMessage");

        }
    }

    /**
     * Runs once a department message has been posted; the result bean is not read, and the screen
     * simply closes.
     */
    @Override
    public void actionPostDepartmentComment(BaseBean bean, BasePresenter.RequestMode requestMode) {
        finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void actionPostPersonalComment(BaseBean bean, BasePresenter.RequestMode requestMode) {
        finish();
    }
}
