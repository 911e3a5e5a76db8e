/*
 * Implements BaseComponent: initialize wraps each BaseModules factory in DoubleCheck so every
 * dependency is created once per component, lazily on its first get, and inject fills a
 * BasePresenter's three fields from those cached providers. The Builder must receive a BaseModules
 * before build succeeds.
 */
package cn.com.pl.dagger;

import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.basePresenter.BasePresenter_MembersInjector;
import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.dagger.dataManager.api.ConnectService;
import cn.com.pl.dagger.dataManager.api.FinanceService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerBaseComponent implements BaseComponent {
  private Provider<RxJavaCallAdapterFactory> getCallAdapterFactoryProvider;

  private Provider<GsonConverterFactory> getGsonConvertFactoryProvider;

  private Provider<OkHttpClient> getClientProvider;

  private Provider<ConnectService> getServiceProvider;

  private Provider<FinanceService> getFinanceServiceProvider;

  private Provider<SpfManager> provideSpfManagerProvider;

  private DaggerBaseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapter, converter and client providers must be assigned before the two service providers
   * that take them as arguments; reordering would pass null fields into those factories.
   */
  private void initialize(final Builder builder) {
    this.getCallAdapterFactoryProvider =
        DoubleCheck.provider(BaseModules_GetCallAdapterFactoryFactory.create(builder.baseModules));
    this.getGsonConvertFactoryProvider =
        DoubleCheck.provider(BaseModules_GetGsonConvertFactoryFactory.create(builder.baseModules));
    this.getClientProvider = DoubleCheck.provider(BaseModules_GetClientFactory.create(builder.baseModules));
    this.getServiceProvider =
        DoubleCheck.provider(
            BaseModules_GetServiceFactory.create(
                builder.baseModules, getCallAdapterFactoryProvider, getGsonConvertFactoryProvider, getClientProvider));
    this.getFinanceServiceProvider =
        DoubleCheck.provider(
            BaseModules_GetFinanceServiceFactory.create(
                builder.baseModules, getCallAdapterFactoryProvider, getGsonConvertFactoryProvider, getClientProvider));
    this.provideSpfManagerProvider =
        DoubleCheck.provider(BaseModules_ProvideSpfManagerFactory.create(builder.baseModules));
  }

  @Override
  public void inject(BasePresenter basePresenter) {
    injectBasePresenter(basePresenter);
  }

  /**
   * The first call here triggers construction of the services and SpfManager, and every later
   * presenter receives the same three instances; the returned value is ignored by inject.
   */
  private BasePresenter injectBasePresenter(BasePresenter instance) {
    BasePresenter_MembersInjector.injectMService(instance, getServiceProvider.get());
    BasePresenter_MembersInjector.injectMFinanceService(instance, getFinanceServiceProvider.get());
    BasePresenter_MembersInjector.injectSpfManager(instance, provideSpfManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private BaseModules baseModules;

    private Builder() {}

    public BaseComponent build() {
      // Fails fast when baseModules was never set; the setter itself already rejects a null
      // argument.
      if (baseModules == null) {
        throw new IllegalStateException(BaseModules.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseComponent(this);
    }

    public Builder baseModules(BaseModules baseModules) {
      this.baseModules = Preconditions.checkNotNull(baseModules);
      return this;
    }
  }
}
