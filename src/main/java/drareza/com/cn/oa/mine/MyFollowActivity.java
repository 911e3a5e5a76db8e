/*
 * Lists the tasks the user follows, ten per page, with pull-to-refresh, load-more paging and an
 * unfollow action. Requests go through MyFollowPresenter.requestDate with an action name. Results
 * come back in actionQueryFollow, which replaces or appends adapter data by request mode, and in
 * actionFollow, which reloads the list. The page field counts pages already shown and is shared by
 * onResume, onRefresh, onLoadMoreRequested and actionQueryFollow. taskId and taskType carry the
 * chosen task from its unfollow click through the confirmation dialog to setFollow.
 */
package drareza.com.cn.oa.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.MyFollowBean;
import cn.com.pl.util.Tool;
import cn.com.pl.view.BaseEmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.MyFollowAdapter;
import drareza.com.cn.oa.mine.persenter.MyFollowPresenter;
import drareza.com.cn.oa.mine.view.IMyFollowView;
import drareza.com.cn.oa.task.ETaskDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyFollowActivity extends BaseActivity<MyFollowPresenter> implements IMyFollowView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rc_task_list)
    RecyclerView rcTaskList;
    @BindView(R.id.refresh_notice_manager)
    SwipeRefreshLayout refreshNoticeManager;

    /**
     * Last page number loaded into the adapter; it starts at 1 and returns to 1 on each resume or
     * refresh.
     */
    private int page = 1;
    private MyFollowAdapter myFollowAdapter;
    /**
     * Set by the unfollow child click and read by setFollow once the dialog is confirmed, so they
     * hold the most recently tapped task.
     */
    private String taskId,taskType;

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("我的关注");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        rcTaskList.setHasFixedSize(true);
        rcTaskList.setLayoutManager(new LinearLayoutManager(this));
        myFollowAdapter = new MyFollowAdapter(new ArrayList<>());
        myFollowAdapter.setOnLoadMoreListener(this, rcTaskList);
        myFollowAdapter.setEmptyView(new BaseEmptyView(mContext, "暂无关注"));
        rcTaskList.setAdapter(myFollowAdapter);
        // Opens task details with the task id of the tapped row, looked up by position in the
        // adapter's current data.
        myFollowAdapter.setOnItemClickListener((adapter, view, i) -> {
            jump(ETaskDetailsActivity.class, myFollowAdapter.getData().get(i).getTaskId());
        });
        myFollowAdapter.setItemChildrenViewClickListener((position, childType, map) -> {
            // Only the adapter's CANCEL_FOLLOW child click opens the unfollow dialog.
            if (childType == MyFollowAdapter.CANCEL_FOLLOW) {
                MyFollowBean.ResqListBean resqListBean = myFollowAdapter.getData().get(position);
                taskId = resqListBean.getTaskId();
                String taskLevel = resqListBean.getTaskLevel();
                // A blank or missing level ends the tap with no dialog. Level "1" maps to task
                // type 1, and any other value, such as "3", maps to type 2.
                if(TextUtils.isEmpty(taskLevel)){
                    return;
                }else{
                    if(taskLevel.equals("1")){
                        taskType = "1";
                    }else{
                        taskType = "2";
                    }
                    showDialog();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 here runs on first display and on every return to the screen, so the
        // list is fresh after coming back from task details.
        page = 1;
        queryMyFollow(page, BasePresenter.RequestMode.FRIST);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        refreshNoticeManager.setOnRefreshListener(this);
        refreshNoticeManager.setColorSchemeColors(getResources().getColor(cn.com.pl.R.color.newThemeColor));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        }
    }

    /**
     * Confirming sends the unfollow request before closing the dialog, while cancelling only
     * closes it.
     */
    private void showDialog() {
        NiceDialog.init().setLayoutId(R.layout.dilaog_call_phone).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                holder.setText(R.id.tv_title, "提示");
                holder.setText(R.id.tv_phone, "确定不再关注该任务?");
                final TextView tvCancel = holder.getView(R.id.tv_cancel);
                final TextView tvSure = holder.getView(R.id.tv_sure);
                tvCancel.setOnClickListener(view -> dialog.dismiss());
                tvSure.setOnClickListener(view -> {
                    setFollow();
                    dialog.dismiss();
                });
            }
        }).setWidth(256).show(getSupportFragmentManager());
    }

    @Override
    protected MyFollowPresenter getChildPresenter() {
        return new MyFollowPresenter(this, this);
    }

    /**
     * perPage is fixed at 10, the same size actionQueryFollow compares against to detect the last
     * page, so both must change together.
     */
    private void queryMyFollow(int page, BasePresenter.RequestMode requestMode) {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("page", page + "");
        params.put("perPage", "10");
        mPresenter.requestDate(params, requestMode, "queryMyFollow");
    }

    @Override
    public void actionQueryFollow(MyFollowBean myFollowBean, BasePresenter.RequestMode mode) {
        // First loads and refreshes replace the list, and a load-more answer appends to it. For
        // example, with page 1 shown, page 2 is requested and page becomes 2 here.
        if (mode == BasePresenter.RequestMode.FRIST | mode == BasePresenter.RequestMode.REFRESH) {
            myFollowAdapter.setNewData(myFollowBean.getResqList());
        } else if (mode == BasePresenter.RequestMode.LOAD_MORE) {
            page++;
            myFollowAdapter.addData(myFollowBean.getResqList());

        }
        // A page shorter than 10 ends paging. For example, 7 items stops further load-more, while
        // exactly 10 allows another request; on a full last page that request returns 0 items and
        // ends paging then.
        if (myFollowBean.getResqList().size() != 10) {
            myFollowAdapter.loadMoreEnd();
        } else {
            myFollowAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        queryMyFollow(page, BasePresenter.RequestMode.REFRESH);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter advances only when the requested page arrives.
        queryMyFollow(page + 1, BasePresenter.RequestMode.LOAD_MORE);
    }

    @Override
    public void refreshView(String message, BasePresenter.RequestMode mode) {
        super.refreshView(message, mode);
        // Stops the swipe spinner whenever the presenter reports back through refreshView,
        // whatever the request mode.
        refreshNoticeManager.setRefreshing(false);
    }

    private void setFollow() {
        Map<String, String> params = new HashMap<>();
        params.put("Request-Id", Tool.getRequestId());
        params.put("taskId", taskId);
        params.put("taskType", taskType);
        // Sent to the taskCollection action with type 2 and the stored id and type of the tapped
        // task.
        params.put("type", "2");
        mPresenter.requestDate(params, BasePresenter.RequestMode.FRIST, "taskCollection");
    }

    @Override
    public void actionFollow(BaseBean bean, BasePresenter.RequestMode mode) {
        // Reloads from page 1 so the list shows the server's state after the change.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_follow;
    }
}
