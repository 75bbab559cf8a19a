/*
 * Fills RemindersListActivity's viewModelFactory field. injectMembers asks the provider for a
 * factory on each call and hands it to the static helper. The helper assigns the field directly,
 * which is why that field has package access and not private.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list;

import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindersListActivity_MembersInjector implements MembersInjector<RemindersListActivity> {
  /**
   * Held as a Provider so the factory is only obtained when an activity is injected.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RemindersListActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RemindersListActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RemindersListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RemindersListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RemindersListActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
