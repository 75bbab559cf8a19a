/*
 * Dagger members injector for HourlyWeatherActivity: injectMembers pulls a ViewModelFactory from
 * the provider and writes it into the activity's package-visible viewModelFactory field, a step
 * the activity triggers through its app component in onCreate.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather;

import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HourlyWeatherActivity_MembersInjector implements MembersInjector<HourlyWeatherActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HourlyWeatherActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HourlyWeatherActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HourlyWeatherActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HourlyWeatherActivity instance) {
    // get() is called once per injection, so whether activities share a factory depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HourlyWeatherActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
