/*
 * Supplies a HourlyWeatherDao by resolving the WeatherDatabase from its provider and passing it to
 * RoomModule.providesHourlyWeatherDao. get() delegates to the static provideInstance, which
 * fetches the database when called and then invokes proxyProvidesHourlyWeatherDao, where a null
 * DAO is rejected. Because the factory stores only the module and the provider, each get() obtains
 * the database again and asks the module for a DAO.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import com.weltarix.weathernow_forecastradarseverealert.dao.HourlyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesHourlyWeatherDaoFactory implements Factory<HourlyWeatherDao> {
  private final RoomModule module;

  private final Provider<WeatherDatabase> databaseProvider;

  public RoomModule_ProvidesHourlyWeatherDaoFactory(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HourlyWeatherDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static HourlyWeatherDao provideInstance(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return proxyProvidesHourlyWeatherDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesHourlyWeatherDaoFactory create(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return new RoomModule_ProvidesHourlyWeatherDaoFactory(module, databaseProvider);
  }

  public static HourlyWeatherDao proxyProvidesHourlyWeatherDao(RoomModule instance,
      WeatherDatabase weatherDatabase) {
    // A null return from the module becomes a NullPointerException carrying this message instead
    // of an injected null.
    return Preconditions.checkNotNull(instance.providesHourlyWeatherDao(weatherDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
