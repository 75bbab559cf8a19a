/*
 * Fills ThemePreferenceActivity's sharedPreferences field from a provider. injectMembers asks the
 * provider for a value each time it runs and assigns it through the static
 * injectSharedPreferences, which can also be called directly. The field is written directly, so it
 * must be visible from this package.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.preference;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemePreferenceActivity_MembersInjector implements MembersInjector<ThemePreferenceActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ThemePreferenceActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ThemePreferenceActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ThemePreferenceActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ThemePreferenceActivity instance) {
    // The provider's scope decides whether every injection gets the same SharedPreferences
    // instance.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ThemePreferenceActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
