package cn.com.pl.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities (of the BaseActivity family), newest on top.
 */
public class ActivityManage {

    private static final Stack<Activity> sActivities = new Stack<>();

    public static void push(Activity activity) {
        sActivities.push(activity);
    }

    public static void remove(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * Finishes and removes every activity above the newest one of class cls and returns that one
     * (it stays open). When no such activity is open, nothing is finished and null is returned.
     */
    public static Activity popUntil(Class<? extends Activity> cls) {
        int index = -1;
        for (int i = sActivities.size() - 1; i >= 0; i--) {
            if (sActivities.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return null;
        }
        while (sActivities.size() > index + 1) {
            Activity top = sActivities.pop();
            if (!top.isFinishing()) {
                top.finish();
            }
        }
        return sActivities.peek();
    }

    /**
     * Finishes and removes every activity on the stack.
     */
    public static void finishAll() {
        while (!sActivities.isEmpty()) {
            sActivities.pop().finish();
        }
    }
}
