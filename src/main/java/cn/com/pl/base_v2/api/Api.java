/*
 * Lazily built singleton that holds the Retrofit service for the main API server. Its OkHttp
 * client allows 5 seconds to connect and 40 seconds per read, runs HeadInterceptor on each
 * request, parses bodies with Gson and returns RxJava 2 types.
 */
package cn.com.pl.base_v2.api;

import cn.com.pl.base_v2.interceptor.HeadInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The RxJava 2 client: ApiNormal on the main API server, signed by HeadInterceptor.
 */
public class Api {
    private static final String BASE_URL = "http://oa.example:9003/";
    private static Api sInstance;
    public final ApiNormal mApiNormal;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .addInterceptor(new HeadInterceptor())
                .build();
        mApiNormal = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiNormal.class);
    }

    /**
     * Synchronized so two threads calling at once cannot each build a client; the first call
     * builds it and every later call returns the same one.
     */
    public static synchronized Api getInstance() {
        if (sInstance == null) {
            sInstance = new Api();
        }
        return sInstance;
    }
}
