/*
 * Builds ForecastNotification. get() passes the stored providers to provideInstance, which
 * resolves the preferences, the repository and the formatter in that order. The proxy method then
 * calls AppModule.providesForecastNotification and null-checks its result. The module method sets
 * the helper's fields and runs its channel setup, so every get() on this factory performs that
 * work again for a new helper. create and the constructor only record the module and the
 * providers.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesForecastNotificationFactory implements Factory<ForecastNotification> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Holding a Provider defers building the repository until provideInstance actually needs it.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> formatterProvider;

  public AppModule_ProvidesForecastNotificationFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ForecastNotification get() {
    return provideInstance(module, sharedPreferencesProvider, repositoryProvider, formatterProvider);
  }

  public static ForecastNotification provideInstance(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    // If an earlier provider throws, the later ones are never asked and the module method is
    // skipped.
    return proxyProvidesForecastNotification(module, sharedPreferencesProvider.get(), repositoryProvider.get(), formatterProvider.get());
  }

  public static AppModule_ProvidesForecastNotificationFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    return new AppModule_ProvidesForecastNotificationFactory(module, sharedPreferencesProvider, repositoryProvider, formatterProvider);
  }

  public static ForecastNotification proxyProvidesForecastNotification(AppModule instance,
      SharedPreferences sharedPreferences, Repository repository,
      ConverterAndFormatter formatter) {
    // checkNotNull raises a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesForecastNotification(sharedPreferences, repository, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
