/*
 * Retrofit declaration of the finance API. Each method sends a request to a relative path: three
 * post the map as a body encoded by the configured converter, and loadXHQYUrl sends it as query
 * parameters. Each returns an RxJava Observable of the response bean, and the request is sent only
 * when that Observable is subscribed.
 */
package cn.com.pl.dagger.dataManager.api;

import cn.com.pl.bean.BalanceDetailRec;
import cn.com.pl.bean.BalanceRec;
import cn.com.pl.bean.CashDetailRec;
import cn.com.pl.bean.XHQYRec;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 两会财务API
 */

public interface FinanceService {

    /**
     * The first three values equal the last path segment of the matching POST endpoints below.
     */
    String CASH_DETAIL = "cashDetail";//资金流水接口
    String BALANCE_ASSETS_COUNT = "assetsCount";
    String BALANCE_ASSETS_DETAIL = "assetsDetail";
    String LOAD_XHQY_URL = "xhqyUrl";

    /*
    * 查询资金明细
    * */
    @POST("oaFinance/cashDetail")
    Observable<CashDetailRec> queryCashDetail(@Body Map<String, String> params);
    /*
    * 查询制单模块的金额
    * */
    @POST("oaFinance/assetsCount")
    Observable<BalanceRec> queryBalanceAssets(@Body Map<String, String> params);
    /*
    * 查询制单模块资产明细
    * */
    @POST("oaFinance/assetsDetail")
    Observable<BalanceDetailRec> queryAssetsDetail(@Body Map<String, String> params);
    /*
    * 获取XHQY Url
    * */
    @GET("oaXhqy/getUrl")
    Observable<XHQYRec> loadXHQYUrl(@QueryMap Map<String,String> params);

}
