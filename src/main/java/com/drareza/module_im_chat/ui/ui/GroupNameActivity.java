/*
 * Edits a group's name and returns the result to the caller. initEventAndData fills the field from
 * the GROUP_NAME extra and puts the cursor at the end. The text watcher set in onViewCreated shows
 * the clear icon only while trimmed text exists. The header button runs confirm, which validates
 * the name and finishes with RESULT_OK.
 */
package com.drareza.module_im_chat.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pl.base_v2.BaseHeaderActivity;
import cn.com.pl.view.EmojiInputFilter;

import com.drareza.module_im_chat.R;
import com.drareza.module_im_chat.R2;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class GroupNameActivity extends BaseHeaderActivity {

    @BindView(R2.id.et_group_name)
    EditText mEtGroupName;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    private String mGroupName;


    @Override
    protected void initHeader(TextView mTvLeft, TextView mTvTitle, TextView mTvRight) {
        mTvTitle.setText("群名称");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(0xFF4A71F5);
        mTvRight.setText("完成");
        mTvRight.setOnClickListener(v -> confirm());
    }

    /**
     * Rejects a trimmed name that is empty or longer than 50 characters. An unchanged name is
     * returned as an empty string: with "Team" passed in and " Team " typed, the result is "".
     */
    private void confirm() {
        String s = mEtGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            showToast("群名不能为空！");
            return;
        } else if (s.length() > 50) {
            showToast("群名过长！");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("GROUP_NAME", s.equals(mGroupName) ? "" : s);
        setResult(Activity.RESULT_OK, intent);
        onBackPressedSupport();
    }

    @Override
    protected void onViewCreated() {
        // Replaces any filters already on the field with the emoji filter alone.
        mEtGroupName.setFilters(new InputFilter[]{new EmojiInputFilter()});
        addDisposable(RxTextView.textChangeEvents(mEtGroupName)
                .subscribe(textViewTextChangeEvent -> {
                    String s = mEtGroupName.getText().toString().trim();
                    mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                }));
    }

    @Override
    protected void initEventAndData() {
        mGroupName = getIntent().getStringExtra("GROUP_NAME");
        mEtGroupName.setText(mGroupName);
        // Places the cursor after the loaded name, or at 0 when no name was passed.
        mEtGroupName.setSelection(mGroupName == null ? 0 : mGroupName.length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_activity_group_name;
    }

    @OnClick(R2.id.iv_clear)
    public void onViewClicked() {
        mEtGroupName.setText("");
    }

    @Override
    protected void initPresenter() {

    }
}
