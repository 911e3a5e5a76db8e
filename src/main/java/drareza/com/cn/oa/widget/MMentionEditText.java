package drareza.com.cn.oa.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * EditText with @mentions. Typing a single "@" calls the mention listener (the screens then delete
 * that "@" and open the member picker). mentionUser writes a member's name at the cursor, after
 * the "@" the caller has put there, and colours "@name"; getMetionID returns the ids of the
 * mentions still whole in the text.
 */
public class MMentionEditText extends AppCompatEditText {

    private int mMentionTextColor = 0xFF547DFF;
    private OnMentionInputListener mOnMentionInputListener;
    /**
     * Set in onTextChanged when the user typed "@", acted on in afterTextChanged.
     */
    private boolean mMentionTyped;

    public interface OnMentionInputListener {
        /**
         * 输入了@字符
         */
        void onMentionCharacterInput();
    }

    public MMentionEditText(Context context) {
        super(context);
        init();
    }

    public MMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only one typed character counts; " @" inserted by the screens is two and does
                // not call the listener again.
                mMentionTyped = count == 1 && s.charAt(start) == '@';
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMentionTyped) {
                    mMentionTyped = false;
                    if (mOnMentionInputListener != null) {
                        mOnMentionInputListener.onMentionCharacterInput();
                    }
                }
            }
        });
    }

    /**
     * @param colorRes a colour resource, e.g. R.color.colorMain
     */
    public void setMentionTextColor(@ColorRes int colorRes) {
        mMentionTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        mOnMentionInputListener = onMentionInputListener;
    }

    /**
     * Inserts name at the cursor and marks it, with the "@" just before the cursor if there is
     * one, as a mention of member id.
     */
    public void mentionUser(int id, String name) {
        Editable editable = getText();
        if (editable == null || name == null) {
            return;
        }
        int cursor = Math.max(getSelectionStart(), 0);
        int start = cursor > 0 && editable.charAt(cursor - 1) == '@' ? cursor - 1 : cursor;
        editable.insert(cursor, name);
        int end = cursor + name.length();
        editable.setSpan(new MentionSpan(mMentionTextColor, id, editable.subSequence(start, end).toString()),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(end);
    }

    /**
     * Ids of the mentioned members in text order, each once. A mention the user has partly
     * deleted no longer counts.
     */
    public List<String> getMetionID() {
        List<String> ids = new ArrayList<>();
        Editable editable = getText();
        if (editable == null) {
            return ids;
        }
        MentionSpan[] spans = editable.getSpans(0, editable.length(), MentionSpan.class);
        Arrays.sort(spans, new Comparator<MentionSpan>() {
            @Override
            public int compare(MentionSpan a, MentionSpan b) {
                return editable.getSpanStart(a) - editable.getSpanStart(b);
            }
        });
        for (MentionSpan span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if (start >= 0 && editable.subSequence(start, end).toString().equals(span.text)) {
                String id = String.valueOf(span.id);
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /**
     * Colour of a mention, carrying the member id and the text it was made with.
     */
    private static class MentionSpan extends ForegroundColorSpan {
        final int id;
        final String text;

        MentionSpan(int color, int id, String text) {
            super(color);
            this.id = id;
            this.text = text;
        }
    }
}
