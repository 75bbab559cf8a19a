/*
 * Fills the three dependency fields of a SplashScreenActivity through Dagger's MembersInjector
 * contract. An injector is built with create or the constructor from one provider per field.
 * injectMembers then asks each provider for a value and assigns it to the activity in a fixed
 * order: location utilities, preferences, repository. The static inject methods each write one
 * field and can be called on their own.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.splash;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.LocationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<LocationUtils> locationUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Repository> repositoryProvider;

  public SplashScreenActivity_MembersInjector(Provider<LocationUtils> locationUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider) {
    this.locationUtilsProvider = locationUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<LocationUtils> locationUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Repository> repositoryProvider) {
    return new SplashScreenActivity_MembersInjector(locationUtilsProvider, sharedPreferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each call asks every provider again, so whether activities share an instance depends on how
    // the provider is scoped. The fields are assigned directly, so they must be reachable from
    // this package.
    injectLocationUtils(instance, locationUtilsProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectLocationUtils(SplashScreenActivity instance,
      LocationUtils locationUtils) {
    instance.locationUtils = locationUtils;
  }

  public static void injectSharedPreferences(SplashScreenActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRepository(SplashScreenActivity instance, Repository repository) {
    instance.repository = repository;
  }
}
