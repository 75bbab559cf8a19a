/*
 * Dagger factory that returns ApiModule.providesGson's result and rejects null, building nothing
 * itself.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.retrofit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Gson through ApiModule.providesGson. Every get() calls the module again, and nothing
 * in this class caches the result.
 */
public final class ApiModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvidesGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(ApiModule module) {
    return proxyProvidesGson(module);
  }

  public static ApiModule_ProvidesGsonFactory create(ApiModule module) {
    return new ApiModule_ProvidesGsonFactory(module);
  }

  public static Gson proxyProvidesGson(ApiModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
