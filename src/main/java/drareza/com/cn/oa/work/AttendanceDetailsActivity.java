/*
 * Shows one member's attendance settings taken from a ClockBean passed in the launching Intent.
 * initView reads the bean once and fills the avatar text, name, group, working hours and area. If
 * no bean arrives, every view keeps its layout content. The back button, wired in initListener,
 * finishes the activity.
 */
package drareza.com.cn.oa.work;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pl.R;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.ClockBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceDetailsActivity extends BaseActivity {

    @BindView(cn.com.drareza.oa.R.id.ll_back)   LinearLayout llBack;
    @BindView(cn.com.drareza.oa.R.id.tv_toolbar_title)   TextView tvToolbarTitle;
    @BindView(R.id.iv_photo)   CircleImageView ivPhoto;
    @BindView(cn.com.drareza.oa.R.id.tv_photo_name)   TextView tvPhotoName;
    @BindView(cn.com.drareza.oa.R.id.tv_name)   TextView tvName;
    @BindView(cn.com.drareza.oa.R.id.tv_work_time)   TextView tvWorkTime;
    @BindView(cn.com.drareza.oa.R.id.tv_work_address)   TextView tvWorkAddress;
    @BindView(cn.com.drareza.oa.R.id.tv_group_name)   TextView tvGroupName;

    /**
     * Deserialized from the Intent in initView and only read there.
     */
    private ClockBean clockBean;

    @Override
    public int getLayoutId() {
        return cn.com.drareza.oa.R.layout.activity_attendance_details;
    }

    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("考勤明细");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        // The extra key must be "clockBean" on the sending side; any other key, or no extra, gives
        // null here.
        clockBean = (ClockBean) getIntent().getSerializableExtra("clockBean");
        if (clockBean != null) {
            if (!TextUtils.isEmpty(clockBean.getMemberName())) {
                // The avatar shows the last two characters, so a three-character name gives its
                // final two (substring from index 1). Names of one or two characters are shown
                // whole.
                if (clockBean.getMemberName().length() > 2) {
                    tvPhotoName.setText(clockBean.getMemberName().substring(clockBean.getMemberName().length() - 2));
                } else {
                    tvPhotoName.setText(clockBean.getMemberName());
                }
            }
            tvName.setText(clockBean.getMemberName());
            // String concatenation turns a null group name into the text null after the label.
            tvGroupName.setText("考勤组："+clockBean.getGroupName());
            String attendanceTimeContent = clockBean.getAttendanceTimeContent();
            if(!TextUtils.isEmpty(attendanceTimeContent)){
                // Each & becomes a line break, so "09:00-12:00&13:00-18:00" shows on two lines.
                attendanceTimeContent = attendanceTimeContent.replace("&","\n");
                tvWorkTime.setText(attendanceTimeContent);
            }
            tvWorkAddress.setText(clockBean.getAttendanceArea());
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back only closes this screen; it passes no result to the caller.
        llBack.setOnClickListener(view -> {
            finish();
        });
    }

}
