/*
 * Dagger factory that obtains the GsonConverterFactory from a BaseModules instance, either through
 * get() on the held module or through the static proxy on a given one. Both paths call
 * getGsonConvertFactory on every request, with no caching here. If it returns null, they fail with
 * a NullPointerException carrying the given message.
 */
package cn.com.pl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class BaseModules_GetGsonConvertFactoryFactory implements Factory<GsonConverterFactory> {
  private final BaseModules module;

  public BaseModules_GetGsonConvertFactoryFactory(BaseModules module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return Preconditions.checkNotNull(
        module.getGsonConvertFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseModules_GetGsonConvertFactoryFactory create(BaseModules module) {
    return new BaseModules_GetGsonConvertFactoryFactory(module);
  }

  public static GsonConverterFactory proxyGetGsonConvertFactory(BaseModules instance) {
    return Preconditions.checkNotNull(
        instance.getGsonConvertFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
