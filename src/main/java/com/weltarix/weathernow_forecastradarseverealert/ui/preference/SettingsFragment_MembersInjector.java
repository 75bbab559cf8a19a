/*
 * Fills SettingsFragment's forecastNotification field from a provider. injectMembers asks the
 * provider for a value each time it runs and assigns it through the static
 * injectForecastNotification, which can also be called directly with any instance. It writes the
 * package-private field, so it has to sit in the fragment's package.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.preference;

import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ForecastNotification> forecastNotificationProvider;

  public SettingsFragment_MembersInjector(Provider<ForecastNotification> forecastNotificationProvider) {
    this.forecastNotificationProvider = forecastNotificationProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ForecastNotification> forecastNotificationProvider) {
    return new SettingsFragment_MembersInjector(forecastNotificationProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Whether repeated injections get the same ForecastNotification depends on how the provider is
    // scoped.
    injectForecastNotification(instance, forecastNotificationProvider.get());
  }

  public static void injectForecastNotification(SettingsFragment instance,
      ForecastNotification forecastNotification) {
    instance.forecastNotification = forecastNotification;
  }
}
