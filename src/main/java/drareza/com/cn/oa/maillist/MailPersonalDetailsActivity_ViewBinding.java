/*
 * Looks up each view of the personal-details screen in a source view and stores it in the matching
 * field of a MailPersonalDetailsActivity, then wires the chat view's click to the activity's
 * onViewClicked. The constructor does all the binding at once and unbind undoes it. Both share the
 * target and ivChatView fields, so unbind must follow a completed construction and may run only
 * once. Between the two calls the activity's view fields are set, and after unbind they are all
 * null again.
 */
package drareza.com.cn.oa.maillist;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pl.R;

/**
 * Holds only what unbind needs to reverse the binding: the activity, and the single view that was
 * given a listener.
 */
public class MailPersonalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and treats null as the sign that the bindings were already cleared.
     */
    private MailPersonalDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener; the other views need no such cleanup because
     * only fields were assigned to them.
     */
    private View ivChatView;

    /**
     * Binds against the window's decor view, so every id is searched in the whole activity layout;
     * the content view must already be set, or the required lookups fail.
     */
    public MailPersonalDetailsActivity_ViewBinding(MailPersonalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws IllegalStateException, naming the field from its quoted
     * description, if the id is absent from source; the AsType variants also fail if the view is
     * not of the stated class. One missing or mismatched view therefore aborts the whole binding.
     */
    public MailPersonalDetailsActivity_ViewBinding(final MailPersonalDetailsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvTopName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_department_name, "field 'tvDepartmentName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.designContent = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.design_content, "field 'designContent'", NestedScrollView.class);
        target.llPersonal = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        target.tvPhoneTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
        target.tvPhoneExpand = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_phone_expand, "field 'tvPhoneExpand'", TextView.class);
        target.tvEmailTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_email_title, "field 'tvEmailTitle'", TextView.class);
        target.tvEmailCopy = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_email_copy, "field 'tvEmailCopy'", TextView.class);
        target.rlEmail = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
        target.tvPositionTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_position_title, "field 'tvPositionTitle'", TextView.class);
        target.rlPosition = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        target.tvCommentTitle = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
        target.tvAddComment = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_add_comment, "field 'tvAddComment'", TextView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.ivIM = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.iv_im, "field 'ivIM'", ImageView.class);
        // vCoverUp is bound as a plain View, so no type check is made for it.
        target.vCoverUp = Utils.findRequiredView(source, cn.com.drareza.oa.R.id.v_cover_up, "field 'vCoverUp'");
        target.tvOnOff = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.tv_on_off, "field 'tvOnOff'", TextView.class);
        // Looked up once and used for both the field and the listener; the description names both
        // uses, so a missing view reports both.
        View view = Utils.findRequiredView(source, cn.com.drareza.oa.R.id.iv_chat, "field 'mIvChat' and method 'onViewClicked'");
        // castView checks that this same view is a TextView before storing it in mIvChat.
        target.mIvChat = Utils.castView(view, cn.com.drareza.oa.R.id.iv_chat, "field 'mIvChat'", TextView.class);
        ivChatView = view;
        // DebouncingOnClickListener drops further debounced clicks until the main thread has
        // finished handling the current one, so a fast double tap normally reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener reaches the activity through the captured target, which is why
                // unbind has to remove it.
                target.onViewClicked();
            }
        });
        target.mRlDepartment = Utils.findRequiredViewAsType(source, cn.com.drareza.oa.R.id.rl_department, "field 'mRlDepartment'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MailPersonalDetailsActivity target = this.target;
        // A second unbind fails here instead of touching ivChatView, which is already null by
        // then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity no longer points at views of its layout after
        // unbind.
        target.ivBack = null;
        target.llBack = null;
        target.rlTitleBar = null;
        target.tvTopName = null;
        target.mTvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDepartmentName = null;
        target.tvJob = null;
        target.tvEmail = null;
        target.tvPosition = null;
        target.tvComment = null;
        target.designContent = null;
        target.llPersonal = null;
        target.tvPhoneTitle = null;
        target.tvPhoneExpand = null;
        target.tvEmailTitle = null;
        target.tvEmailCopy = null;
        target.rlEmail = null;
        target.tvPositionTitle = null;
        target.rlPosition = null;
        target.tvCommentTitle = null;
        target.tvAddComment = null;
        target.rlComment = null;
        target.rlPhone = null;
        target.ivIM = null;
        target.vCoverUp = null;
        target.tvOnOff = null;
        target.mIvChat = null;
        target.mRlDepartment = null;

        // Removing the listener stops the chat view from holding the activity through it;
        // ivChatView is then dropped as well.
        ivChatView.setOnClickListener(null);
        ivChatView = null;
    }
}
