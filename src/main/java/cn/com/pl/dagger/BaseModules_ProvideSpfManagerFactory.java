/*
 * Adapts BaseModules.provideSpfManager to the Factory interface, throwing a NullPointerException
 * if the module returns null.
 */
package cn.com.pl.dagger;

import cn.com.pl.dagger.dataManager.SpfManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModules_ProvideSpfManagerFactory implements Factory<SpfManager> {
  private final BaseModules module;

  public BaseModules_ProvideSpfManagerFactory(BaseModules module) {
    this.module = module;
  }

  @Override
  public SpfManager get() {
    // Every call builds a new SpfManager; the single shared instance comes from the component's
    // caching wrapper.
    return Preconditions.checkNotNull(
        module.provideSpfManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseModules_ProvideSpfManagerFactory create(BaseModules module) {
    return new BaseModules_ProvideSpfManagerFactory(module);
  }

  public static SpfManager proxyProvideSpfManager(BaseModules instance) {
    return Preconditions.checkNotNull(
        instance.provideSpfManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
