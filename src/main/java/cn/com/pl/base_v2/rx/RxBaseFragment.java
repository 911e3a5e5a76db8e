/*
 * Runs onLazyInitView at most once per view, at the first moment the fragment is both user-visible
 * and not hidden. It can be triggered from onActivityCreated, setUserVisibleHint (pager pages) or
 * onHiddenChanged (show and hide), and onDestroyView clears the flag so a rebuilt view runs it
 * again.
 */
package cn.com.pl.base_v2.rx;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment base of the RxJava 2 stack: lifecycle binding, and onLazyInitView called once, when
 * the fragment is first shown to the user.
 */
public abstract class RxBaseFragment extends RxFragment {
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Kept so that a later trigger passes the same saved state.
        mSavedInstanceState = savedInstanceState;
        lazyInitIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before the view exists; onActivityCreated then handles that
        // case.
        if (getView() != null) {
            lazyInitIfVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInitIfVisible();
    }

    private void lazyInitIfVisible() {
        if (!mLazyInitDone && getUserVisibleHint() && !isHidden()) {
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }
}
