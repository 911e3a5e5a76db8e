package drareza.com.cn.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pl.util.OaHelper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.OaServer;

/**
 * The app's start (README): runs the launcher with the server stand-in up, follows the screens it
 * opens, prints the texts of the screen it reaches and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        OaServer.start();
        Activity screen = follow(Robolectric.buildActivity(SplashActivityV2.class).setup().get());
        // -Dsteps="type <view id> <text>; code <view id> <phone>; click <view id>; ..." acts on the
        // screen reached, as a user would (code types the SMS code the stand-in sent to the phone).
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] words = step.trim().split("\\s+", 3);
            if (words.length < 2) {
                continue;
            }
            View view = screen.findViewById(screen.getResources().getIdentifier(words[1], "id", screen.getPackageName()));
            if (words[0].equals("click")) {
                view.performClick();
            } else {
                ((TextView) view).setText(words[0].equals("code") ? OaServer.smsCode(words[2]) : words[2]);
            }
            screen = follow(screen);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + AppFlow.toast());
        }
        if (!TextUtils.isEmpty(OaHelper.getToken())) {
            System.out.println("Signed in: " + OaHelper.getUserInfo().getUserTrueName() + " (the main screen is not in the build yet)");
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /** Lets requests finish (2 s), opening each screen that gets started; returns the last one. */
    private static Activity follow(Activity screen) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        return screen;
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
