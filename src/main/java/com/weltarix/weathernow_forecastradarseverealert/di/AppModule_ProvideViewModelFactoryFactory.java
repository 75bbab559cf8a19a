/*
 * Connects three providers to AppModule.provideViewModelFactory. get() delegates to
 * provideInstance, which resolves the repository, the formatter and the preferences.
 * proxyProvideViewModelFactory then calls the module method and rejects a null result. The public
 * constructor and the static create method build the same object, and the static helpers let the
 * logic run without an instance. No result is kept, so each get() resolves its arguments again and
 * returns a fresh ViewModelProvider.Factory.
 */
package com.weltarix.weathernow_forecastradarseverealert.di;

import android.arch.lifecycle.ViewModelProvider;
import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  /**
   * Providers are held rather than instances, so the repository and everything it depends on are
   * not resolved until the first get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> converterAndFormatterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideViewModelFactoryFactory(AppModule module,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.converterAndFormatterProvider = converterAndFormatterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, repositoryProvider, converterAndFormatterProvider, sharedPreferencesProvider);
  }

  public static ViewModelProvider.Factory provideInstance(AppModule module,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Java evaluates arguments left to right, so the repository provider is asked first. If any
    // provider throws, the module method never runs.
    return proxyProvideViewModelFactory(module, repositoryProvider.get(), converterAndFormatterProvider.get(), sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideViewModelFactoryFactory create(AppModule module,
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> converterAndFormatterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideViewModelFactoryFactory(module, repositoryProvider, converterAndFormatterProvider, sharedPreferencesProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(AppModule instance,
      Repository repository, ConverterAndFormatter converterAndFormatter,
      SharedPreferences sharedPreferences) {
    // If the module returns null, a NullPointerException with the given message is thrown.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(repository, converterAndFormatter, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
