/*
 * Dagger member injector for RadarActivity: it keeps a provider for the Repository and, in
 * injectMembers, takes one instance from it and writes it into the activity's package-visible
 * repository field. The static injectRepository does the same assignment without needing an
 * injector instance.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.radar;

import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadarActivity_MembersInjector implements MembersInjector<RadarActivity> {
  private final Provider<Repository> repositoryProvider;

  public RadarActivity_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RadarActivity> create(Provider<Repository> repositoryProvider) {
    return new RadarActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RadarActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RadarActivity instance, Repository repository) {
    instance.repository = repository;
  }
}
