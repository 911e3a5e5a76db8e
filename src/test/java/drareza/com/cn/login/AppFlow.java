package drareza.com.cn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.drareza.oa.R;
import cn.com.pl.dialog.LoadingDialog;
import cn.com.pl.util.OaHelper;

import drareza.com.cn.oa.MainActivity;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import server.OaServer;

/** Runs the app's screens against the server stand-in, as a user would. */
public final class AppFlow {

    /** The running test, and on a scheduler's thread the test whose request the work belongs to. */
    private static volatile int test;
    private static final ThreadLocal<Integer> madeIn = new ThreadLocal<>();

    public static void signedOut() {
        // An answer to a request an earlier test made would land on that test's screens, which are gone: it is dropped.
        test++;
        RxJavaPlugins.setScheduleHandler(AppFlow::ofThisTest);
        RxJavaHooks.setOnScheduleAction(action -> ofThisTest(action::call)::run);
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Action0 onSchedule(Action0 action) {
                return ofThisTest(action::call)::run;
            }
        });
        // Statics outlive a test under Robolectric, which gives each test a new Application: ARouter
        // keeps the one it was started with, utilcode's SPUtils the preferences of it, and EventBus
        // the subscribers of earlier tests' screens.
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            preferences.setAccessible(true);
            ((Map<?, ?>) preferences.get(null)).clear();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        OaServer.start();
        OaServer.reset();
        // A chat connection left open by an earlier test (one signed in without signing out) is closed.
        OaHelper.logOut();
        OaHelper.setToken("");
        OaHelper.setCurrentUserState("0");
        grantPermissions();
    }

    /** Scheduled work that runs only within the test that made it. */
    private static Runnable ofThisTest(Runnable run) {
        Integer made = madeIn.get();
        int in = made != null ? made : test;
        return () -> {
            if (in == test) {
                Integer outer = madeIn.get();
                madeIn.set(in);
                try {
                    run.run();
                } finally {
                    madeIn.set(outer);
                }
            }
        };
    }

    /** The user allows what the manifest asks for, as the screens request it. */
    public static void grantPermissions() {
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        // As a user would, wait until the screen's first answers have landed and its loading dialog is gone.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()
                && ((ContextWrapper) d.getContext()).getBaseContext() == activity));
        return activity;
    }

    /** Waits until a screen is started (after a request), checks that it is the expected one and opens it. */
    public static <T extends Activity> T started(Class<T> type) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = AppFlow.nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return AppFlow.open(type, next[0]);
    }

    /** Signs in through LoginActivity and opens the main screen it starts. */
    public static MainActivity signIn(String phone, String password) {
        LoginActivity login = AppFlow.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_next);
        return started(MainActivity.class);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        idle(0);
    }

    public static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue(view.performClick());
        idle(0);
    }

    /** A finger's touch at x, y of the view: down, then up at the same place (it is pressed as it clicks). */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The titles of the main screen's tabs. */
    public static String tabs(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, whether made from a text or (utilcode's ToastUtils) from a view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Lets the main thread run, and requests finish, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown view with this text under the given view, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
