// Stand-in for PictureSelector's RxPermissions (not served): only the members this app calls.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks for runtime permissions through a headless fragment. requestEach emits one Permission per
 * name, in the order given, then completes: at once when all are already granted, else after the
 * user has answered for the missing ones. From an Activity that is not a FragmentActivity nothing
 * is asked and the current state is emitted.
 */
public class RxPermissions {
    private static final String TAG = "PictureRxPermissionsStandIn";

    private final Activity mActivity;

    public RxPermissions(@NonNull Activity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            // From an Activity that is not a FragmentActivity this stub asks nothing and only
            // reports the current state, whereas the library's RxPermissions asks through a
            // platform fragment from any Activity.
            if (missing.isEmpty() || !(mActivity instanceof FragmentActivity)) {
                for (String permission : permissions) {
                    emitter.onNext(new Permission(permission, isGranted(permission)));
                }
                emitter.onComplete();
            } else {
                requestFragment((FragmentActivity) mActivity).ask(permissions, missing, emitter);
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static RequestFragment requestFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Holds the pending requests and answers them from onRequestPermissionsResult. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<Pending> mPending = new SparseArray<>();
        private int mNextCode;

        private static class Pending {
            String[] all;
            ObservableEmitter<Permission> emitter;
        }

        void ask(String[] all, List<String> missing, ObservableEmitter<Permission> emitter) {
            int code = (mNextCode++) & 0xff;
            Pending pending = new Pending();
            pending.all = all;
            pending.emitter = emitter;
            mPending.put(code, pending);
            requestPermissions(missing.toArray(new String[0]), code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Pending pending = mPending.get(requestCode);
            if (pending == null) {
                return;
            }
            mPending.remove(requestCode);
            for (String permission : pending.all) {
                boolean granted = ContextCompat.checkSelfPermission(requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (permissions[i].equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                }
                // Each Permission here carries only name and granted, while the library's
                // Permission also says whether a rationale should be shown.
                pending.emitter.onNext(new Permission(permission, granted));
            }
            pending.emitter.onComplete();
        }
    }
}
