package com.drareza.module_im_chat.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import cn.com.pl.im.greendao.module.GroupUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat input that supports @ mentions. Typing "@" asks the listener to choose a member; the chosen
 * member is put in as one "@name" unit (drawn by an LDSpan), which a backspace removes as a whole.
 * getServiceId returns the ids of the members still mentioned in the text.
 */
public class AtEditText extends AppCompatEditText {

    /**
     * Request code the chat screens use for choosing the member to mention.
     */
    private static final int REQUEST_CODE_AT = 5;
    /**
     * enterType passed to goToChooseContact: the "@" was typed on the keyboard.
     */
    private static final int ENTER_TYPE_KEYBOARD = 0;

    private OnJumpListener mOnJumpListener;
    /**
     * Mentioned members by jid, in the order they were put in. "@所有人" has all member jids
     * joined by commas as its jid.
     */
    private final Map<String, GroupUser> mAtMap = new LinkedHashMap<>();
    /**
     * Position of the "@" typed by the user while the member choice is open, -1 if none.
     */
    private int mAtIndex = -1;
    /**
     * Mentions touched by the change under way, removed whole once it is done.
     */
    private final List<AtSpan> mBrokenSpans = new ArrayList<>();
    /**
     * True while this class edits the text itself, so its own changes are not handled again.
     */
    private boolean mIsSelfEditing = false;

    public interface OnJumpListener {
        void goToChooseContact(int enterType);
    }

    public AtEditText(Context context) {
        super(context);
        init();
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mIsSelfEditing || count <= 0 || !(s instanceof Spanned)) {
                    return;
                }
                // Mentions that lose any of their characters are removed whole afterwards.
                Spanned spanned = (Spanned) s;
                AtSpan[] spans = spanned.getSpans(start, start + count, AtSpan.class);
                for (AtSpan span : spans) {
                    if (spanned.getSpanStart(span) < start + count && spanned.getSpanEnd(span) > start) {
                        mBrokenSpans.add(span);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mIsSelfEditing || mOnJumpListener == null) {
                    return;
                }
                //输入@ 跳转选择群成员
                if (count - before == 1 && s.charAt(start + count - 1) == '@') {
                    mAtIndex = start + count - 1;
                    mOnJumpListener.goToChooseContact(ENTER_TYPE_KEYBOARD);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mIsSelfEditing || mBrokenSpans.isEmpty()) {
                    return;
                }
                mIsSelfEditing = true;
                for (AtSpan span : mBrokenSpans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    editable.removeSpan(span);
                    if (spanStart >= 0 && spanEnd > spanStart) {
                        for (LDSpan ldSpan : editable.getSpans(spanStart, spanEnd, LDSpan.class)) {
                            editable.removeSpan(ldSpan);
                        }
                        editable.delete(spanStart, spanEnd);
                    }
                }
                mBrokenSpans.clear();
                mIsSelfEditing = false;
            }
        });
    }

    public void setOnJumpListener(OnJumpListener onJumpListener) {
        this.mOnJumpListener = onJumpListener;
    }

    /**
     * Puts in the member from the "GROUP_USER" extra as "@name ". With "IS_KEYBOARD" true (the
     * default) the "@" the user typed is replaced; with false the mention goes in at the cursor.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_AT || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        GroupUser user = data.getParcelableExtra("GROUP_USER");
        if (user == null || TextUtils.isEmpty(user.jid) || TextUtils.isEmpty(user.name)) {
            return;
        }
        boolean isKeyboard = data.getBooleanExtra("IS_KEYBOARD", true);
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) {
            start = end = editable.length();
        }
        if (isKeyboard && mAtIndex >= 0 && mAtIndex < editable.length() && editable.charAt(mAtIndex) == '@') {
            start = mAtIndex;
            end = mAtIndex + 1;
        }
        mAtIndex = -1;

        String atText = "@" + user.name;
        GroupUser spanUser = new GroupUser();
        spanUser.jid = user.jid;
        spanUser.name = atText;
        mIsSelfEditing = true;
        editable.replace(start, end, atText + " ");
        editable.setSpan(new AtSpan(user.jid), start, start + atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        try {
            editable.setSpan(new LDSpan(getContext(), spanUser), start, start + atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (RuntimeException e) {
            // The name could not be drawn (no text size measured); the mention shows as text.
        }
        mIsSelfEditing = false;
        setSelection(start + atText.length() + 1);
        mAtMap.put(user.jid, user);
    }

    /**
     * Ids of the members still mentioned in the text, each followed by a comma, e.g. "12,15,";
     * "" when there is none.
     */
    public String getServiceId() {
        StringBuilder ids = new StringBuilder();
        Editable editable = getText();
        if (editable == null || mAtMap.isEmpty()) {
            return ids.toString();
        }
        AtSpan[] spans = editable.getSpans(0, editable.length(), AtSpan.class);
        for (String jid : mAtMap.keySet()) {
            for (AtSpan span : spans) {
                if (jid.equals(span.jid)) {
                    ids.append(jid).append(",");
                    break;
                }
            }
        }
        return ids.toString();
    }

    /**
     * 清除@成员缓存
     */
    public void clearMap() {
        mAtMap.clear();
        mAtIndex = -1;
    }

    /**
     * Marks the characters of one mention with the jid of the member it stands for.
     */
    private static class AtSpan {
        final String jid;

        AtSpan(String jid) {
            this.jid = jid;
        }
    }
}
