/*
 * Dagger member injector for RemindersCrudActivity. It holds one provider per injected field, and
 * injectMembers takes one value from each in turn: first the view model factory, then the alarm
 * manager, then the shared preferences. It assigns each value to the activity's package-visible
 * field of the same type. create is a static shortcut for the constructor, and the three static
 * inject methods each perform one assignment, so an instance can also be filled field by field.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud;

import android.content.SharedPreferences;

import com.weltarix.weathernow_forecastradarseverealert.ui.common.MyAlarmManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindersCrudActivity_MembersInjector implements MembersInjector<RemindersCrudActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MyAlarmManager> myAlarmManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Providers are only stored here, not called; nothing is resolved until injectMembers runs.
   */
  public RemindersCrudActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MyAlarmManager> myAlarmManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.myAlarmManagerProvider = myAlarmManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RemindersCrudActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MyAlarmManager> myAlarmManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RemindersCrudActivity_MembersInjector(viewModelFactoryProvider, myAlarmManagerProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RemindersCrudActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMyAlarmManager(instance, myAlarmManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectViewModelFactory(RemindersCrudActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMyAlarmManager(RemindersCrudActivity instance,
      MyAlarmManager myAlarmManager) {
    instance.myAlarmManager = myAlarmManager;
  }

  public static void injectSharedPreferences(RemindersCrudActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
