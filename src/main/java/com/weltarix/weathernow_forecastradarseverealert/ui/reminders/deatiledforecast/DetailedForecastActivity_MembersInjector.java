/*
 * Dagger's MembersInjector for DetailedForecastActivity: injectMembers takes a ViewModelFactory
 * from the provider on each call and stores it in the activity's viewModelFactory field. The
 * static method sets that field directly and can be called on its own.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast;

import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedForecastActivity_MembersInjector implements MembersInjector<DetailedForecastActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DetailedForecastActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DetailedForecastActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DetailedForecastActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DetailedForecastActivity instance) {
    // A fresh get() on each call, so whether instances are shared depends on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DetailedForecastActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
