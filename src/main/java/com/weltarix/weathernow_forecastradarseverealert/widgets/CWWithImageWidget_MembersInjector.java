/*
 * Sets the repository and formatter fields of a CWWithImageWidget from two providers. The
 * constructor or create stores the providers. injectMembers asks each provider for a value and
 * passes it to the matching static setter, the repository first. The static setters write the
 * package-visible fields directly, so they also accept values that come from somewhere else.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CWWithImageWidget_MembersInjector implements MembersInjector<CWWithImageWidget> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ConverterAndFormatter> formatterProvider;

  public CWWithImageWidget_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<CWWithImageWidget> create(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    return new CWWithImageWidget_MembersInjector(repositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(CWWithImageWidget instance) {
    // Whatever each get returns, a new or a shared object, is stored as is.
    injectRepository(instance, repositoryProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  /**
   * No null check is made, so a null argument leaves the field null.
   */
  public static void injectRepository(CWWithImageWidget instance, Repository repository) {
    instance.repository = repository;
  }

  public static void injectFormatter(CWWithImageWidget instance, ConverterAndFormatter formatter) {
    instance.formatter = formatter;
  }
}
