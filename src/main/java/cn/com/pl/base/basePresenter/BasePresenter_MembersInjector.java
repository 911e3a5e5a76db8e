/*
 * A Dagger members injector for BasePresenter. It keeps one provider for each injected field, and
 * injectMembers takes an instance from each provider and writes it into the mService,
 * mFinanceService and spfManager fields. Each static inject method sets a single field on its own.
 */
package cn.com.pl.base.basePresenter;

import cn.com.pl.dagger.dataManager.SpfManager;
import cn.com.pl.dagger.dataManager.api.ConnectService;
import cn.com.pl.dagger.dataManager.api.FinanceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<ConnectService> mServiceProvider;

  private final Provider<FinanceService> mFinanceServiceProvider;

  private final Provider<SpfManager> spfManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<ConnectService> mServiceProvider,
      Provider<FinanceService> mFinanceServiceProvider,
      Provider<SpfManager> spfManagerProvider) {
    this.mServiceProvider = mServiceProvider;
    this.mFinanceServiceProvider = mFinanceServiceProvider;
    this.spfManagerProvider = spfManagerProvider;
  }

  public static MembersInjector<BasePresenter> create(
      Provider<ConnectService> mServiceProvider,
      Provider<FinanceService> mFinanceServiceProvider,
      Provider<SpfManager> spfManagerProvider) {
    return new BasePresenter_MembersInjector(mServiceProvider, mFinanceServiceProvider, spfManagerProvider);
  }

  /**
   * The providers are asked again on every call, so whether presenters share instances depends on
   * how the providers are scoped.
   */
  @Override
  public void injectMembers(BasePresenter instance) {
    injectMService(instance, mServiceProvider.get());
    injectMFinanceService(instance, mFinanceServiceProvider.get());
    injectSpfManager(instance, spfManagerProvider.get());
  }

  /**
   * Direct field assignment works because this class is in the same package as BasePresenter and
   * the field is not private.
   */
  public static void injectMService(BasePresenter instance, ConnectService mService) {
    instance.mService = mService;
  }

  public static void injectMFinanceService(BasePresenter instance,
      FinanceService mFinanceService) {
    instance.mFinanceService = mFinanceService;
  }

  public static void injectSpfManager(BasePresenter instance, SpfManager spfManager) {
    instance.spfManager = spfManager;
  }
}
