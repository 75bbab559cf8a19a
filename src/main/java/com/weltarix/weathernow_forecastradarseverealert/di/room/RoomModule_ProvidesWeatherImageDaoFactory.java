/*
 * Supplies a WeatherImageDao by pulling the WeatherDatabase from its provider and passing it to
 * RoomModule.providesWeatherImageDao. get() routes through the static provideInstance, which
 * resolves the database on each call and forwards it to proxyProvidesWeatherImageDao for the null
 * check. Only the module and the provider are kept, so repeated calls reach the module each time.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import com.weltarix.weathernow_forecastradarseverealert.dao.WeatherImageDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesWeatherImageDaoFactory implements Factory<WeatherImageDao> {
  private final RoomModule module;

  private final Provider<WeatherDatabase> databaseProvider;

  public RoomModule_ProvidesWeatherImageDaoFactory(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WeatherImageDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static WeatherImageDao provideInstance(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return proxyProvidesWeatherImageDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesWeatherImageDaoFactory create(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return new RoomModule_ProvidesWeatherImageDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so it can be called with an already resolved WeatherDatabase and no provider. It still
   * throws a NullPointerException if the module returns null.
   */
  public static WeatherImageDao proxyProvidesWeatherImageDao(RoomModule instance,
      WeatherDatabase weatherDatabase) {
    return Preconditions.checkNotNull(instance.providesWeatherImageDao(weatherDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
