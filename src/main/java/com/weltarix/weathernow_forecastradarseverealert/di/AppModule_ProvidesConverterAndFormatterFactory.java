/*
 * Provides ConverterAndFormatter. It resolves the preferences provider and the Context provider
 * and passes both to AppModule.providesConverterAndFormatter, then null-checks the result. get()
 * routes through the static provideInstance, which other code can also call without an instance of
 * this factory. Nothing is cached between calls.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesConverterAndFormatterFactory implements Factory<ConverterAndFormatter> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesConverterAndFormatterFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConverterAndFormatter get() {
    return provideInstance(module, sharedPreferencesProvider, contextProvider);
  }

  public static ConverterAndFormatter provideInstance(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    // The module method takes preferences before context, and the provider order here matches that
    // signature. Both are resolved on each call.
    return proxyProvidesConverterAndFormatter(module, sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvidesConverterAndFormatterFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesConverterAndFormatterFactory(module, sharedPreferencesProvider, contextProvider);
  }

  public static ConverterAndFormatter proxyProvidesConverterAndFormatter(AppModule instance,
      SharedPreferences preferences, Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesConverterAndFormatter(preferences, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
