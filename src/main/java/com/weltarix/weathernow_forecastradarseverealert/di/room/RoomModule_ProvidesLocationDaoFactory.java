/*
 * Supplies a LocationDao by taking the WeatherDatabase from its provider and passing it to
 * RoomModule.providesLocationDao. get() goes through the static provideInstance, which resolves
 * the database at call time and hands it to proxyProvidesLocationDao, where a null result is
 * rejected. No DAO is held between calls, so each request reaches the module again.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesLocationDaoFactory implements Factory<LocationDao> {
  private final RoomModule module;

  private final Provider<WeatherDatabase> databaseProvider;

  public RoomModule_ProvidesLocationDaoFactory(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocationDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static LocationDao provideInstance(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return proxyProvidesLocationDao(module, databaseProvider.get());
  }

  /**
   * Only stores its arguments; neither the database nor the DAO is touched until get() runs.
   */
  public static RoomModule_ProvidesLocationDaoFactory create(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return new RoomModule_ProvidesLocationDaoFactory(module, databaseProvider);
  }

  public static LocationDao proxyProvidesLocationDao(RoomModule instance,
      WeatherDatabase weatherDatabase) {
    return Preconditions.checkNotNull(instance.providesLocationDao(weatherDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
