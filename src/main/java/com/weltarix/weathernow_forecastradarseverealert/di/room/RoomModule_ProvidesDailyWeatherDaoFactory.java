/*
 * Supplies a DailyWeatherDao by pulling the WeatherDatabase from its provider and passing it to
 * RoomModule.providesDailyWeatherDao. get() routes through the static provideInstance, which
 * resolves the database lazily on each call and forwards it to proxyProvidesDailyWeatherDao for
 * the null check. Nothing is cached here, so each call reaches the module again.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import com.weltarix.weathernow_forecastradarseverealert.dao.DailyWeatherDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDailyWeatherDaoFactory implements Factory<DailyWeatherDao> {
  private final RoomModule module;

  private final Provider<WeatherDatabase> databaseProvider;

  public RoomModule_ProvidesDailyWeatherDaoFactory(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DailyWeatherDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static DailyWeatherDao provideInstance(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return proxyProvidesDailyWeatherDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesDailyWeatherDaoFactory create(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return new RoomModule_ProvidesDailyWeatherDaoFactory(module, databaseProvider);
  }

  /**
   * Because this is static, a caller that already holds a WeatherDatabase can invoke the module
   * method directly without a provider. The non-null rule is still enforced on that path.
   */
  public static DailyWeatherDao proxyProvidesDailyWeatherDao(RoomModule instance,
      WeatherDatabase weatherDatabase) {
    return Preconditions.checkNotNull(instance.providesDailyWeatherDao(weatherDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
