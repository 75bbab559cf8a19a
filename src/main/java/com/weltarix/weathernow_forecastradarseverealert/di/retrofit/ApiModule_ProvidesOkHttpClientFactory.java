/*
 * Supplies an OkHttpClient by fetching a Context from its provider and passing it to
 * ApiModule.providesOkHttpClient. get() goes through the static provideInstance, so the Context is
 * resolved only when a client is requested, and proxyProvidesOkHttpClient then rejects a null
 * result. No client is stored between calls.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.retrofit;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider);
  }

  public static OkHttpClient provideInstance(ApiModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesOkHttpClient(module, contextProvider.get());
  }

  /**
   * Only captures the module and provider, and resolves nothing until get() is called.
   */
  public static ApiModule_ProvidesOkHttpClientFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(ApiModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
