/*
 * Application subclass that publishes its own instance in a static field on creation.
 */
package cn.com.pl.im;

import android.app.Application;

public class ImApp extends Application {
    public static ImApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only after super.onCreate(), so reading instance before the application is
        // created yields null.
        instance = this;
    }
}
