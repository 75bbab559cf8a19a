/*
 * Produces ReminderNotification. get() forwards the stored providers to provideInstance, which
 * resolves the Context, the repository and the formatter. The proxy method then calls
 * AppModule.providesReminderNotification and rejects a null result. Unlike the other notification
 * factories, the first argument here is the Context rather than preferences, matching the module
 * method's signature. Nothing is cached, so each get() creates another helper.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.content.Context;

import com.weltarix.weathernow_forecastradarseverealert.notification.ReminderNotification;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesReminderNotificationFactory implements Factory<ReminderNotification> {
  private final AppModule module;

  /**
   * The Context comes from this provider at each get(), not from the module's own field. Both
   * resolve to the object given to AppModule.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> converterAndFormatterProvider;

  public AppModule_ProvidesReminderNotificationFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.converterAndFormatterProvider = converterAndFormatterProvider;
  }

  @Override
  public ReminderNotification get() {
    return provideInstance(module, contextProvider, repositoryProvider, converterAndFormatterProvider);
  }

  public static ReminderNotification provideInstance(AppModule module,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider) {
    // Arguments resolve left to right: Context, then repository, then formatter. A throwing
    // provider stops the chain before the module method runs.
    return proxyProvidesReminderNotification(module, contextProvider.get(), repositoryProvider.get(), converterAndFormatterProvider.get());
  }

  public static AppModule_ProvidesReminderNotificationFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider) {
    return new AppModule_ProvidesReminderNotificationFactory(module, contextProvider, repositoryProvider, converterAndFormatterProvider);
  }

  public static ReminderNotification proxyProvidesReminderNotification(AppModule instance,
      Context context, Repository repository, ConverterAndFormatter formatter) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesReminderNotification(context, repository, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
