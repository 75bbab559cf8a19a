/*
 * Supplies WidgetConfigurationActivity with its Repository. The constructor and create only keep
 * the Provider, and each injectMembers call asks it for an instance and hands that to
 * injectRepository.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetConfigurationActivity_MembersInjector implements MembersInjector<WidgetConfigurationActivity> {
  private final Provider<Repository> repositoryProvider;

  public WidgetConfigurationActivity_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WidgetConfigurationActivity> create(Provider<Repository> repositoryProvider) {
    return new WidgetConfigurationActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WidgetConfigurationActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(WidgetConfigurationActivity instance, Repository repository) {
    // A direct field write, possible because repository is package-private and this class shares
    // its package.
    instance.repository = repository;
  }
}
