/*
 * Supplies a SevereAlertNotification by reading a SharedPreferences from its provider and handing
 * it to AppModule.providesSeverAlertNotification. It uses the same get, provideInstance and proxy
 * chain as the repository factory and keeps no cached result.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.notification.SevereAlertNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSeverAlertNotificationFactory implements Factory<SevereAlertNotification> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvidesSeverAlertNotificationFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SevereAlertNotification get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static AppModule_ProvidesSeverAlertNotificationFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvidesSeverAlertNotificationFactory(module, sharedPreferencesProvider);
  }

  public static SevereAlertNotification provideInstance(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The preferences provider is asked once per get() call, so each call hands the module
    // whatever instance that provider currently returns.
    return proxyProvidesSeverAlertNotification(module, sharedPreferencesProvider.get());
  }

  public static SevereAlertNotification proxyProvidesSeverAlertNotification(AppModule instance,
      SharedPreferences sharedPreferences) {
    // A null result from the module is rejected with a NullPointerException carrying this message
    // instead of being passed on to the injection site.
    return Preconditions.checkNotNull(instance.providesSeverAlertNotification(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
