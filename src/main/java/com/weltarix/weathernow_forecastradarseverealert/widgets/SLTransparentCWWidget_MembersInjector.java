/*
 * Sets the repository and formatter fields of an SLTransparentCWWidget from two providers. The
 * providers are stored by the constructor or create. injectMembers takes one value from each
 * provider and passes it to the matching static setter, repository first. The setters write the
 * package-visible fields directly, so callers can also supply values themselves.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SLTransparentCWWidget_MembersInjector implements MembersInjector<SLTransparentCWWidget> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> formatterProvider;

  public SLTransparentCWWidget_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<SLTransparentCWWidget> create(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    return new SLTransparentCWWidget_MembersInjector(repositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(SLTransparentCWWidget instance) {
    // Each get may yield a new or a shared object; the setter stores whichever it is.
    injectRepository(instance, repositoryProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectRepository(SLTransparentCWWidget instance, Repository repository) {
    instance.repository = repository;
  }

  /**
   * No check is made on the argument, so a null leaves the field null.
   */
  public static void injectFormatter(SLTransparentCWWidget instance,
      ConverterAndFormatter formatter) {
    instance.formatter = formatter;
  }
}
