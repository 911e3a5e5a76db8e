package drareza.com.cn.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pl.util.OaHelper;

import com.alibaba.sdk.android.push.LocalPush;

import drareza.com.cn.oa.alipush.PopupPushActivity;
import drareza.com.cn.oa.mine.LogSteps;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import rx.plugins.RxJavaHooks;

import server.OaServer;

/**
 * The app's start (README): runs the launcher with the server stand-in up, on a phone-sized screen, follows the
 * screens it opens as Android does (and runs the services they start), acts on them as -Dsteps says, prints the texts
 * of the screen it reaches (and of a dialog over it) and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w412dp-h915dp")
public class StartApp {
    /** The open screens, the top one last; a finished screen uncovers the one under it. */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /** The controller that runs each open screen's lifecycle (its intent is the one that started it). */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /** The screen in front (resumed), or null when none is. */
    private Activity resumed;
    /** The app's requests in flight: work handed to its io scheduler and not yet done. */
    private final AtomicInteger requests = new AtomicInteger();

    @Test
    public void start() throws Exception {
        OaServer.start();
        AppFlow.grantPermissions();
        // The app's io scheduler, counting its work, so that a step waits for the answers.
        ExecutorService pool = Executors.newCachedThreadPool();
        Executor counted = run -> {
            requests.incrementAndGet();
            pool.execute(() -> {
                try {
                    run.run();
                } finally {
                    requests.decrementAndGet();
                }
            });
        };
        rx.Scheduler io1 = rx.schedulers.Schedulers.from(counted);
        io.reactivex.Scheduler io2 = io.reactivex.schedulers.Schedulers.from(counted);
        RxJavaHooks.setOnIOScheduler(scheduler -> io1);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io2);
        show(new Intent(RuntimeEnvironment.getApplication(), SplashActivityV2.class));
        follow();
        // -Dsteps="type <view id[#n]> <text>; code <view id> <phone>; click <view id, shown text or picture>;
        // search <view id>; hold <view>; row <list view id> <n>; touch <x> <y>; wheel <n> <value>; pick <file>;
        // back; open <screen class> [key=value ...]; link <view id> <text>; push <pushType> [key=value ...]",
        // one after another (README).
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split("\\s+", 2);
            if (words[0].isEmpty()) {
                continue;
            }
            act(words[0], words.length > 1 ? words[1] : "");
            follow();
        }
        Activity screen = screens.peek();
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        WebView page = webView(root);
        if (page != null) {
            System.out.println("Page: " + shadowOf(page).getLastLoadedUrl());
        }
        Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + AppFlow.toast());
        }
        if (!TextUtils.isEmpty(OaHelper.getToken())) {
            System.out.println("Signed in: " + OaHelper.getUserInfo().getUserTrueName());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private void act(String verb, String rest) throws Exception {
        String[] words = rest.split("\\s+", 2);
        switch (verb) {
            case "type":
            case "code":
                // The field takes the focus, as a tap on it gives, then the text.
                TextView field = (TextView) find(words[0]);
                field.requestFocus();
                field.setText(verb.equals("code") ? OaServer.smsCode(words[1]) : words[1]);
                break;
            case "search":
                ((TextView) find(rest)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                break;
            case "click":
                click(find(rest));
                break;
            case "hold":
                hold(find(rest));
                break;
            case "row":
                row(find(words[0]), Integer.parseInt(words[1]));
                break;
            case "touch":
                // A finger on the screen at that point (pixels of the screenshot), through the screen's window.
                AppFlow.touch(screens.peek().getWindow().getDecorView(), Float.parseFloat(words[0]), Float.parseFloat(words[1]));
                break;
            case "wheel":
                // A picker's wheel turned to what it shows, which tells its listener as a finger's swipe does.
                List<NumberPicker> wheels = new ArrayList<>();
                for (View root : roots()) {
                    LogSteps.collect(root, NumberPicker.class, wheels);
                }
                NumberPicker wheel = wheels.get(Integer.parseInt(words[0]));
                String[] shown = wheel.getDisplayedValues();
                LogSteps.turn(wheel, shown == null ? Integer.parseInt(words[1]) : wheel.getMinValue() + Arrays.asList(shown).indexOf(words[1]));
                break;
            case "pick":
                // The system picker the screen opened hands back the file.
                Intent asked = shadowOf(screens.peek()).getNextStartedActivityForResult().intent;
                shadowOf(screens.peek()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(rest).getAbsoluteFile())));
                break;
            case "back":
                screens.peek().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screens.peek().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "link":
                // Taps the link (a clickable span) over that text.
                TextView line = (TextView) find(words[0]);
                int at = line.getText().toString().indexOf(words[1]);
                ((Spanned) line.getText()).getSpans(at, at + words[1].length(), ClickableSpan.class)[0].onClick(line);
                break;
            case "push":
                // A push arrives and the user taps it: with a screen open the app gets it, with
                // none (after leaving) the system opens the app's popup activity.
                Map<String, String> push = new HashMap<>();
                for (String pair : ("pushType=" + rest).split("\\s+")) {
                    push.put(pair.split("=", 2)[0], pair.split("=", 2)[1]);
                }
                boolean running = false;
                for (Activity open : screens) {
                    running |= !open.isFinishing();
                }
                LocalPush.arrive(RuntimeEnvironment.getApplication(), "推送", push.toString(), push);
                LocalPush.tap(RuntimeEnvironment.getApplication(), "推送", push.toString(), push, running, PopupPushActivity.class);
                break;
            case "open":
                String[] parts = rest.split("\\s+");
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(parts[0]));
                for (int i = 1; i < parts.length; i++) {
                    String[] extra = parts[i].split("=", 2);
                    // A bean extra is given as its class, a colon and its JSON (no spaces).
                    String[] bean = extra[1].split(":(?=\\{)", 2);
                    if (bean.length == 2) {
                        intent.putExtra(extra[0], (java.io.Serializable) new com.google.gson.Gson().fromJson(bean[1], Class.forName(bean[0])));
                    } else {
                        intent.putExtra(extra[0], extra[1]);
                    }
                }
                show(intent);
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + verb);
        }
    }

    /** The latest dialog that shows over the top screen (not one over a screen below it), or null. */
    private Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == screens.peek()) {
                return dialog;
            }
        }
        return null;
    }

    /** The open popup window's view, the shown dialog's and the screen's, the top one first. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        Dialog dialog = shownDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(screens.peek().getWindow().getDecorView());
        return roots;
    }

    /**
     * A view of the open popup, the shown dialog, else of the screen: by its id name (name#n: the nth of that id,
     * from 1), else by the text it shows, else an image view showing the picture of that name.
     */
    private View find(String name) {
        String[] at = name.split("#", 2);
        int id = screens.peek().getResources().getIdentifier(at[0], "id", screens.peek().getPackageName());
        int image = screens.peek().getResources().getIdentifier(at[0], "mipmap", screens.peek().getPackageName());
        for (View root : roots()) {
            View view = id != 0 ? nth(root, id, new int[]{at.length > 1 ? Integer.parseInt(at[1]) : 1}) : null;
            if (view == null) {
                view = AppFlow.withText(root, name);
            }
            if (view == null && image != 0) {
                view = withImage(root, screens.peek().getResources().getDrawable(image).getConstantState());
            }
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("No view " + name);
    }

    /** The nth view with this id under the view, counted in the order findViewById looks, or null. */
    private static View nth(View view, int id, int[] left) {
        if (view.getId() == id && --left[0] == 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = nth(((ViewGroup) view).getChildAt(i), id, left);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown image view under the view that shows this picture, or null. */
    private static View withImage(View view, Drawable.ConstantState picture) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && ((ImageView) view).getDrawable().getConstantState() == picture) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withImage(((ViewGroup) view).getChildAt(i), picture);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the view as a finger does: a touch on it goes to the first of it and its parents that takes a tap, which
     * is pressed while it clicks (a disabled one takes the touch and does nothing).
     */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                int[] at = new int[2];
                int[] from = new int[2];
                view.getLocationInWindow(at);
                v.getLocationInWindow(from);
                AppFlow.touch(v, at[0] - from[0] + view.getWidth() / 2f, at[1] - from[1] + view.getHeight() / 2f);
                return;
            }
        }
        throw new IllegalArgumentException("Nothing takes a tap on " + view);
    }

    /** Presses the view long: the first of it and its parents that takes a long press. */
    private static void hold(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            }
        }
        throw new IllegalArgumentException("Nothing takes a long press on " + view);
    }

    /** Taps row n of a RecyclerView, ListView or GridView (scrolled to first), or item n of another group (a star). */
    private static void row(View list, int n) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(n);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            click(((RecyclerView) list).findViewHolderForAdapterPosition(n).itemView);
        } else if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            if (adapterView.getChildAt(n - adapterView.getFirstVisiblePosition()) == null) {
                adapterView.setSelection(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            View row = adapterView.getChildAt(n - adapterView.getFirstVisiblePosition());
            adapterView.performItemClick(row, n, adapterView.getItemIdAtPosition(n));
        } else {
            click(((ViewGroup) list).getChildAt(n));
        }
    }

    /**
     * Lets the app settle: runs its scheduled work, the services it starts and the screens it starts (in the order
     * started), until its requests are answered and 1 s of its time has passed since a screen last opened or closed.
     * Its clock stands still while a request is in flight (10 s at most), so a step ends at the same point each run.
     */
    private void follow() throws Exception {
        long patience = System.currentTimeMillis() + 10_000;
        for (int quiet = 0; quiet < 50; ) {
            boolean answering = requests.get() > 0 && System.currentTimeMillis() < patience;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(answering ? 0 : 20));
            Thread.sleep(20);
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Class<?> type = Class.forName(service.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(IntentService.class), service).create().handleIntent();
                } else {
                    Robolectric.buildService(type.asSubclass(Service.class), service).create().startCommand(0, 1);
                }
            }
            // Robolectric hands back the last started screen first.
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            Activity front = screens.peek();
            for (Intent next : started) {
                if (next.getComponent() == null) {
                    continue;
                }
                Activity open = null;
                if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                    for (Activity screen : screens) {
                        if (!screen.isFinishing() && screen.getClass().getName().equals(next.getComponent().getClassName())) {
                            open = screen;
                        }
                    }
                }
                if (open == null) {
                    show(next);
                    continue;
                }
                // A singleTask screen that is open takes the start: the screens over it close, and it gets the intent.
                for (Activity over : screens) {
                    if (over == open) {
                        break;
                    }
                    over.finish();
                }
                closeFinished();
                controllers.get(open).newIntent(next);
            }
            closeFinished();
            if (!started.isEmpty() || screens.peek() != front) {
                quiet = 0;
            } else if (!answering) {
                quiet++;
            }
            // A frame: what animates as it is drawn (a drawer sliding in) moves on.
            View top = screens.peek().getWindow().getDecorView();
            if (top.getWidth() > 0 && top.getHeight() > 0) {
                top.draw(new Canvas(Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Opens a screen over the top one, as Android does: the one in front pauses first, and stops once the new one shows. */
    private void show(Intent intent) throws Exception {
        ActivityController<?> covered = controllers.get(resumed);
        if (covered != null) {
            covered.pause();
        }
        ActivityController<?> shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.push(shown.get());
        controllers.put(shown.get(), shown);
        resumed = shown.get();
        if (covered != null) {
            covered.stop();
        }
    }

    /** Closes the finished screens on top, as Android does: each hands its result to the one it uncovers, which resumes. */
    private void closeFinished() {
        while (screens.size() > 1 && screens.peek().isFinishing()) {
            Activity done = screens.pop();
            ActivityController<?> closed = controllers.remove(done);
            Activity under = screens.peek();
            boolean shows = !under.isFinishing();
            if (done == resumed) {
                closed.pause();
            }
            if (shows) {
                controllers.get(under).restart();
            }
            try {
                // A screen started for a result hands it to the one that started it.
                shadowOf(under).receiveResult(closed.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // Started without asking for a result: nothing to hand back.
            }
            if (shows) {
                controllers.get(under).resume();
            }
            if (done == resumed) {
                closed.stop();
            }
            resumed = shows ? under : null;
            closed.destroy();
        }
    }

    /** The web view on the screen (whose page Robolectric does not draw), or null. */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 ? text.getHint() : text.getTransformationMethod() == null
                    ? text.getText() : text.getTransformationMethod().getTransformation(text.getText(), text);
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
