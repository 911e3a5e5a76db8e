package cn.com.pl;

import cn.com.pl.dagger.BaseComponent;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.util.ActivityManage;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$module_work_report;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$module_work_report;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application: builds the Dagger component and starts the libraries the screens use.
 */
public class BaseApplication extends ApplicationSupport {
    private static BaseApplication sApplication;
    private static BaseComponent sComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        sComponent = BaseComponent.DaggerInitialize.init(this);
        Utils.init(this);
        initRouter();
        PushServiceFactory.init(this);
        SpfManager.putValue(this, "deviceId", PushServiceFactory.getCloudPushService().getDeviceId());
    }

    /**
     * ARouter finds its generated route tables by scanning the APK's dex files, which a host
     * without dex files (Robolectric) does not have: the tables (every module's groups and
     * providers) are registered here, and ARouter then looks up its interceptor service again, now
     * that the route to it is known.
     */
    @SuppressWarnings("unchecked")
    private void initRouter() {
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$module_work_report().loadInto(groups);
        try {
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
            providers.setAccessible(true);
            new ARouter$$Providers$$module_work_report().loadInto((Map<String, RouteMeta>) providers.get(null));
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Finishes every open activity, of both stacks.
     */
    @Override
    public void clearActiity() {
        super.clearActiity();
        ActivityManage.finishAll();
    }

    public static BaseApplication getApplication() {
        return sApplication;
    }

    public static BaseComponent getComponent() {
        return sComponent;
    }
}
