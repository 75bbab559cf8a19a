/*
 * Assigns WidgetSingleLineMin its Repository and ConverterAndFormatter from stored Providers. The
 * constructor and create only keep the providers. Each injectMembers call asks each provider for a
 * value and writes it through the static helpers.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetSingleLineMin_MembersInjector implements MembersInjector<WidgetSingleLineMin> {
  private final Provider<Repository> repositoryProvider;

  /**
   * Source of the formatter whose temperature and date methods the widget callbacks use.
   */
  private final Provider<ConverterAndFormatter> formatterProvider;

  public WidgetSingleLineMin_MembersInjector(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<WidgetSingleLineMin> create(
      Provider<Repository> repositoryProvider,
      Provider<ConverterAndFormatter> formatterProvider) {
    return new WidgetSingleLineMin_MembersInjector(repositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(WidgetSingleLineMin instance) {
    injectRepository(instance, repositoryProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectRepository(
      WidgetSingleLineMin instance, Repository repository) {
    // Package-private field access, so these helpers only work from the widget's own package.
    instance.repository = repository;
  }

  public static void injectFormatter(
      WidgetSingleLineMin instance, ConverterAndFormatter formatter) {
    instance.formatter = formatter;
  }
}
