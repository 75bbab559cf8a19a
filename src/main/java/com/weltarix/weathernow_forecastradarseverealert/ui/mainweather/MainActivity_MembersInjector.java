/*
 * Dagger's MembersInjector for MainActivity: it fills the activity's viewModelFactory and
 * forecastNotification fields from two providers. injectMembers asks each provider for a value on
 * every call and passes it to the matching static inject method. A component can also call those
 * static methods alone to set one field. Both fields are assigned directly from this class, so
 * they must stay reachable from this package and not be private.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ForecastNotification> forecastNotificationProvider;

  public MainActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ForecastNotification> forecastNotificationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.forecastNotificationProvider = forecastNotificationProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ForecastNotification> forecastNotificationProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, forecastNotificationProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The factory is set before the notification helper, and each get() runs once per
    // injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectForecastNotification(instance, forecastNotificationProvider.get());
  }

  /**
   * Sets the field as given, null included, with no check.
   */
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectForecastNotification(MainActivity instance,
      ForecastNotification forecastNotification) {
    instance.forecastNotification = forecastNotification;
  }
}
