/*
 * Builds the ability-portrait screen from fixed local data. Once the layout is bound,
 * onViewCreated first gives the radar chart five labelled scores. It then fills the member grid
 * and the horizontal person-task list, each through its adapter's setNewData. The presenter is
 * created in initPresenter. The AbilityPortraitContract view callbacks and the LocationSource
 * methods have empty bodies, so nothing in this class changes the screen after those first fills.
 * The back icon, registered in initEventAndData, closes the activity through onClick.
 */
package drareza.com.cn.oa.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.bean.MemberInfo;
import cn.com.pl.bean.MyTaskRec;
import cn.com.pl.bean.PersonTaskInfo;
import cn.com.pl.bean.SubTaskRec;
import cn.com.pl.bean.TaskNodeListBean;
import cn.com.pl.view.RadarData;
import cn.com.pl.view.RadarView;

import com.amap.api.maps.LocationSource;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.GridMemberAdapter;
import drareza.com.cn.oa.adapter.MemberAdapter;
import drareza.com.cn.oa.adapter.PersonTaskAdapter;
import drareza.com.cn.oa.mine.contract.AbilityPortraitContract;
import drareza.com.cn.oa.mine.persenter.AbilityPortraitPresenter;
import drareza.com.cn.oa.widget.MGridView;
import drareza.com.cn.oa.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 能力画像
 */
public class AbilityPortraitActivity extends BaseHeaderActivity<AbilityPortraitPresenter> implements AbilityPortraitContract.View, LocationSource, View.OnClickListener {

    /**
     * ButterKnife injects the views below by layout id. iv_back and iv_photo resolve through
     * cn.com.pl.R, and the rest through the app's own R.
     */
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.radarView)
    RadarView mRadarView;
    @BindView(R.id.rv_person_task)
    RecyclerView mRvPersonTask;
    @BindView(R.id.rp_cw_progress)
    RoundProgressBar mRpCwProgress;
    @BindView(R.id.rp_xz_progress)
    RoundProgressBar mRpXzProgress;
    @BindView(R.id.rp_gz_progress)
    RoundProgressBar mRpGzProgress;
    @BindView(cn.com.pl.R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(cn.com.pl.R.id.iv_photo)
    CircleImageView mIvPhoto;
    @BindView(R.id.pb_valid_hours)
    ProgressBar mPbValidHours;
    @BindView(R.id.tv_photo_name)
    TextView mTvPhotoName;
    @BindView(R.id.ll_non_technical)
    LinearLayout mLlNonTechnical;
    @BindView(R.id.ll_technical)
    LinearLayout mLlTechnical;
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.gv_member)
    MGridView mGvMember;

    /**
     * Adapters are kept as fields so other methods can feed them new data. mMemberAdapter is
     * assigned only in initMemberRecycles.
     */
    private MemberAdapter mMemberAdapter;
    private PersonTaskAdapter mPersonTaskAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new AbilityPortraitPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ability_portrait;
    }

    @Override
    protected void initHeader(TextView leftText, TextView mainText, TextView rightText) {

    }

    /**
     * Radar points reach the RadarView in the order they are added: 执行力 11, 团队 22, 创新 33, 创收 44,
     * 忠诚 55. The radar is set before the two lists are filled.
     */
    @Override
    protected void onViewCreated() {
        List<RadarData> list = new ArrayList<>();
        RadarData data1 = new RadarData("执行力勋章", 11);
        RadarData data2 = new RadarData("团队勋章", 22);
        RadarData data3 = new RadarData("创新勋章", 33);
        RadarData data4 = new RadarData("创收勋章", 44);
        RadarData data5 = new RadarData("忠诚勋章", 55);
        list.add(data1);
        list.add(data2);
        list.add(data3);
        list.add(data4);
        list.add(data5);
        mRadarView.setDataList(list);
        initGridMember();
        initPersonTaskRecycles();
    }

    /**
     * The grid adapter starts with an empty list and then receives three members in one setNewData
     * call. Two of them share the id "2", so the id alone does not tell them apart.
     */
    private void initGridMember() {
        GridMemberAdapter gridMemberAdapter = new GridMemberAdapter(this, new ArrayList<>());
        mGvMember.setAdapter(gridMemberAdapter);
        ArrayList<MemberInfo> infos = new ArrayList<>();
        infos.add(new MemberInfo("1", "赵明", "产品总监"));
        infos.add(new MemberInfo("2", "钱亮", "产品经理"));
        infos.add(new MemberInfo("2", "周阳", "产品经理"));
        gridMemberAdapter.setNewData(infos);
    }

    /**
     * Sets up mRvMember as a horizontal list holding the same three members as the grid.
     * setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
     */
    private void initMemberRecycles() {
        mRvMember.setHasFixedSize(true);
        mRvMember.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mMemberAdapter = new MemberAdapter(null);
        mRvMember.setAdapter(mMemberAdapter);
        ArrayList<MemberInfo> infos = new ArrayList<>();
        // This click listener is attached before the data is set and has an empty body, so tapping
        // a member does nothing.
        mMemberAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        infos.add(new MemberInfo("1", "赵明", "产品总监"));
        infos.add(new MemberInfo("2", "钱亮", "产品经理"));
        infos.add(new MemberInfo("2", "周阳", "产品经理"));
        mMemberAdapter.setNewData(infos);
    }

    /**
     * Builds the horizontal person-task list with a header view at index 0, ahead of four
     * task-level entries. The header is inflated with a null parent, so layout params on its XML
     * root are not resolved against a container.
     */
    private void initPersonTaskRecycles() {
        mRvPersonTask.setHasFixedSize(true);
        mRvPersonTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPersonTaskAdapter = new PersonTaskAdapter(null);
        mPersonTaskAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.item_header_person_task, null), 0, 0);
        mRvPersonTask.setAdapter(mPersonTaskAdapter);
        // This click listener is also empty, so taps on task entries have no effect.
        mPersonTaskAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        ArrayList<PersonTaskInfo> infos = new ArrayList<>();
        infos.add(new PersonTaskInfo("1级任务", "共5项", 25));
        infos.add(new PersonTaskInfo("2级任务", "共3项", 25));
        infos.add(new PersonTaskInfo("3级任务", "共6项", 25));
        infos.add(new PersonTaskInfo("4级任务", "共5项", 25));
        mPersonTaskAdapter.setNewData(infos);
    }

    /**
     * Only the back icon gets a listener. Because the activity itself is the handler, onClick must
     * tell views apart by reference.
     */
    @Override
    protected void initEventAndData() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void showMyTask(MyTaskRec data) {

    }

    @Override
    public void showSubTask(SubTaskRec data) {

    }

    @Override
    public void showTaskNode(List<TaskNodeListBean> data) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * The match is by identity, so it holds only while mIvBack still refers to the bound view,
     * that is, before unbind clears it.
     */
    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            finish();
        }
    }

    /**
     * hasInitHeader is set before super.onResume, so the base class already sees it as true while
     * its own resume logic runs.
     */
    @Override
    protected void onResume() {
        hasInitHeader = true;
        super.onResume();
    }
}
