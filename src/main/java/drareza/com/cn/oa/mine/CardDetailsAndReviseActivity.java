/*
 * Shows a swipeable carousel of business cards passed in as JSON, loads the details of the card in
 * view through the presenter, and lets the user edit, validate, save or delete that card. Page
 * changes and save results call getCardInfo; its response in actionGetCardInfo fills the edit
 * fields, the default switch and the two option grids, and copies the field text back into
 * cardList so the carousel matches. While in edit mode, field edits, option taps and background
 * taps change the cardList entry at currentPosition and push the list back to bannerAdapter. The
 * toolbar button first turns on edit mode; the second press checks the selected options and calls
 * saveCard, which the delete button also uses with isDelete set. actionSaveCard then leaves edit
 * mode or drops the deleted card, reloads details and posts a CardRefreshEvent.
 */
package drareza.com.cn.oa.mine;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.BgColorListBean;
import cn.com.pl.bean.CardBagBean;
import cn.com.pl.bean.CardInfoBean;
import cn.com.pl.bean.InfoOptionListBean;
import cn.com.pl.bean.event.CardRefreshEvent;
import cn.com.pl.util.Tool;
import cn.com.pl.util.Validator;

import com.alibaba.fastjson.JSONArray;

import drareza.com.cn.oa.adapter.BannerAdapter;
import drareza.com.cn.oa.adapter.CardBgAdapter;
import drareza.com.cn.oa.adapter.ShowInfoAdapter;
import drareza.com.cn.oa.mine.persenter.CardPresenter;
import drareza.com.cn.oa.mine.view.ICardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CardDetailsAndReviseActivity extends BaseActivity<CardPresenter> implements ICardView {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.vp_card)
    ViewPager vpCard;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rc_show_info)
    RecyclerView rcShowInfo;
    @BindView(R.id.rc_card_bg)
    RecyclerView rcCardBg;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_post)
    EditText etPost;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.sh_set_default)
    Switch shSetDefault;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    private BannerAdapter bannerAdapter;
    private ShowInfoAdapter showInfoAdapter;
    private CardBgAdapter cardBgAdapter;
    /**
     * Cards parsed from the "cardList" intent extra; the carousel shows this same list, and every
     * edit writes into the entry at currentPosition.
     */
    private List<CardBagBean.MemberBusinessCardListBean> cardList;
    /**
     * Holds "1" when the default switch is on and "2" when it is off, whether set by the switch
     * listener or taken from the server; setEditable and saveCard read it.
     */
    private String defaultFlat;
    private String cardId;
    private String memberName;
    private String companyName;
    private String jobName;
    private String mobile;
    private String email;
    private String address;
    /**
     * Picks the branch in both saveCard and actionSaveCard, so it must be set before saveCard is
     * called.
     */
    private Boolean isDelete = false;
    private Boolean editable = false;
    /**
     * Set by setCardInfoUpload when a selected field is blank or malformed; onClick checks it,
     * clears it and stops the save.
     */
    private Boolean isEmpty = false;
    private String infoOption;
    /**
     * Index into both cardList and the pager, kept in step by onPageSelected and by the delete
     * handling in actionSaveCard.
     */
    private int currentPosition;
    private List<InfoOptionListBean> showInfoList;
    private String bgColor;
    private List<BgColorListBean> cardBgList;
    /**
     * True only after actionGetCardInfo received non-empty option and background lists; the save
     * path in onClick runs only while it is true.
     */
    private Boolean isError = false;
    private Handler handler = new Handler();
    /**
     * Copies all five field texts into the current card and redraws the carousel, so the card
     * preview tracks typing, including text set by actionGetCardInfo.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            cardList.get(currentPosition).setCompanyName(etCompany.getText().toString());
            cardList.get(currentPosition).setJobName(etPost.getText().toString());
            cardList.get(currentPosition).setMobile(etPhone.getText().toString());
            cardList.get(currentPosition).setEmail(etEmail.getText().toString());
            cardList.get(currentPosition).setAdress(etAddress.getText().toString());
            bannerAdapter.setNewData(cardList);
        }
    };

    /**
     * Reads the start index, card id and card list from the intent, wires the carousel and the two
     * option grids, then applies read-only mode because editable starts false.
     */
    @Override
    public void initView() {
        super.initView();
        tvToolbarTitle.setText("名片详情");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        tvMore.setText("编辑名片");
        tvMore.setVisibility(View.VISIBLE);

        // Falls back to the first card when no position extra is given.
        currentPosition = getIntent().getIntExtra("position", 0);
        cardId = getIntent().getStringExtra("cardId");
        getCardInfo(cardId);
        String stringExtra = getIntent().getStringExtra("cardList");
        cardList = JSONArray.parseArray(stringExtra, CardBagBean.MemberBusinessCardListBean.class);
        bannerAdapter = new BannerAdapter(this, vpCard, cardList);
        vpCard.setAdapter(bannerAdapter);
        // Keeps two pages on each side alive and turns off child clipping with a 30px margin, so
        // neighbouring cards stay visible beside the current one.
        vpCard.setOffscreenPageLimit(2);
        vpCard.setPageMargin(30);
        vpCard.setClipChildren(false);
        vpCard.setCurrentItem(currentPosition);
        vpCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping moves the working index first, so the details fetched next and all later
                // edits apply to the newly shown card.
                currentPosition = i;
                String id = String.valueOf(cardList.get(currentPosition).getId());
                getCardInfo(id);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tapping a card opens CardQRCodeActivity with that card's fields and h5Url; this works in
        // both read-only and edit mode.
        bannerAdapter.setItemClickListener(position -> {
            CardBagBean.MemberBusinessCardListBean item = cardList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("memberName", item.getMemberName());
            bundle.putString("jobName", item.getJobName());
            bundle.putString("companyName", item.getCompanyName());
            bundle.putString("mobile", item.getMobile());
            bundle.putString("email", item.getEmail());
            bundle.putString("address", item.getAdress());
            bundle.putString("h5Url", item.getH5Url());
            jump(CardQRCodeActivity.class, bundle, false);
        });

        rcShowInfo.setHasFixedSize(true);
        // Display options sit in a 5-column grid and backgrounds in a 4-column grid; both start
        // empty until actionGetCardInfo supplies data.
        rcShowInfo.setLayoutManager(new GridLayoutManager(this, 5));
        showInfoAdapter = new ShowInfoAdapter(new ArrayList<>());
        rcShowInfo.setAdapter(showInfoAdapter);
        // Taps are ignored outside edit mode; in edit mode the adapter toggles the item's state
        // first, and setCardShowInfo then reads that new state.
        showInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (editable) {
                showInfoAdapter.setCheckMap(position);
                InfoOptionListBean o = showInfoAdapter.getData().get(position);
                setCardShowInfo(o);
            }
        });

        rcCardBg.setHasFixedSize(true);
        rcCardBg.setLayoutManager(new GridLayoutManager(this, 4));
        cardBgAdapter = new CardBgAdapter(new ArrayList<>());
        rcCardBg.setAdapter(cardBgAdapter);
        cardBgAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (editable) {
                // Tapping the background that is already checked does nothing; otherwise the
                // card's colorSystem and bgColor change right away in the preview.
                if (cardBgAdapter.getLastPosition() != position) {
                    cardBgAdapter.setChecked(position);
                    BgColorListBean o = cardBgAdapter.getData().get(position);
                    cardList.get(currentPosition).setColorSystem(o.getColorSystem());
                    cardList.get(currentPosition).setBgColor(o.getBgColor());
                    bannerAdapter.setNewData(cardList);
                }
            }
        });

        // Runs before any details arrive, so defaultFlat is still empty and the switch's
        // clickability follows editable (false here).
        setEditable();
    }

    /**
     * Registers this activity as click handler for back, the toolbar button and delete, maps the
     * switch to defaultFlat, and attaches the same watcher logic to all five fields.
     */
    @Override
    public void initListener() {
        super.initListener();
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // This also fires when actionGetCardInfo calls setChecked, so defaultFlat stays equal to
        // what the switch shows.
        shSetDefault.setOnCheckedChangeListener((CompoundButton compoundButton, boolean b) -> {
            if (b) {
                defaultFlat = "1";
            } else {
                defaultFlat = "2";
            }
        });
        etPost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    // 每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // A zero delay still queues the runnable on the main looper, so several setText
                // calls in one pass (as in actionGetCardInfo) end in a single copy after the last
                // one.
                handler.postDelayed(delayRun, 0);
            }
        });
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    // 每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    // 每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    // 每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    // 每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 0);
            }
        });
    }

    /**
     * The toolbar button acts as a toggle: in read-only mode it enters edit mode; in edit mode it
     * validates and saves, staying in edit mode until actionSaveCard succeeds.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llBack) {
            finish();
        } else if (view == tvMore) {
            if (editable) {
                // Nothing is saved unless the last details load had both option lists; otherwise
                // the press is ignored.
                if (isError) {
                    // Resetting these first means options that are not selected are sent as empty
                    // strings, and option ids build up from scratch on each press.
                    infoOption = "";
                    companyName = "";
                    jobName = "";
                    mobile = "";
                    email = "";
                    address = "";
                    // Only items whose getSelected() is 2 add their option id, joined with no
                    // separator, and have their text read and checked.
                    for (int i = 0; i < showInfoList.size(); i++) {
                        if (showInfoList.get(i).getSelected() == 2) {
                            // This checks the result of the previous selected item, so only the
                            // first failure shows a toast; e.g. an empty company followed by a
                            // selected phone stops at the phone item.
                            if (isEmpty) {
                                isEmpty = false;
                                return;
                            } else {
                                infoOption += showInfoList.get(i).getOptionId();
                                setCardInfoUpload(showInfoList.get(i).getOptionText());
                            }
                        }
                    }
                    // Covers a failure on the last selected item, which the check inside the loop
                    // never reaches.
                    if (isEmpty) {
                        isEmpty = false;
                        return;
                    }

                    // Takes the bgColor of the last item with selected 2; if none is selected,
                    // bgColor keeps its earlier value.
                    for (int i = 0; i < cardBgList.size(); i++) {
                        if (cardBgList.get(i).getSelected() == 2) {
                            bgColor = cardBgList.get(i).getBgColor();
                        }
                    }

                    isDelete = false;
                    saveCard();
                    isEmpty = false;
                }
            } else {
                editable = true;
                tvMore.setText("完成");
                tvToolbarTitle.setText("编辑名片");
                tvDelete.setVisibility(View.VISIBLE);
                setEditable();
            }
        } else if (view == tvDelete) {
            isDelete = true;
            saveCard();
        }
    }

    /**
     * Enables the five fields to match editable; a card whose defaultFlat is "1" can never be
     * switched off here, while "2" stays clickable even in read-only mode.
     */
    private void setEditable() {
        etCompany.setEnabled(editable);
        etPost.setEnabled(editable);
        etPhone.setEnabled(editable);
        etEmail.setEnabled(editable);
        etAddress.setEnabled(editable);
        // TextUtils.isEmpty treats null as empty, which is the case before the first details
        // response.
        if (TextUtils.isEmpty(defaultFlat)) {
            shSetDefault.setClickable(editable);
        } else {
            if (defaultFlat.equals("1")) {
                shSetDefault.setClickable(false);
            } else if (defaultFlat.equals("2")) {
                shSetDefault.setClickable(true);
            }
        }
    }

    @Override
    protected CardPresenter getChildPresenter() {
        return new CardPresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_details_revise;
    }

    /**
     * Each request carries a fresh Request-Id from Tool; the "getCardInfo" tag goes with the map
     * to the presenter.
     */
    private void getCardInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("cardId", id);
        mPresenter.requestDate(map, BasePresenter.RequestMode.REFRESH, "getCardInfo");
    }

    /**
     * Fills the screen from the loaded details, then copies the field text into the current card
     * so the carousel shows server values.
     */
    @Override
    public void actionGetCardInfo(CardInfoBean data, BasePresenter.RequestMode mode) {
        if (data != null) {
            // String.valueOf gives "1" or "2" from the numeric flag; any other value leaves the
            // switch as it was.
            defaultFlat = String.valueOf(data.getDefaultFlat());
            if (defaultFlat.equals("1")) {
                shSetDefault.setChecked(true);
                shSetDefault.setClickable(false);
            } else if (defaultFlat.equals("2")) {
                shSetDefault.setChecked(false);
                shSetDefault.setClickable(true);
            }
            // Read-only mode overrides the clickability chosen just above.
            if (!editable) {
                shSetDefault.setClickable(false);
            }
            // Scrolls back to the top so a newly selected card is shown from its start.
            mNestedScrollView.fullScroll(View.FOCUS_UP);
            memberName = data.getMemberName();
            tvUserName.setText(memberName);
            etCompany.setText(data.getCompanyName());
            // The text is read back from the EditText, not from data, so a null from the server is
            // stored as "".
            cardList.get(currentPosition).setCompanyName(etCompany.getText().toString());
            etPost.setText(data.getJobName());
            cardList.get(currentPosition).setJobName(etPost.getText().toString());
            etPhone.setText(data.getMobile());
            cardList.get(currentPosition).setMobile(etPhone.getText().toString());
            etEmail.setText(data.getEmail());
            cardList.get(currentPosition).setEmail(etEmail.getText().toString());
            etAddress.setText(data.getAdress());
            cardList.get(currentPosition).setAdress(etAddress.getText().toString());
            bannerAdapter.setNewData(cardList);

            // Both lists are read without a null check; an empty list on either side turns off
            // saving by clearing isError and shows a toast.
            showInfoList = data.getInfoOptionList();
            cardBgList = data.getBgColorList();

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
     * Saves the card at currentPosition: a delete sends only cardId and status "2", while an
     * update sends every field gathered by onClick plus memberName from the last load.
     */
    private void saveCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("cardId", String.valueOf(cardList.get(currentPosition).getId()));
        if (isDelete) {
            map.put("status", "2");
        } else {
            map.put("defaultFlat", defaultFlat);
            map.put("infoOption", infoOption);
            map.put("memberName", memberName);
            map.put("companyName", companyName);
            map.put("jobName", jobName);
            map.put("mobile", mobile);
            map.put("email", email);
            map.put("adress", address);
            map.put("bgColor", bgColor);
        }
        // Uses RequestMode.FRIST with the "saveCard" tag, unlike the REFRESH mode of getCardInfo.
        mPresenter.requestDate(map, BasePresenter.RequestMode.FRIST, "saveCard");
    }

    /**
     * Handles a successful save by the same isDelete flag saveCard used, then reloads the card at
     * the resulting index and tells subscribers that cards changed.
     */
    @Override
    public void actionSaveCard(BaseBean data, BasePresenter.RequestMode mode) {
        if (isDelete) {
            Toast.makeText(this, "名片删除成功", Toast.LENGTH_SHORT).show();
            cardList.remove(currentPosition);
            // Example: with three cards and index 2 deleted, the size becomes 2 and the index
            // drops to 1; deleting index 0 keeps the index at 0; deleting the only card leaves 0
            // with an empty list.
            if (currentPosition >= cardList.size() && currentPosition > 0) {
                currentPosition--;
            }
            Log.i("currentPosition", "currentPosition = " + currentPosition);
            bannerAdapter.setNewData(cardList);
            Log.i("currentPosition", "currentPosition = " + currentPosition + "/n=============================================================");
        } else {
            editable = false;
            tvMore.setText("编辑名片");
            tvToolbarTitle.setText("名片详情");
            tvDelete.setVisibility(View.GONE);
            setEditable();
            Toast.makeText(this, "名片修改成功", Toast.LENGTH_SHORT).show();
        }
        // After a delete, the index now names the card that followed the removed one, or the new
        // last card when the removed one was last, so this reloads that card's details.
        if (!cardList.isEmpty()) {
            getCardInfo(String.valueOf(cardList.get(currentPosition).getId()));
        }
        // Posted after both delete and update, even when the list became empty and no details are
        // reloaded.
        EventBus.getDefault().post(new CardRefreshEvent());
    }

    /**
     * Mirrors an option toggle in the preview only: state 1 blanks the matching card field and
     * state 2 restores it from its EditText; option texts matching no case just redraw the
     * carousel.
     */
    private void setCardShowInfo(InfoOptionListBean o) {
        switch (o.getOptionText()) {
            case "公司":
                if (o.getSelected() == 1) {
                    cardList.get(currentPosition).setCompanyName("");
                } else if (o.getSelected() == 2) {
                    cardList.get(currentPosition).setCompanyName(etCompany.getText().toString());
                }
                break;
            case "职位":
                if (o.getSelected() == 1) {
                    cardList.get(currentPosition).setJobName("");
                } else if (o.getSelected() == 2) {
                    cardList.get(currentPosition).setJobName(etPost.getText().toString());
                }
                break;
            case "电话":
                if (o.getSelected() == 1) {
                    cardList.get(currentPosition).setMobile("");
                } else if (o.getSelected() == 2) {
                    cardList.get(currentPosition).setMobile(etPhone.getText().toString());
                }
                break;
            case "邮箱":
                if (o.getSelected() == 1) {
                    cardList.get(currentPosition).setEmail("");
                } else if (o.getSelected() == 2) {
                    cardList.get(currentPosition).setEmail(etEmail.getText().toString());
                }
                break;
            case "地址":
                if (o.getSelected() == 1) {
                    cardList.get(currentPosition).setAdress("");
                } else if (o.getSelected() == 2) {
                    cardList.get(currentPosition).setAdress(etAddress.getText().toString());
                }
                break;
        }
        bannerAdapter.setNewData(cardList);
    }

    /**
     * Reads the field that matches a selected option into the field saveCard sends, and sets
     * isEmpty with a toast when it is empty; phone and email must also pass Validator.
     */
    private void setCardInfoUpload(String o) {
        switch (o) {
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
