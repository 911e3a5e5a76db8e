/*
 * Declares the singleton-scoped object graph built from BaseModules, with BasePresenter as its
 * only injection target.
 */
package cn.com.pl.dagger;

import android.app.Application;

import cn.com.pl.base.basePresenter.BasePresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = BaseModules.class)
public interface BaseComponent {
    //BasePresenter注入请求服务
    void inject(BasePresenter basePresenter);


    final class DaggerInitialize {
        /**
         * Each call builds a separate component, so singletons are shared only among injections
         * made through the same returned instance.
         */
        public static BaseComponent init(Application application) {
            return DaggerBaseComponent.builder()
                    .baseModules(new BaseModules(application))
                    .build();
        }
    }
}
