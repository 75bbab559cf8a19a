/*
 * Supplies LocationUtils on demand. get() fetches a Context from the stored provider and passes it
 * to AppModule.provideLocationUtils. Nothing is cached here, so each get() builds a new instance
 * unless the caller wraps this factory.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.Context;

import com.weltarix.weathernow_forecastradarseverealert.utils.LocationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationUtilsFactory implements Factory<LocationUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocationUtilsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUtils get() {
    return provideInstance(module, contextProvider);
  }

  public static LocationUtils provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    return proxyProvideLocationUtils(module, contextProvider.get());
  }

  public static AppModule_ProvideLocationUtilsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocationUtilsFactory(module, contextProvider);
  }

  public static LocationUtils proxyProvideLocationUtils(AppModule instance, Context context) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so a null never spreads into the graph.
    return Preconditions.checkNotNull(instance.provideLocationUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
