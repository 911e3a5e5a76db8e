/*
 * Binds the activity's five view fields to their layout ids and clears them on unbind. The
 * one-argument constructor searches the window's decor view; each lookup throws if the id is
 * missing or the view has another type, naming the field in the message.
 */
package drareza.com.cn.oa.task;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ETaskDetailsActivity_ViewBinding implements Unbinder {
    private ETaskDetailsActivity target;

    public ETaskDetailsActivity_ViewBinding(ETaskDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ETaskDetailsActivity_ViewBinding(ETaskDetailsActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
        target.ivCatalog = Utils.findRequiredViewAsType(source, R.id.iv_catalog, "field 'ivCatalog'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ETaskDetailsActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here; the fields are then
        // nulled so the activity keeps no view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.ivLog = null;
        target.ivCatalog = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
