/*
 * Adapts BaseModules.getClient to the Factory interface, rejecting a null client with a
 * NullPointerException.
 */
package cn.com.pl.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BaseModules_GetClientFactory implements Factory<OkHttpClient> {
  private final BaseModules module;

  public BaseModules_GetClientFactory(BaseModules module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Calling get directly builds a fresh OkHttpClient with new interceptors every time; the
    // component's DoubleCheck wrapper is what keeps one client.
    return Preconditions.checkNotNull(
        module.getClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseModules_GetClientFactory create(BaseModules module) {
    return new BaseModules_GetClientFactory(module);
  }

  public static OkHttpClient proxyGetClient(BaseModules instance) {
    return Preconditions.checkNotNull(
        instance.getClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
