/*
 * Looks up the card-list screen's four views by id and assigns them to its fields, then clears
 * them again on unbind. The one-argument constructor searches under the window's decor view.
 * findRequiredViewAsType throws when an id is missing or its view has a different type.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class CardBagActivity_ViewBinding implements Unbinder {
    /**
     * This field is non-null only between construction and unbind, so null marks a cleared
     * binding.
     */
    private CardBagActivity target;

    public CardBagActivity_ViewBinding(CardBagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardBagActivity_ViewBinding(CardBagActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rcCard = Utils.findRequiredViewAsType(source, R.id.rc_card, "field 'rcCard'", RecyclerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    }

    @Override
    public void unbind() {
        CardBagActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are nulled so the activity no longer holds references to its views after
        // unbinding.
        target.llBack = null;
        target.tvToolbarTitle = null;
        target.rcCard = null;
        target.tvMore = null;
    }
}
