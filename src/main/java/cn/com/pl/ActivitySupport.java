/*
 * Base activity whose jump overloads all end in one of two calls: the boolean one, which starts
 * the target and may finish this activity, or the request-code one, which starts it for a result.
 * String values go under KEY_STR and int values under KEY, and the overloads without a value send
 * an empty string under KEY_STR.
 */
package cn.com.pl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Root of both activity stacks: the context field, click hook, back handling and the jump
 * overloads (extras "activity_str" / "activity_num") that subclasses call.
 */
public class ActivitySupport extends RxAppCompatActivity implements View.OnClickListener {
    protected static final String KEY = "activity_num";
    protected static final String KEY_STR = "activity_str";
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the field is already set for any code reached during
        // the superclass's creation.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Pops the fragment back stack first; with nothing to pop the activity finishes.
     */
    public void onBackPressedSupport() {
        // The test is greater than one, not zero: with two entries the top one pops, but with a
        // single entry left the activity finishes instead of leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            // Lets a shared-element return transition play before finishing where the platform
            // supports it; otherwise this is a plain finish.
            ActivityCompat.finishAfterTransition(this);
        }
    }

    protected void jump(Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Finishing comes after startActivity, so the target is launched while this activity is
        // still alive.
        if (isFinish) {
            finish();
        }
    }

    protected void jump(Class<?> clazz, String value, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STR, value);
        jump(clazz, bundle, isFinish);
    }

    protected void jump(Class<?> clazz, int index, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, index);
        jump(clazz, bundle, isFinish);
    }

    protected void jump(Class<?> clazz, boolean isFinish) {
        jump(clazz, "", isFinish);
    }

    protected void jump(Class<?> clazz, String value) {
        jump(clazz, value, false);
    }

    protected void jump(Class<?> clazz) {
        jump(clazz, "", false);
    }

    protected void jump(Class<?> clazz, int requestCode) {
        // A null bundle means the intent carries no extras at all.
        jump(clazz, null, requestCode);
    }

    protected void jump(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to onActivityResult with this requestCode; this path never
        // finishes the caller.
        startActivityForResult(intent, requestCode);
    }
}
