/*
 * Builds the AlertNotification binding. get() hands the stored providers to provideInstance, which
 * resolves the preferences, the repository and the formatter. The proxy method then invokes
 * AppModule.providesAlertNotification and null-checks the result. That module method wires the
 * helper and runs its channel setup, so each get() on this factory repeats that setup for a new
 * helper. The constructor and create only store the module and the providers.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.notification.AlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAlertNotificationFactory implements Factory<AlertNotification> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The repository provider is invoked only inside provideInstance, so creating this factory does
   * not build the repository.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> formatterProvider;

  public AppModule_ProvidesAlertNotificationFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public AlertNotification get() {
    return provideInstance(module, sharedPreferencesProvider, repositoryProvider, formatterProvider);
  }

  public static AlertNotification provideInstance(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    // Arguments resolve left to right: preferences, then repository, then formatter. If any
    // provider throws, the module method is not called.
    return proxyProvidesAlertNotification(module, sharedPreferencesProvider.get(), repositoryProvider.get(), formatterProvider.get());
  }

  public static AppModule_ProvidesAlertNotificationFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    return new AppModule_ProvidesAlertNotificationFactory(module, sharedPreferencesProvider, repositoryProvider, formatterProvider);
  }

  public static AlertNotification proxyProvidesAlertNotification(AppModule instance,
      SharedPreferences sharedPreferences, Repository repository,
      ConverterAndFormatter formatter) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAlertNotification(sharedPreferences, repository, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
