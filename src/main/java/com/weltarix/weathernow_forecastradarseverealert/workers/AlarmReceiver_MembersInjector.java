/*
 * Sets the reminderNotification field of an AlarmReceiver from a stored provider. create only
 * wraps the provider. injectMembers fetches one instance per call and hands it to the static
 * setter, which writes the package-private field directly.
 */
package com.weltarix.weathernow_forecastradarseverealert.workers;

import com.weltarix.weathernow_forecastradarseverealert.notification.ReminderNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<ReminderNotification> reminderNotificationProvider;

  public AlarmReceiver_MembersInjector(Provider<ReminderNotification> reminderNotificationProvider) {
    this.reminderNotificationProvider = reminderNotificationProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<ReminderNotification> reminderNotificationProvider) {
    return new AlarmReceiver_MembersInjector(reminderNotificationProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // get() runs anew on each injection, so whether receivers share one ReminderNotification
    // depends on the provider's scope.
    injectReminderNotification(instance, reminderNotificationProvider.get());
  }

  public static void injectReminderNotification(AlarmReceiver instance,
      ReminderNotification reminderNotification) {
    instance.reminderNotification = reminderNotification;
  }
}
