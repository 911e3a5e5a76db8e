// Stand-in for emojicon (not served): only the members this app calls.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

/**
 * A grid of unicode emoji. A tap is passed to the parent fragment or, failing that, the host
 * activity, whichever implements OnEmojiconClickedListener.
 */
public class EmojiconGridFragment extends Fragment {
    /**
     * This stub always shows the same fixed 28 emoji. The library's grid shows the emoji group it
     * was created with.
     */
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE20", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83E\uDD14",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF39",
    };

    private OnEmojiconClickedListener mListener;

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When neither the parent fragment nor the context implements the listener, this stub
        // leaves mListener null and taps do nothing. The emojicon library throws an
        // IllegalArgumentException in that case.
        if (getParentFragment() instanceof OnEmojiconClickedListener) {
            mListener = (OnEmojiconClickedListener) getParentFragment();
        } else if (context instanceof OnEmojiconClickedListener) {
            mListener = (OnEmojiconClickedListener) context;
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setVerticalSpacing((int) (8 * density));
        grid.setAdapter(new ArrayAdapter<String>(context, 0, EMOJI) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                view.setText(getItem(position));
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onEmojiconClicked(new Emojicon(EMOJI[position]));
            }
        });
        return grid;
    }
}
