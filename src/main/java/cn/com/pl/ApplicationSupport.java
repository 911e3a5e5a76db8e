package cn.com.pl;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base that keeps the activities the RxJava 2 stack registers, so that they can all
 * be finished at once.
 */
public class ApplicationSupport extends Application {
    private static ApplicationSupport sApplication;
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static ApplicationSupport getApplication() {
        return sApplication;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every activity registered here.
     */
    public void clearActiity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
