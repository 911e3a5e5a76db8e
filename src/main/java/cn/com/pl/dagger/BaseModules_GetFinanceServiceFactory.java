/*
 * Builds the FinanceService by pulling its three inputs from providers at get time and passing
 * them to BaseModules.getFinanceService. The static create method sets up that provider path,
 * while the proxy method takes ready values instead. Both paths reject a null result.
 */
package cn.com.pl.dagger;

import cn.com.pl.dagger.dataManager.api.FinanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BaseModules_GetFinanceServiceFactory implements Factory<FinanceService> {
  private final BaseModules module;

  /**
   * The inputs are held as providers rather than values, so they are resolved only when get runs,
   * not when this factory is constructed; the component passes its cached providers here, so the
   * client is the same one ConnectService uses.
   */
  private final Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public BaseModules_GetFinanceServiceFactory(
      BaseModules module,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FinanceService get() {
    // Arguments follow the module method's parameter order of adapter, converter, then client;
    // each provider get may itself create that object on first use.
    return Preconditions.checkNotNull(
        module.getFinanceService(
            callAdapterFactoryProvider.get(),
            gsonConverterFactoryProvider.get(),
            clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseModules_GetFinanceServiceFactory create(
      BaseModules module,
      Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new BaseModules_GetFinanceServiceFactory(
        module, callAdapterFactoryProvider, gsonConverterFactoryProvider, clientProvider);
  }

  /**
   * Bypasses the providers and takes already-built inputs, so the caller decides which client and
   * converters the service uses; the null check still applies.
   */
  public static FinanceService proxyGetFinanceService(
      BaseModules instance,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory gsonConverterFactory,
      OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.getFinanceService(callAdapterFactory, gsonConverterFactory, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
