/*
 * Builds a Repository by pulling an ApiService, six DAOs and an Android Context from their
 * providers and passing them to AppModule.providesRepository. The get() path resolves every
 * provider at call time through provideInstance. create() only packages the same inputs for later
 * use. proxyProvidesRepository serves callers that already hold resolved objects and want to skip
 * the providers. Nothing is cached in this class, so each get() call asks the module for a
 * Repository again.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.Context;

import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.repository.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRepositoryFactory implements Factory<Repository> {
  private final AppModule module;

  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get()
   * runs, not when the factory is constructed.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CurrentWeatherDao> currentWeatherDaoProvider;

  private final Provider<DailyWeatherDao> dailyWeatherDaoProvider;

  private final Provider<HourlyWeatherDao> hourlyWeatherDaoProvider;

  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<WeatherImageDao> imageDaoProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesRepositoryFactory(AppModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<CurrentWeatherDao> currentWeatherDaoProvider,
      Provider<DailyWeatherDao> dailyWeatherDaoProvider,
      Provider<HourlyWeatherDao> hourlyWeatherDaoProvider,
      Provider<LocationDao> locationDaoProvider, Provider<WeatherImageDao> imageDaoProvider,
      Provider<ReminderDao> reminderDaoProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.currentWeatherDaoProvider = currentWeatherDaoProvider;
    this.dailyWeatherDaoProvider = dailyWeatherDaoProvider;
    this.hourlyWeatherDaoProvider = hourlyWeatherDaoProvider;
    this.locationDaoProvider = locationDaoProvider;
    this.imageDaoProvider = imageDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Repository get() {
    // Routes through the static provideInstance with the stored module and providers, so instance
    // and static callers build the Repository the same way.
    return provideInstance(module, apiServiceProvider, currentWeatherDaoProvider, dailyWeatherDaoProvider, hourlyWeatherDaoProvider, locationDaoProvider, imageDaoProvider, reminderDaoProvider, contextProvider);
  }

  /**
   * Static counterpart of the constructor: it stores the arguments unchanged and resolves none of
   * the providers yet.
   */
  public static AppModule_ProvidesRepositoryFactory create(AppModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<CurrentWeatherDao> currentWeatherDaoProvider,
      Provider<DailyWeatherDao> dailyWeatherDaoProvider,
      Provider<HourlyWeatherDao> hourlyWeatherDaoProvider,
      Provider<LocationDao> locationDaoProvider, Provider<WeatherImageDao> imageDaoProvider,
      Provider<ReminderDao> reminderDaoProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvidesRepositoryFactory(module, apiServiceProvider, currentWeatherDaoProvider, dailyWeatherDaoProvider, hourlyWeatherDaoProvider, locationDaoProvider, imageDaoProvider, reminderDaoProvider, contextProvider);
  }

  public static Repository provideInstance(AppModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<CurrentWeatherDao> currentWeatherDaoProvider,
      Provider<DailyWeatherDao> dailyWeatherDaoProvider,
      Provider<HourlyWeatherDao> hourlyWeatherDaoProvider,
      Provider<LocationDao> locationDaoProvider, Provider<WeatherImageDao> imageDaoProvider,
      Provider<ReminderDao> reminderDaoProvider, Provider<Context> contextProvider) {
    // Each provider's get() is called exactly once per Repository, in parameter order: API
    // service, the current, daily, hourly, location, image and reminder DAOs, then context.
    // Whether these are shared or fresh objects depends on how each provider was bound.
    return proxyProvidesRepository(module, apiServiceProvider.get(), currentWeatherDaoProvider.get(), dailyWeatherDaoProvider.get(), hourlyWeatherDaoProvider.get(), locationDaoProvider.get(), imageDaoProvider.get(), reminderDaoProvider.get(), contextProvider.get());
  }

  public static Repository proxyProvidesRepository(AppModule instance, ApiService apiService,
      CurrentWeatherDao currentWeatherDao, DailyWeatherDao dailyWeatherDao,
      HourlyWeatherDao hourlyWeatherDao, LocationDao locationDao, WeatherImageDao imageDao,
      ReminderDao reminderDao, Context context) {
    // If providesRepository returns null, checkNotNull throws a NullPointerException with this
    // message, so a null Repository never reaches the caller. A null instance fails even earlier,
    // at the method call itself.
    return Preconditions.checkNotNull(instance.providesRepository(apiService, currentWeatherDao, dailyWeatherDao, hourlyWeatherDao, locationDao, imageDao, reminderDao, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
