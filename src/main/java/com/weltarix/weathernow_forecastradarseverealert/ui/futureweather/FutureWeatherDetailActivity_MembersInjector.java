/*
 * Sets the activity's @Inject viewModelFactory field for Dagger, taking a ViewModelFactory from
 * its Provider each time injectMembers runs. The field is package-private, which lets this class
 * in the same package assign it directly.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.futureweather;

import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FutureWeatherDetailActivity_MembersInjector implements MembersInjector<FutureWeatherDetailActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FutureWeatherDetailActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FutureWeatherDetailActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FutureWeatherDetailActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FutureWeatherDetailActivity instance) {
    // The provider is read on every injection, so each activity instance gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FutureWeatherDetailActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
