/*
 * Supplies a CurrentWeatherDao by resolving the WeatherDatabase from its provider and passing it
 * to RoomModule.providesCurrentWeatherDao. get() delegates to the static provideInstance, which
 * fetches the database at call time and then calls proxyProvidesCurrentWeatherDao, where a null
 * DAO is rejected. The factory keeps no state beyond the module and the provider, so whether the
 * same DAO is returned every time depends on how that provider and this factory are scoped.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import com.weltarix.weathernow_forecastradarseverealert.dao.CurrentWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesCurrentWeatherDaoFactory implements Factory<CurrentWeatherDao> {
  private final RoomModule module;

  private final Provider<WeatherDatabase> databaseProvider;

  public RoomModule_ProvidesCurrentWeatherDaoFactory(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CurrentWeatherDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static CurrentWeatherDao provideInstance(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return proxyProvidesCurrentWeatherDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesCurrentWeatherDaoFactory create(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return new RoomModule_ProvidesCurrentWeatherDaoFactory(module, databaseProvider);
  }

  public static CurrentWeatherDao proxyProvidesCurrentWeatherDao(RoomModule instance,
      WeatherDatabase weatherDatabase) {
    // A null DAO from the module throws a NullPointerException with this message, so the problem
    // surfaces at injection time rather than at first use.
    return Preconditions.checkNotNull(instance.providesCurrentWeatherDao(weatherDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
