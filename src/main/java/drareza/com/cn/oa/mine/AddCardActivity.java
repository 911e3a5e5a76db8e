/*
 * Screen for adding a business card, with a live preview above a set of edit fields. initData asks
 * the presenter for the member's current card, and actionGetCardInfo fills the preview, the five
 * EditTexts and the two option grids. While the user types, a shared Runnable copies all five
 * inputs into the preview. Tapping 完成 walks the selected info options through setCardInfoUpload,
 * which validates each one and raises isEmpty on failure; if nothing fails, saveCard submits and
 * actionSaveCard posts a CardRefreshEvent and closes. showInfoList, cardBgList, isError and
 * isEmpty are state shared between the load callback, onClick and the validation helper.
 */
package drareza.com.cn.oa.mine;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.BgColorListBean;
import cn.com.pl.bean.CardInfoBean;
import cn.com.pl.bean.InfoOptionListBean;
import cn.com.pl.bean.event.CardRefreshEvent;
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;

import de.hdodenhof.circleimageview.CircleImageView;

import drareza.com.cn.oa.adapter.CardBgAdapter;
import drareza.com.cn.oa.adapter.ShowInfoAdapter;
import drareza.com.cn.oa.mine.persenter.CardPresenter;
import drareza.com.cn.oa.mine.view.ICardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：添加名片
 */
public class AddCardActivity extends BaseActivity<CardPresenter> implements ICardView {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * 头像
     */
    @BindView(cn.com.pl.R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_photo_name)
    TextView tvPhotoName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * 姓名
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * 名片内容
     */
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    /**
     * 职位
     */
    @BindView(R.id.tv_post)
    TextView tvPost;
    /**
     * 公司
     */
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * 电话
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * 邮箱
     */
    @BindView(R.id.tv_email)
    TextView tvEmail;
    /**
     * 地址
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * 常显信息
     */
    @BindView(R.id.rc_show_info)
    RecyclerView rcShowInfo;
    /**
     * 名片颜色
     */
    @BindView(R.id.rc_card_bg)
    RecyclerView rcCardBg;
    /**
     * 设置默认名片
     */
    @BindView(R.id.sh_set_default)
    Switch shSetDefault;
    /**
     * 输入职位
     */
    @BindView(R.id.et_post)
    EditText etPost;
    /**
     * 输入公司
     */
    @BindView(R.id.et_company)
    EditText etCompany;
    /**
     * 输入电话
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * 输入邮箱
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * 输入地址
     */
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Option list from the loaded card. onClick reads each item's getSelected(), where 2 means the
     * item is chosen and its field is validated and uploaded.
     */
    private List<InfoOptionListBean> showInfoList;
    /**
     * Background colors from the loaded card. onClick takes the bgColor of the item whose
     * getSelected() is 2.
     */
    private List<BgColorListBean> cardBgList;
    private CardBgAdapter cardBgAdapter;
    private ShowInfoAdapter showInfoAdapter;
    private String memberName;
    /**
     * Set true only by actionGetCardInfo, when both option lists are non-empty. Until then onClick
     * ignores taps on 完成.
     */
    private Boolean isError = false;
    /**
     * Set by the switch listener: "1" when the card should be the default, "2" otherwise. It is
     * sent unchanged by saveCard.
     */
    private String defaultFlat = "2";
    /**
     * 是否为空
     */
    private Boolean isEmpty = false;
    /**
     * Built by plain string concatenation of the selected option ids, with no separator. For
     * example, ids "1" and "3" give "13".
     */
    private String infoOption;
    private String companyName;
    private String address;
    private String jobName;
    private String mobile;
    private String email;
    /**
     * Color of the last item in cardBgList with selected == 2. If none is selected it keeps its
     * previous value, which starts as null.
     */
    private String bgColor;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     * delayRun therefore runs on that thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Copies all five inputs into the preview, whichever field changed. It only sets text and
     * never changes visibility, so rows hidden by setCardShowInfo stay hidden.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            tvPost.setText(etPost.getText());
            tvCompany.setText(etCompany.getText());
            tvPhone.setText(etPhone.getText());
            tvEmail.setText(etEmail.getText());
            tvAddress.setText(etAddress.getText());
        }
    };


    /**
     * Sets up the toolbar and hides the QR code while adding. The two grids use 5 and 4 columns
     * and start with empty lists; actionGetCardInfo fills them.
     */
    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("添加名片");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("完成");
        tvMore.setVisibility(View.VISIBLE);
        ivQrcode.setVisibility(View.GONE);

        rcShowInfo.setHasFixedSize(true);
        rcShowInfo.setLayoutManager(new GridLayoutManager(this, 5));
        showInfoAdapter = new ShowInfoAdapter(new ArrayList<>());
        rcShowInfo.setAdapter(showInfoAdapter);
        // The adapter toggles the item's check state first, so setCardShowInfo sees the updated
        // selected value when it shows or hides the matching preview row.
        showInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            showInfoAdapter.setCheckMap(position);
            setCardShowInfo(showInfoAdapter.getData().get(position));
        });

        rcCardBg.setHasFixedSize(true);
        rcCardBg.setLayoutManager(new GridLayoutManager(this, 4));
        cardBgAdapter = new CardBgAdapter(new ArrayList<>());
        rcCardBg.setAdapter(cardBgAdapter);
        cardBgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicking the color that is already checked does nothing. Any other color is checked
            // and restyles the preview at once.
            if (cardBgAdapter.getLastPosition() != position) {
                cardBgAdapter.setChecked(position);
                BgColorListBean bgColorListBean = cardBgAdapter.getData().get(position);
                setCardStyle(bgColorListBean.getColorSystem(), bgColorListBean.getBgColor());
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        // Maps the switch state to the flag strings that saveCard sends.
        shSetDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                defaultFlat = "1";
            } else {
                defaultFlat = "2";
            }
        });

        // Each of the five watchers cancels a pending delayRun before posting it again, so a burst
        // of edits leaves only one queued refresh. The setText calls in actionGetCardInfo also
        // fire these watchers.
        etPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // With a delay of 0 the refresh still runs after the current input event has been
                // handled, not inside the watcher callback.
                handler.postDelayed(delayRun, 0);
            }
        });
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
    }

    /**
     * Loading the card is the only data request at startup. Everything else waits for its
     * callback.
     */
    @Override
    public void initData() {
        super.initData();
        getCardInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack) {
            finish();
        } else if (v == tvMore) {
            // Does nothing until a load has produced both option lists.
            if (isError) {
                // Clears every upload field, so options that are not selected are sent as empty
                // strings and values from an earlier failed tap do not carry over.
                infoOption = "";
                companyName = "";
                jobName = "";
                mobile = "";
                email = "";
                address = "";
                // setCardInfoUpload sets isEmpty when a field fails. The check at the top of the
                // next selected item then returns before validating further, so only the first
                // failure shows a toast. For example, if company is empty and phone is malformed,
                // only "请填写你的公司" appears. isEmpty is reset so the next tap starts clean.
                for (int i = 0; i < showInfoList.size(); i++) {
                    if (showInfoList.get(i).getSelected() == 2) {
                        if (isEmpty) {
                            isEmpty = false;
                            return;
                        }
                        infoOption += showInfoList.get(i).getOptionId();
                        setCardInfoUpload(showInfoList.get(i).getOptionText());
                    }
                }
                // Catches a failure on the last selected option, which the check inside the loop
                // never reaches.
                if (isEmpty) {
                    isEmpty = false;
                    return;
                }
                // If several colors were marked selected, the last one wins.
                for (int i = 0; i < cardBgList.size(); i++) {
                    if (cardBgList.get(i).getSelected() == 2) {
                        bgColor = cardBgList.get(i).getBgColor();
                    }
                }
                saveCard();
                // saveCard only sends the request, so clearing the flag here just keeps state
                // consistent for the next tap.
                isEmpty = false;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected CardPresenter getChildPresenter() {
        return new CardPresenter(this, this);
    }

    /**
     * 获取名片信息
     */
    private void getCardInfo() {
        // The tag string tells the presenter which request this is. Each call carries a fresh
        // Request-Id from Tool.getRequestId.
        Map<String, String> mRequestMap = new HashMap<>();
        mRequestMap.put("Request-Id", Tool.getRequestId());
        mPresenter.requestDate(mRequestMap, BasePresenter.RequestMode.FRIST, "getCardInfo");
    }


    /**
     * A null bean is ignored and leaves the screen empty. Otherwise the member's name fills the
     * avatar text, the name and the user-name views, and each non-empty field fills both its
     * preview row and its EditText.
     */
    @Override
    public void actionGetCardInfo(CardInfoBean cardInfoBean, BasePresenter.RequestMode requestMode) {
        if (cardInfoBean != null) {
            memberName = cardInfoBean.getMemberName();
            if (!TextUtils.isEmpty(memberName)) {
                // The avatar shows at most the last two characters of the name. For example,
                // "ABCD" gives "CD", while "AB" or "A" is shown whole.
                if (memberName.length() > 2) {
                    tvPhotoName.setText(memberName.substring(memberName.length() - 2));
                } else {
                    tvPhotoName.setText(memberName);
                }
            }
            // bgColor must be a string that Color.parseColor accepts, such as "#RRGGBB".
            setCardStyle(cardInfoBean.getColorSystem(), cardInfoBean.getBgColor());
            tvName.setText(memberName);
            tvUserName.setText(memberName);
            // An empty field hides its preview row and leaves its EditText blank. Filling an
            // EditText here also queues delayRun through its watcher.
            if (!TextUtils.isEmpty(cardInfoBean.getJobName())) {
                tvPost.setText(cardInfoBean.getJobName());
                tvPost.setVisibility(View.VISIBLE);
                etPost.setText(cardInfoBean.getJobName());
            } else {
                tvPost.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getCompanyName())) {
                tvCompany.setText(cardInfoBean.getCompanyName());
                tvCompany.setVisibility(View.VISIBLE);
                etCompany.setText(cardInfoBean.getCompanyName());
            } else {
                tvCompany.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getMobile())) {
                tvPhone.setText(cardInfoBean.getMobile());
                tvPhone.setVisibility(View.VISIBLE);
                etPhone.setText(cardInfoBean.getMobile());
            } else {
                tvPhone.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getEmail())) {
                tvEmail.setText(cardInfoBean.getEmail());
                tvEmail.setVisibility(View.VISIBLE);
                etEmail.setText(cardInfoBean.getEmail());
            } else {
                tvEmail.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cardInfoBean.getAdress())) {
                tvAddress.setText(cardInfoBean.getAdress());
                tvAddress.setVisibility(View.VISIBLE);
                etAddress.setText(cardInfoBean.getAdress());
            } else {
                tvAddress.setVisibility(View.GONE);
            }

            // Both lists must be non-empty before the form can be submitted. Otherwise isError
            // stays false, a "数据异常" toast appears and 完成 stays inert.
            showInfoList = cardInfoBean.getInfoOptionList();
            cardBgList = cardInfoBean.getBgColorList();
            if (showInfoList.size() > 0 && cardBgList.size() > 0) {
                isError = true;
                showInfoAdapter.setNewData(showInfoList);
                cardBgAdapter.setNewData(cardBgList);
            } else {
                isError = false;
                Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * 保存名片
     */
    private void saveCard() {
        // Sends every field. Fields of unselected options carry the empty strings set in onClick.
        // The address goes under the key "adress", the same spelling as getAdress.
        Map<String, String> mRequestMap = new HashMap<>();
        mRequestMap.put("Request-Id", Tool.getRequestId());
        mRequestMap.put("defaultFlat", defaultFlat);
        mRequestMap.put("infoOption", infoOption);
        mRequestMap.put("memberName", memberName);
        mRequestMap.put("companyName", companyName);
        mRequestMap.put("jobName", jobName);
        mRequestMap.put("mobile", mobile);
        mRequestMap.put("email", email);
        mRequestMap.put("adress", address);
        mRequestMap.put("bgColor", bgColor);
        mPresenter.requestDate(mRequestMap, BasePresenter.RequestMode.FRIST, "saveCard");
    }

    /**
     * Posting CardRefreshEvent lets subscribers on other screens reload their card lists before
     * this screen closes.
     */
    @Override
    public void actionSaveCard(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        Toast.makeText(this, "名片添加成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new CardRefreshEvent());
        finish();
    }

    /**
     * Matches the option by its Chinese text. selected 1 hides the preview row and 2 shows it; any
     * other value or text leaves the preview unchanged.
     */
    private void setCardShowInfo(InfoOptionListBean infoOptionListBean) {
        switch (infoOptionListBean.getOptionText()) {
            case "公司":
                if (infoOptionListBean.getSelected() == 1) {
                    tvCompany.setVisibility(View.GONE);
                } else if (infoOptionListBean.getSelected() == 2) {
                    tvCompany.setVisibility(View.VISIBLE);
                }
                break;
            case "职位":
                if (infoOptionListBean.getSelected() == 1) {
                    tvPost.setVisibility(View.GONE);
                } else if (infoOptionListBean.getSelected() == 2) {
                    tvPost.setVisibility(View.VISIBLE);
                }
                break;
            case "电话":
                if (infoOptionListBean.getSelected() == 1) {
                    tvPhone.setVisibility(View.GONE);
                } else if (infoOptionListBean.getSelected() == 2) {
                    tvPhone.setVisibility(View.VISIBLE);
                }
                break;
            case "邮箱":
                if (infoOptionListBean.getSelected() == 1) {
                    tvEmail.setVisibility(View.GONE);
                } else if (infoOptionListBean.getSelected() == 2) {
                    tvEmail.setVisibility(View.VISIBLE);
                }
                break;
            case "地址":
                if (infoOptionListBean.getSelected() == 1) {
                    tvAddress.setVisibility(View.GONE);
                } else if (infoOptionListBean.getSelected() == 2) {
                    tvAddress.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The background is always replaced with a shape drawable of bgColor. colorSystem 2 uses the
     * title and grey text colors with the regular QR icon. colorSystem 1 uses white text with the
     * white QR icon and the card_oval avatar background. Any other value changes only the
     * background.
     */
    private void setCardStyle(int colorSystem, String bgColor) {
        rlCard.setBackground(Tool.getShapeColorDrawable(Color.parseColor(bgColor)));
        if (colorSystem == 2) {
            ivPhoto.setBackgroundResource(cn.com.pl.R.drawable.shape_img_bg);
            tvPhotoName.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
            ivQrcode.setImageResource(R.mipmap.me_icon_qrcode);
            tvName.setTextColor(getResources().getColor(cn.com.pl.R.color.colorTitle));
            tvPost.setTextColor(getResources().getColor(cn.com.pl.R.color.color_8E8E93));
            tvCompany.setTextColor(getResources().getColor(cn.com.pl.R.color.color_8E8E93));
            tvPhone.setTextColor(getResources().getColor(cn.com.pl.R.color.color_8E8E93));
            tvEmail.setTextColor(getResources().getColor(cn.com.pl.R.color.color_8E8E93));
            tvAddress.setTextColor(getResources().getColor(cn.com.pl.R.color.color_8E8E93));
        } else if (colorSystem == 1) {
            ivPhoto.setBackgroundResource(R.mipmap.card_oval);
            tvPhotoName.setTextColor(getResources().getColor(cn.com.pl.R.color.newThemeColor));
            ivQrcode.setImageResource(R.mipmap.me_icon_qrcode_wihte);
            tvName.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
            tvPost.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
            tvCompany.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
            tvPhone.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
            tvEmail.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
            tvAddress.setTextColor(getResources().getColor(cn.com.pl.R.color.colorWhite));
        }
    }

    /**
     * Copies the EditText for the given option into its upload field and sets isEmpty, with a
     * toast, when the text is empty. Phone and email must also pass Validator.isMobile and
     * Validator.isEmail. The value is stored even when invalid, but onClick returns before
     * saveCard in that case. Unknown option texts are skipped.
     */
    private void setCardInfoUpload(String optionText) {
        switch (optionText) {
            case "公司":
                companyName = etCompany.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    isEmpty = true;
                    Toast.makeText(this, "请填写你的公司", Toast.LENGTH_SHORT).show();
                }
                break;
            case "职位":
                jobName = etPost.getText().toString();
                if (TextUtils.isEmpty(jobName)) {
                    isEmpty = true;
                    Toast.makeText(this, "请填写你的职位", Toast.LENGTH_SHORT).show();
                }
                break;
            case "电话":
                mobile = etPhone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    isEmpty = true;
                    Toast.makeText(this, "请填写你的电话", Toast.LENGTH_SHORT).show();
                } else if (!Validator.isMobile(mobile)) {
                    isEmpty = true;
                    Toast.makeText(this, "电话格式不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            case "邮箱":
                email = etEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    isEmpty = true;
                    Toast.makeText(this, "请填写你的邮箱", Toast.LENGTH_SHORT).show();
                } else if (!Validator.isEmail(email)) {
                    isEmpty = true;
                    Toast.makeText(this, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            case "地址":
                address = etAddress.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    isEmpty = true;
                    Toast.makeText(this, "请填写你的地址", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
