/*
 * Runs the contact search screen: typed or submitted text becomes a member-name query sent through
 * a MailSearchPresenter, and results come back through actionGetSearchList into a
 * MailSearchResultAdapter. The shared seachText field holds the latest query text. The text
 * watcher and the keyboard search action both write it, and the result callback reads it to hand
 * it to the adapter. Tapping a result opens MailPersonalDetailsActivity with that member's id.
 * Tapping a row's child view offers to dial the member's mobile number after requesting the call
 * permission.
 */
package drareza.com.cn.oa.maillist;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.MailSearchMembersBean;
import cn.com.pl.util.Tool;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.MailSearchResultAdapter;
import drareza.com.cn.oa.maillist.persenter.MailSearchPresenter;
import drareza.com.cn.oa.maillist.view.IMailSearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MailSearchActivity extends BaseActivity<MailSearchPresenter> implements IMailSearchView {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rc_mail_search_list)
    RecyclerView rcMailSearchList;


    MailSearchResultAdapter mailSearchResultAdapter;
    String seachText;

    /**
     * Created while the activity is constructed, so it posts to that thread's looper, which is
     * normally the main thread where the views may be touched.
     */
    private Handler handler = new Handler();
    /**
     * Searches only when seachText is non-empty and Tool.isGB2312 accepts it; otherwise the change
     * sends no request and the list keeps its last results. For example, clearing the box leaves
     * the earlier results on screen.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if(!TextUtils.isEmpty(seachText)&&Tool.isGB2312(seachText)){
                getSearchContent(seachText);
            }
        }
    };


    @Override
    public void initView() {
        super.initView();
        rcMailSearchList.setHasFixedSize(true);
        rcMailSearchList.setLayoutManager(new LinearLayoutManager(this));
        mailSearchResultAdapter = new MailSearchResultAdapter(this, new ArrayList<>());
        // Nested scrolling is turned off so the list does not pass its scrolling to an enclosing
        // scrolling parent.
        rcMailSearchList.setNestedScrollingEnabled(false);
        rcMailSearchList.setAdapter(mailSearchResultAdapter);
        mailSearchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            // requireNonNull throws at once if there is no item at the clicked position, instead
            // of failing later inside getMemberId; the member id is passed on as a String.
            jump(MailPersonalDetailsActivity.class,String.valueOf(Objects.requireNonNull(mailSearchResultAdapter.getItem(position)).getMemberId()));
        });
        // The first lambda argument, named View here, is the one used as the item index for
        // getItem; the other two are ignored.
        mailSearchResultAdapter.setiRecycleItemChildrenViewClickListener((View, ViewPosition, position) -> {
            phone(mailSearchResultAdapter.getItem(View).getMobile());
        });
        // Shows the keyboard on the search box 500 ms after initView runs, so the user can type
        // without tapping the box first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(editSearch);
            }

        }, 500);



    }

    @Override
    public void initListener() {
        super.initListener();
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the cancel text is handled here; any other view is left to the base class call
        // above.
        if (view==tvCancel){
            onBackPressedSupport();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The keyboard's search key trims the text and skips the GB2312 check that the text
        // watcher applies. Returning true consumes the action, while any other action returns
        // false and gets default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                seachText = editSearch.getText().toString().trim();
                if(!TextUtils.isEmpty(seachText)){
                    getSearchContent(seachText);
                }
                return true;
            }
            return false;
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (delayRun != null) {
                    handler.removeCallbacks(delayRun);//停止上一次
                }
                // Stored as typed, without trimming, so delayRun sees exactly the box content.
                seachText=editable.toString();
                // With a delay of 0, the search runs on the next pass of the message queue.
                // Together with the removal above, several edits made within one pass lead to a
                // single search for the last text.
                handler.postDelayed(delayRun, 0);//开始
            }
        });

    }

    @Override
    protected MailSearchPresenter getChildPresenter() {
        // A new presenter is built on every call, including each call from getSearchContent, so no
        // presenter instance state carries from one search to the next.
        return new MailSearchPresenter(this,this);
    }

    /**
     * Builds the request parameters, a fresh Request-Id from Tool and memberName set to the search
     * text, then asks the presenter for a REFRESH load tagged searchList.
     */
    public void getSearchContent(String search){
        Map<String,String> map = new HashMap<>();
        map.put("Request-Id", Tool.getRequestId());
        map.put("memberName",search);
        getChildPresenter().requestDate(map, BasePresenter.RequestMode.REFRESH,"searchList");

    }

    /**
     * Requests CALL_PHONE and, when the permission result is emitted, shows a dialog with the
     * number; confirming starts ACTION_DIAL, which opens the dialer with the number filled in
     * rather than placing the call.
     */
    public void phone(final String mobile) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Permission>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.name.equals(Manifest.permission.CALL_PHONE)) {
                            NiceDialog.init()
                                    .setLayoutId(R.layout.dilaog_call_phone)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                            TextView tv_phone = holder.getView(R.id.tv_phone);
                                            tv_phone.setText(mobile);
                                            TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                            TextView tv_sure = holder.getView(R.id.tv_sure);
                                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            tv_sure.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                    // The number gets the tel scheme prefix, so a mobile
                                                    // of 12345 becomes tel:12345.
                                                    Uri data = Uri.parse("tel:" + mobile);
                                                    intent.setData(data);
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setWidth(256)
                                    .show(getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and completion are only logged; nothing is shown to the user.
                        Log.i("ssddd", "sdsassd");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("ssddd", "sdsassd");

                    }
                });
    }

    @Override
    public void actionGetSearchList(MailSearchMembersBean mailSearchMembersBean, BasePresenter.RequestMode requestMode) {
        // A null bean or an empty list replaces the adapter data with an empty list, clearing old
        // rows. Otherwise the new list is shown and seachText, as it stands when the response
        // arrives, is passed to the adapter with it. For example, a response with 3 members shows
        // those 3 rows.
        if(mailSearchMembersBean!=null&&mailSearchMembersBean.getSearchInfoRespList().size()>0) {
            mailSearchResultAdapter.setNewData(mailSearchMembersBean.getSearchInfoRespList());
            mailSearchResultAdapter.setSearchText(seachText);
        } else {
            mailSearchResultAdapter.setNewData(new ArrayList<>());
        }

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down anywhere in the window the keyboard is hidden if it is showing; the
        // event still goes on to super, so the touched view receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (com.samluys.filtertab.util.KeyboardUtils.isSoftInputVisible(this)) {
                com.samluys.filtertab.util.KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_seach ;
    }


}
