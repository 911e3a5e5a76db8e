/*
 * Lets the user give star ratings in five merit categories and pick a scorer for each one, then
 * hands both back to the calling screen. Tapping a scorer label opens ScorePersonActivity with
 * request code 1 and a category index from 1 to 5. onActivityResult uses the result code as that
 * same index to decide which member id field to fill and which label to show the name on. The
 * next-step button refuses to finish while any rated category has no scorer. Otherwise it returns
 * every star count as a string with its member id, with result code 3.
 */
package drareza.com.cn.oa.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.baseView.BaseActivity;

import drareza.com.cn.oa.widget.RatingBarView;

/**
 * 任务功勋设置页面
 */
public class TaskMeritoriousSetActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.innovate_rating_star)
    RatingBarView innovateRatingStar;
    @BindView(R.id.tv_innovate_scorer)
    TextView tvInnovateScorer;
    @BindView(R.id.cooperation_rating_star)
    RatingBarView cooperationRatingStar;
    @BindView(R.id.tv_cooperation_scorer)
    TextView tvCooperationScorer;
    @BindView(R.id.execute_rating_star)
    RatingBarView executeRatingStar;
    @BindView(R.id.tv_execute_scorer)
    TextView tvExecuteScorer;
    @BindView(R.id.team_rating_star)
    RatingBarView teamRatingStar;
    @BindView(R.id.tv_team_scorer)
    TextView tvTeamScorer;
    @BindView(R.id.income_rating_star)
    RatingBarView incomeRatingStar;
    @BindView(R.id.tv_income_scorer)
    TextView tvIncomeScorer;
    @BindView(R.id.bt_next_step)
    Button btNextStep;

    private String innovateStar;
    private String assistStar;
    private String executiveStar;
    private String teamStar;
    private String incomeStar;
    /**
     * Chosen scorer ids, one per category, written only by onActivityResult. Each stays null until
     * a scorer is picked, and TextUtils.isEmpty in the next-step checks treats null and "" alike.
     */
    private String innovateMemberId;
    private String assistMemberId;
    private String executiveMemberId;
    private String teamMemberId;
    private String incomeMemberId;


    @Override
    public void initView() {
        super.initView();
        // The shared toolbar title view is made visible here because this screen shows a title.
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("功勋");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every clickable view uses the activity itself as its listener, so all taps go through
        // onClick and are told apart by comparing the view reference.
        llBack.setOnClickListener(this);
        tvInnovateScorer.setOnClickListener(this);
        tvCooperationScorer.setOnClickListener(this);
        tvExecuteScorer.setOnClickListener(this);
        tvTeamScorer.setOnClickListener(this);
        tvIncomeScorer.setOnClickListener(this);

        btNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvInnovateScorer) {
            choiceScorer(1);
        } else if (v == tvCooperationScorer) {
            choiceScorer(2);
        } else if (v == tvExecuteScorer) {
            choiceScorer(3);
        } else if (v == tvTeamScorer) {
            choiceScorer(4);
        } else if (v == tvIncomeScorer) {
            choiceScorer(5);
        } else if (v == btNextStep) {
            // A scorer is required only for a category with at least one star, so a zero-star
            // category may have none. The checks run in the on-screen order and stop at the first
            // failure. For example, innovation at 3 stars with no scorer shows the innovation
            // toast and returns, and nothing is sent back.
            if (innovateRatingStar.getStarCount() > 0 && TextUtils.isEmpty(innovateMemberId)) {
                Toast.makeText(this, "请选择创新功勋打分人", Toast.LENGTH_SHORT).show();
                return;
            }

            if (cooperationRatingStar.getStarCount() > 0 && TextUtils.isEmpty(assistMemberId)) {
                Toast.makeText(this, "请选择协作功勋打分人", Toast.LENGTH_SHORT).show();
                return;
            }

            if (executeRatingStar.getStarCount() > 0 && TextUtils.isEmpty(executiveMemberId)) {
                Toast.makeText(this, "请选择执行力功勋打分人", Toast.LENGTH_SHORT).show();
                return;
            }

            if (teamRatingStar.getStarCount() > 0 && TextUtils.isEmpty(teamMemberId)) {
                Toast.makeText(this, "请选择成本控制功勋打分人", Toast.LENGTH_SHORT).show();
                return;
            }

            if (incomeRatingStar.getStarCount() > 0 && TextUtils.isEmpty(incomeMemberId)) {
                Toast.makeText(this, "请选择创收功勋打分人", Toast.LENGTH_SHORT).show();
                return;
            }

            // The Intent has no target and only carries the result extras back to the caller.
            Intent intent = new Intent();
            intent.putExtra("innovateStar", String.valueOf(innovateRatingStar.getStarCount()));
            // A category left at zero stars gets its scorer id blanked. If a scorer was picked and
            // the stars were later reset to 0, the caller receives innovateStar "0" and
            // innovateMemberId "", not a stale id.
            if (innovateRatingStar.getStarCount() == 0) {
                innovateMemberId = "";
            }
            intent.putExtra("innovateMemberId", innovateMemberId);

            intent.putExtra("assistStar", String.valueOf(cooperationRatingStar.getStarCount()));
            if (cooperationRatingStar.getStarCount() == 0) {
                assistMemberId = "";
            }
            intent.putExtra("assistMemberId", assistMemberId);

            intent.putExtra("executiveStar", String.valueOf(executeRatingStar.getStarCount()));
            if (executeRatingStar.getStarCount() == 0) {
                executiveMemberId = "";
            }
            intent.putExtra("executiveMemberId", executiveMemberId);

            intent.putExtra("teamStar", String.valueOf(teamRatingStar.getStarCount()));
            if (teamRatingStar.getStarCount() == 0) {
                teamMemberId = "";
            }
            intent.putExtra("teamMemberId", teamMemberId);

            intent.putExtra("incomeStar", String.valueOf(incomeRatingStar.getStarCount()));
            if (incomeRatingStar.getStarCount() == 0) {
                incomeMemberId = "";
            }
            intent.putExtra("incomeMemberId", incomeMemberId);

            // Result code 3 is the value the calling screen must check for. Finishing right after
            // delivers the data.
            setResult(3, intent);
            finish();

        }
    }

    /***
     * 选择功勋打分人
     * 1  创新打分人  2 协作打分人 3  执行力打分人  4  成本控制打分人 5  创收打分人
     * **/
    private void choiceScorer(int i) {
        // The index i (1 to 5, in the order of the javadoc above) goes into the "from" extra so
        // the picker knows which category it is serving.
        Bundle bundle = new Bundle();
        bundle.putInt("from",i);
        // Request code 1 is the one onActivityResult filters on.
        jump(ScorePersonActivity.class,bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 选择功勋打分人回调
         */
        if (requestCode == 1) {
            // No data, such as when the picker is left with back, leaves every scorer unchanged.
            if (data == null) return;
            // The result code picks the category from 1 to 5 and any other code is ignored. All
            // five branches read the same "progressMemberId" and "progressMemberName" extras and
            // differ only in the field and label they update.
            if (resultCode == 1) {  //创新功勋打分人
                innovateMemberId = data.getStringExtra("progressMemberId");
                tvInnovateScorer.setText(data.getStringExtra("progressMemberName"));
                Log.i("Ok", "innovateMemberId:" + innovateMemberId);

            }
            if (resultCode == 2) {  //协作功勋打分人
                assistMemberId = data.getStringExtra("progressMemberId");
                tvCooperationScorer.setText(data.getStringExtra("progressMemberName"));
                Log.i("Ok", "innovateMemberId:" + innovateMemberId);

            }
            if (resultCode == 3) {  //执行力功勋打分人
                executiveMemberId = data.getStringExtra("progressMemberId");
                tvExecuteScorer.setText(data.getStringExtra("progressMemberName"));
                Log.i("Ok", "innovateMemberId:" + innovateMemberId);

            }
            if (resultCode == 4) {  //成本控制功勋打分人
                teamMemberId = data.getStringExtra("progressMemberId");
                tvTeamScorer.setText(data.getStringExtra("progressMemberName"));
                Log.i("Ok", "innovateMemberId:" + innovateMemberId);

            }
            if (resultCode == 5) {  //创收功勋打分人
                incomeMemberId = data.getStringExtra("progressMemberId");
                tvIncomeScorer.setText(data.getStringExtra("progressMemberName"));
                Log.i("Ok", "innovateMemberId:" + innovateMemberId);

            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound by the generated view binding, or binding fails.
        return R.layout.activity_task_meritorious_set;
    }

}
