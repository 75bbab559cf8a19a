/*
 * Supplies a Retrofit instance by resolving a Gson and an OkHttpClient from their providers and
 * passing both to ApiModule.providesRetrofit. get() delegates to the static provideInstance, which
 * fetches both dependencies at call time and then calls proxyProvidesRetrofit, where a null result
 * is rejected. The factory holds only the module and the two providers, so every get() builds
 * through the module again.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public ApiModule_ProvidesRetrofitFactory(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonProvider, httpClientProvider);
  }

  public static Retrofit provideInstance(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    // Java evaluates arguments left to right, so the Gson provider is called before the
    // OkHttpClient provider. Both are fetched on each call unless their own providers reuse
    // instances.
    return proxyProvidesRetrofit(module, gsonProvider.get(), httpClientProvider.get());
  }

  public static ApiModule_ProvidesRetrofitFactory create(ApiModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new ApiModule_ProvidesRetrofitFactory(module, gsonProvider, httpClientProvider);
  }

  public static Retrofit proxyProvidesRetrofit(ApiModule instance, Gson gson,
      OkHttpClient httpClient) {
    return Preconditions.checkNotNull(instance.providesRetrofit(gson, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
