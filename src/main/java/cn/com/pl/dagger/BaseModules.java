/*
 * Supplies the network and storage objects for the object graph: one OkHttpClient, one Gson
 * converter and one RxJava call adapter feed two Retrofit service interfaces that differ only in
 * base URL, and an SpfManager wraps the application. Every provider is marked @Singleton, so
 * within one component each object is built once and reused.
 */
package cn.com.pl.dagger;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.dagger.dataManager.api.ConnectService;
import cn.com.pl.dagger.dataManager.api.FinanceService;
import cn.com.pl.util.DateUtils;
import cn.com.pl.util.OaHelper;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class BaseModules {

    /**
     * Held for the component's lifetime; it serves both as the provided Context and as the source
     * of the debuggable flag that sets logging.
     */
    private final Application mApplication;

    public BaseModules(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    protected Context provideApplicationContext() {
        return mApplication;
    }

    /**
     * ConnectService and FinanceService get separate Retrofit instances but the same client,
     * converter and adapter, so the headers and timeouts below apply to both.
     */
    @Provides
    @Singleton
    protected ConnectService getService(RxJavaCallAdapterFactory callAdapterFactory, GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
        Retrofit build = new Retrofit.Builder()
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .baseUrl("http://oa.example:9003/")
                .client(client)
                .build();
        return build.create(ConnectService.class);
    }

    @Provides
    @Singleton
    protected FinanceService getFinanceService(RxJavaCallAdapterFactory callAdapterFactory, GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
        Retrofit build = new Retrofit.Builder()
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .baseUrl("http://oa.example:10102/")
                .client(client)
                .build();
        return build.create(FinanceService.class);
    }

    @Provides
    @Singleton
    protected RxJavaCallAdapterFactory getCallAdapterFactory() {
        return RxJavaCallAdapterFactory.create();
    }

    @Provides
    @Singleton
    protected GsonConverterFactory getGsonConvertFactory() {
        return GsonConverterFactory.create();
    }

    @Provides
    @Singleton
    protected OkHttpClient getClient() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Bodies are logged only when the app is built debuggable: if flags AND FLAG_DEBUGGABLE is
        // nonzero the level is BODY, otherwise NONE and nothing is logged.
        interceptor.setLevel((mApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Connections time out after 5 seconds and reads after 40 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    Request request = chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Accept-Encoding", "identity")
                            .addHeader("Connection", "close")
                            .addHeader("Accept", "*/*")
                            .addHeader("Cookie", "add cookies here")
                            .addHeader("Authorization-token", OaHelper.getToken())
                            .addHeader("Channel-No", "HY")
                            .addHeader("Time-Stamp", DateUtils.getTime())
                            .addHeader("Sign-Type", "MD5")
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }

    @Provides
    @Singleton
    protected SpfManager provideSpfManager() {
        // Gets the Application rather than an Activity, so it can live as long as the component.
        return new SpfManager(mApplication);
    }

}
