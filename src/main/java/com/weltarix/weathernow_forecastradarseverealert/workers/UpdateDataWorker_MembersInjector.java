/*
 * Fills the five injected fields of an UpdateDataWorker: the API service, the repository and three
 * notification helpers. The constructor and create both take the five providers in the same order.
 * injectMembers then calls get() on each provider and hands the value to a public static setter
 * that writes the package-private field directly. Because the setters are static, a caller holding
 * ready instances can inject single fields without building the injector.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import com.weltarix.weathernow_forecastradarseverealert.notification.AlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.notification.SevereAlertNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateDataWorker_MembersInjector implements MembersInjector<UpdateDataWorker> {
  /**
   * Providers are kept rather than instances, so every injectMembers call asks each provider anew.
   * Whether workers share objects depends on how the providers are scoped.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ForecastNotification> forecastNotificationProvider;

  private final Provider<AlertNotification> alertNotificationProvider;

  private final Provider<SevereAlertNotification> severeAlertNotificationProvider;

  public UpdateDataWorker_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<Repository> repositoryProvider,
      Provider<ForecastNotification> forecastNotificationProvider,
      Provider<AlertNotification> alertNotificationProvider,
      Provider<SevereAlertNotification> severeAlertNotificationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.forecastNotificationProvider = forecastNotificationProvider;
    this.alertNotificationProvider = alertNotificationProvider;
    this.severeAlertNotificationProvider = severeAlertNotificationProvider;
  }

  /**
   * Static factory returning the injector through the MembersInjector interface; it only forwards
   * the five providers to the constructor.
   */
  public static MembersInjector<UpdateDataWorker> create(
      Provider<ApiService> apiServiceProvider, Provider<Repository> repositoryProvider,
      Provider<ForecastNotification> forecastNotificationProvider,
      Provider<AlertNotification> alertNotificationProvider,
      Provider<SevereAlertNotification> severeAlertNotificationProvider) {
    return new UpdateDataWorker_MembersInjector(apiServiceProvider, repositoryProvider, forecastNotificationProvider, alertNotificationProvider, severeAlertNotificationProvider);
  }

  @Override
  public void injectMembers(UpdateDataWorker instance) {
    // Each setter writes a separate field, so these five calls could run in any order. All of them
    // must finish before doWork reads repository, apiService or the notification helpers.
    injectApiService(instance, apiServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectForecastNotification(instance, forecastNotificationProvider.get());
    injectAlertNotification(instance, alertNotificationProvider.get());
    injectSevereAlertNotification(instance, severeAlertNotificationProvider.get());
  }

  /**
   * Setters assign without checks, so a null argument leaves the field null until the next
   * injection.
   */
  public static void injectApiService(UpdateDataWorker instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRepository(UpdateDataWorker instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectForecastNotification(UpdateDataWorker instance,
      ForecastNotification forecastNotification) {
    instance.forecastNotification = forecastNotification;
  }

  public static void injectAlertNotification(UpdateDataWorker instance,
      AlertNotification alertNotification) {
    instance.alertNotification = alertNotification;
  }

  public static void injectSevereAlertNotification(UpdateDataWorker instance,
      SevereAlertNotification severeAlertNotification) {
    instance.severeAlertNotification = severeAlertNotification;
  }
}
