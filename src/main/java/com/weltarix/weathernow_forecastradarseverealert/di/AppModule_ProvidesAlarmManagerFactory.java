/*
 * Produces MyAlarmManager through a single chain. get() calls provideInstance, which resolves the
 * Context provider. The proxy method then calls AppModule.providesAlarmManager and null-checks the
 * result. No result is stored, so repeated get() calls build repeated instances.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.Context;

import com.weltarix.weathernow_forecastradarseverealert.ui.common.MyAlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAlarmManagerFactory implements Factory<MyAlarmManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesAlarmManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAlarmManager get() {
    return provideInstance(module, contextProvider);
  }

  public static MyAlarmManager provideInstance(AppModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched at call time rather than at construction, so the provider is
    // consulted on every get().
    return proxyProvidesAlarmManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesAlarmManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAlarmManagerFactory(module, contextProvider);
  }

  public static MyAlarmManager proxyProvidesAlarmManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesAlarmManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
