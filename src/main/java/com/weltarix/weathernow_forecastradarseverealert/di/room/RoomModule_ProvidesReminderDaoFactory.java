/*
 * Supplies a ReminderDao by resolving the WeatherDatabase from its provider and passing it to
 * RoomModule.providesReminderDao. get() delegates to the static provideInstance, which fetches the
 * database lazily and then calls proxyProvidesReminderDao, where a null DAO is rejected. The
 * factory has no cache of its own, so every get() asks the module again for the DAO.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import com.weltarix.weathernow_forecastradarseverealert.dao.ReminderDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesReminderDaoFactory implements Factory<ReminderDao> {
  private final RoomModule module;

  private final Provider<WeatherDatabase> databaseProvider;

  public RoomModule_ProvidesReminderDaoFactory(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReminderDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ReminderDao provideInstance(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return proxyProvidesReminderDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesReminderDaoFactory create(RoomModule module,
      Provider<WeatherDatabase> databaseProvider) {
    return new RoomModule_ProvidesReminderDaoFactory(module, databaseProvider);
  }

  public static ReminderDao proxyProvidesReminderDao(RoomModule instance,
      WeatherDatabase weatherDatabase) {
    // If the module yields null, a NullPointerException with this message is thrown, so a missing
    // DAO fails at injection.
    return Preconditions.checkNotNull(instance.providesReminderDao(weatherDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
