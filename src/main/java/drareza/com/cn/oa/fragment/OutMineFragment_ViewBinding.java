/*
 * Binds OutMineFragment's five @BindView fields by id from the inflated view, and clears them
 * again on unbind. The constructor fails on any view that is missing or has the wrong type, so
 * layout ids and field types must stay in step with the fragment's declarations.
 */
package drareza.com.cn.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class OutMineFragment_ViewBinding implements Unbinder {
    private OutMineFragment target;

    public OutMineFragment_ViewBinding(OutMineFragment target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.mRlShare = Utils.findRequiredViewAsType(source, R.id.rl_card_share, "field 'mRlShare'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OutMineFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvSetting = null;
        target.tvPhone = null;
        target.ivQrcode = null;
        target.mRlShare = null;
    }
}
