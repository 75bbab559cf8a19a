/*
 * Sets the locationDao and repository fields of a LocationUpdatesBroadcastReceiver from two stored
 * providers. injectMembers calls get() on each provider and passes the result to a static setter
 * that assigns the package-private field.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdatesBroadcastReceiver_MembersInjector implements MembersInjector<LocationUpdatesBroadcastReceiver> {
  private final Provider<LocationDao> locationDaoProvider;

  private final Provider<Repository> repositoryProvider;

  public LocationUpdatesBroadcastReceiver_MembersInjector(Provider<LocationDao> locationDaoProvider,
      Provider<Repository> repositoryProvider) {
    this.locationDaoProvider = locationDaoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that only forwards both providers to the constructor, in the same argument
   * order.
   */
  public static MembersInjector<LocationUpdatesBroadcastReceiver> create(
      Provider<LocationDao> locationDaoProvider, Provider<Repository> repositoryProvider) {
    return new LocationUpdatesBroadcastReceiver_MembersInjector(locationDaoProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(LocationUpdatesBroadcastReceiver instance) {
    // The DAO is set before the repository, but each setter touches only its own field, so the
    // order has no effect on the receiver.
    injectLocationDao(instance, locationDaoProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectLocationDao(LocationUpdatesBroadcastReceiver instance,
      LocationDao locationDao) {
    instance.locationDao = locationDao;
  }

  public static void injectRepository(LocationUpdatesBroadcastReceiver instance,
      Repository repository) {
    instance.repository = repository;
  }
}
