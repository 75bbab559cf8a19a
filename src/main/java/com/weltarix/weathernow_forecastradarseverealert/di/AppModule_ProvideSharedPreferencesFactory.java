/*
 * Dagger factory that asks contextProvider for a Context on each get() and passes it to
 * AppModule.provideSharedPreferences, rejecting a null result.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the default SharedPreferences through the module. Nothing is cached here, and singleton
 * sharing has to come from the caller.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Queried anew on every get(), so the provider's own scoping decides whether the same Context is
   * reused.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The static form lets generated code call the module without creating a factory.
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    // Builds the same object as the public constructor.
    return new AppModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(AppModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
