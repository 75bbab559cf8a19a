/*
 * Sets the repository and formatter fields of a SingleLineCurrentWeatherWidget from two providers.
 * The constructor or create keeps the providers. injectMembers takes one value from each and
 * passes it to the matching static setter, repository first. Because the setters write the
 * package-visible fields directly, they can also be called with values taken from somewhere else,
 * and the widget's doInjection call depends on this class to fill its fields.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleLineCurrentWeatherWidget_MembersInjector implements MembersInjector<SingleLineCurrentWeatherWidget> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> formatterProvider;

  public SingleLineCurrentWeatherWidget_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<SingleLineCurrentWeatherWidget> create(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    return new SingleLineCurrentWeatherWidget_MembersInjector(repositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(SingleLineCurrentWeatherWidget instance) {
    // The providers decide whether each get returns a new or a shared object; the setter stores
    // whichever comes back.
    injectRepository(instance, repositoryProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  /**
   * No null check is made, so passing null leaves the field null.
   */
  public static void injectRepository(SingleLineCurrentWeatherWidget instance,
      Repository repository) {
    instance.repository = repository;
  }

  public static void injectFormatter(SingleLineCurrentWeatherWidget instance,
      ConverterAndFormatter formatter) {
    instance.formatter = formatter;
  }
}
