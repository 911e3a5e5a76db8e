/*
 * Wires FileSelectorActivity's three view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view. Each lookup is
 * required, so a missing id or a view of the wrong type fails at bind time, with the field name in
 * the message.
 */
package drareza.com.cn.oa.third;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

import com.duke.dfileselector.widget.FileSelectorLayout;

public class FileSelectorActivity_ViewBinding implements Unbinder {
    private FileSelectorActivity target;

    public FileSelectorActivity_ViewBinding(FileSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FileSelectorActivity_ViewBinding(FileSelectorActivity target, View source) {
        this.target = target;

        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.fileSelectLayout = Utils.findRequiredViewAsType(source, R.id.file_select_layout, "field 'fileSelectLayout'", FileSelectorLayout.class);
    }

    @Override
    public void unbind() {
        FileSelectorActivity target = this.target;
        // unbind may run only once. A second call throws, because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvToolbarTitle = null;
        target.fileSelectLayout = null;
    }
}
