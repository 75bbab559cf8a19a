/*
 * Supplies an ApiService by taking a Retrofit instance from its provider and passing it to
 * ApiModule.providesApiService. get() delegates to the static provideInstance, which resolves
 * Retrofit only at call time and hands it to proxyProvidesApiService, where a null result is
 * rejected. Nothing is cached here, so each get() asks the module again.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.retrofit;

import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvidesApiService(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // null being injected.
    return Preconditions.checkNotNull(instance.providesApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
