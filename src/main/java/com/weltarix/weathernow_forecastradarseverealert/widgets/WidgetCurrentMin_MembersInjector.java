/*
 * Fills the two injected fields of WidgetCurrentMin from two Providers. The constructor and create
 * only store the providers; each injectMembers call asks both for an instance, repository first
 * and then formatter.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetCurrentMin_MembersInjector implements MembersInjector<WidgetCurrentMin> {
  private final Provider<Repository> repositoryProvider;

  /**
   * Second provider. Its instance becomes the formatter used for temperature and date text in the
   * widget callbacks.
   */
  private final Provider<ConverterAndFormatter> formatterProvider;

  public WidgetCurrentMin_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<WidgetCurrentMin> create(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    return new WidgetCurrentMin_MembersInjector(repositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(WidgetCurrentMin instance) {
    injectRepository(instance, repositoryProvider.get());
    // onUpdate calls repository right after injection and its callbacks use formatter, so both
    // must be set here.
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectRepository(
      WidgetCurrentMin instance, Repository repository) {
    // Plain field writes, possible because the target fields are package-private in the same
    // package.
    instance.repository = repository;
  }

  public static void injectFormatter(
      WidgetCurrentMin instance, ConverterAndFormatter formatter) {
    instance.formatter = formatter;
  }
}
