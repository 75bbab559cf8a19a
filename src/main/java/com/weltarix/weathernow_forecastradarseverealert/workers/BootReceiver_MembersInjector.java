/*
 * Fills the four injected fields of a BootReceiver from providers held for the injector's
 * lifetime. The constructor and create take the same four providers. injectMembers asks each
 * provider for one instance and passes it to a static setter that writes the package-private
 * field. The setters are public static, so a caller holding ready values can also inject fields
 * one by one.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.MyAlarmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  /**
   * Providers are stored rather than their values, so each injection calls get() again.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ForecastNotification> forecastNotificationProvider;

  private final Provider<MyAlarmManager> myAlarmManagerProvider;

  public BootReceiver_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider,
      Provider<ForecastNotification> forecastNotificationProvider,
      Provider<MyAlarmManager> myAlarmManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.forecastNotificationProvider = forecastNotificationProvider;
    this.myAlarmManagerProvider = myAlarmManagerProvider;
  }

  /**
   * Static factory returning the injector as the MembersInjector interface. It only calls the
   * constructor with the same arguments in the same order.
   */
  public static MembersInjector<BootReceiver> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Repository> repositoryProvider,
      Provider<ForecastNotification> forecastNotificationProvider,
      Provider<MyAlarmManager> myAlarmManagerProvider) {
    return new BootReceiver_MembersInjector(sharedPreferencesProvider, repositoryProvider, forecastNotificationProvider, myAlarmManagerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // Each setter writes a separate field, so the order of these four calls does not change the
    // result.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectForecastNotification(instance, forecastNotificationProvider.get());
    injectMyAlarmManager(instance, myAlarmManagerProvider.get());
  }

  public static void injectSharedPreferences(BootReceiver instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRepository(BootReceiver instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectForecastNotification(BootReceiver instance,
      ForecastNotification forecastNotification) {
    instance.forecastNotification = forecastNotification;
  }

  public static void injectMyAlarmManager(BootReceiver instance, MyAlarmManager myAlarmManager) {
    instance.myAlarmManager = myAlarmManager;
  }
}
