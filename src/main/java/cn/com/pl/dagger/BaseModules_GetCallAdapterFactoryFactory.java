/*
 * Adapts BaseModules.getCallAdapterFactory to the Factory interface so the component can wrap it
 * in a caching provider; both get and the static proxy call the module method and turn a null
 * result into a NullPointerException.
 */
package cn.com.pl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class BaseModules_GetCallAdapterFactoryFactory implements Factory<RxJavaCallAdapterFactory> {
  private final BaseModules module;

  public BaseModules_GetCallAdapterFactoryFactory(BaseModules module) {
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    // Each call invokes the module method again and creates a new adapter factory; a single
    // instance comes only from the caching wrapper the component puts around this.
    return Preconditions.checkNotNull(
        module.getCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseModules_GetCallAdapterFactoryFactory create(BaseModules module) {
    return new BaseModules_GetCallAdapterFactoryFactory(module);
  }

  public static RxJavaCallAdapterFactory proxyGetCallAdapterFactory(BaseModules instance) {
    return Preconditions.checkNotNull(
        instance.getCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
