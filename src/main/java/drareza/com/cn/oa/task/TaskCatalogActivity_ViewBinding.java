/*
 * Binds the four view fields of TaskCatalogActivity under a root view, the decor view by default,
 * and clears them on unbind. It uses the same required-lookup and single-use unbind scheme as the
 * sub-task binding class above.
 */
package drareza.com.cn.oa.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.drareza.oa.R;

public class TaskCatalogActivity_ViewBinding implements Unbinder {
    private TaskCatalogActivity target;

    public TaskCatalogActivity_ViewBinding(TaskCatalogActivity target) {
        // The activity's content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public TaskCatalogActivity_ViewBinding(TaskCatalogActivity target, View source) {
        this.target = target;

        target.tvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'tvMainName'", TextView.class);
        // Only iv_back comes from cn.com.pl.R, matching its @BindView in the activity. The other
        // ids come from cn.com.drareza.oa.R.
        target.ivBack = Utils.findRequiredViewAsType(source, cn.com.pl.R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rcTaskLevel = Utils.findRequiredViewAsType(source, R.id.rc_task_level, "field 'rcTaskLevel'", RecyclerView.class);
        target.rcTaskList = Utils.findRequiredViewAsType(source, R.id.rc_task_list, "field 'rcTaskList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskCatalogActivity target = this.target;
        // Throws on a second call; the stored target is cleared before its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMainName = null;
        target.ivBack = null;
        target.rcTaskLevel = null;
        target.rcTaskList = null;
    }
}
