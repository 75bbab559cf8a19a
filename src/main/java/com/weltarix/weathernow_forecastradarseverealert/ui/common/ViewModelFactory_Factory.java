/*
 * Lets Dagger build ViewModelFactory instances from three Providers through its Factory interface.
 * On each call, get pulls a Repository, a ConverterAndFormatter and a SharedPreferences from the
 * providers and passes them to the constructor, so whether they are shared depends on how the
 * providers are scoped. create wraps providers into a factory, while newViewModelFactory builds
 * one directly from values already in hand.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  /**
   * Providers are held instead of values, so each dependency is resolved only when get runs.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> converterAndFormatterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ViewModelFactory_Factory(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterAndFormatterProvider = converterAndFormatterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call builds a new ViewModelFactory, and nothing is cached here.
    return provideInstance(
        repositoryProvider, converterAndFormatterProvider, sharedPreferencesProvider);
  }

  public static ViewModelFactory provideInstance(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The argument order must match the ViewModelFactory constructor: repository, converter, then
    // preferences.
    return new ViewModelFactory(
        repositoryProvider.get(),
        converterAndFormatterProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ViewModelFactory_Factory(
        repositoryProvider, converterAndFormatterProvider, sharedPreferencesProvider);
  }

  /**
   * Skips the providers for callers that already hold the three dependencies.
   */
  public static ViewModelFactory newViewModelFactory(
      Repository repository, ConverterAndFormatter converterAndFormatter, SharedPreferences sharedPreferences) {
    return new ViewModelFactory(repository, converterAndFormatter, sharedPreferences);
  }
}
