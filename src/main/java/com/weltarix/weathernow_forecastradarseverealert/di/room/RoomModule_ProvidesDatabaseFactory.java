/*
 * Supplies the WeatherDatabase by fetching a Context from its provider and passing it to
 * RoomModule.providesDatabase, which builds the Room database with its migrations. get() delegates
 * to the static provideInstance, and proxyProvidesDatabase rejects a null result. Each get()
 * reaches providesDatabase again and builds a new database object, so reuse has to come from
 * scoping outside this class.
 */
package com.weltarix.weathernow_forecastradarseverealert.di.room;

import android.content.Context;

import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProvidesDatabaseFactory implements Factory<WeatherDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvidesDatabaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeatherDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static WeatherDatabase provideInstance(RoomModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved only at this point, so no database is built until someone asks for
    // one.
    return proxyProvidesDatabase(module, contextProvider.get());
  }

  public static RoomModule_ProvidesDatabaseFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvidesDatabaseFactory(module, contextProvider);
  }

  public static WeatherDatabase proxyProvidesDatabase(RoomModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
