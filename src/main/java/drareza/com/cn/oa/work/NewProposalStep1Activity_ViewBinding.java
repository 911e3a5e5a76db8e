/*
 * Binds the activity's eight view fields by resource id. The constructor looks up each required
 * view in the given root, which defaults to the window's decor view, and assigns it to the
 * matching field. unbind nulls those fields and can run only once.
 */
package drareza.com.cn.oa.work;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class NewProposalStep1Activity_ViewBinding implements Unbinder {
    private NewProposalStep1Activity target;

    public NewProposalStep1Activity_ViewBinding(NewProposalStep1Activity target) {
        // Uses the decor view as the root so that every id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public NewProposalStep1Activity_ViewBinding(NewProposalStep1Activity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails while binding,
        // and the message names the field.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'",
                TextView.class);
        target.tvFirstStep = Utils.findRequiredViewAsType(source, R.id.tv_first_step, "field 'tvFirstStep'",
                TextView.class);
        target.etProposalName = Utils.findRequiredViewAsType(source, R.id.et_proposal_name, "field 'etProposalName'",
                EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rcEnclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rcEnclosure'",
                RecyclerView.class);
        target.ivAddEnclosure = Utils.findRequiredViewAsType(source, R.id.iv_add_enclosure, "field 'ivAddEnclosure'",
                ImageView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    }

    @Override
    public void unbind() {
        NewProposalStep1Activity target = this.target;
        // A second call throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvToolbarTitle = null;
        target.tvFirstStep = null;
        target.etProposalName = null;
        target.etContent = null;
        target.rcEnclosure = null;
        target.ivAddEnclosure = null;
        target.mTvMore = null;
    }
}
