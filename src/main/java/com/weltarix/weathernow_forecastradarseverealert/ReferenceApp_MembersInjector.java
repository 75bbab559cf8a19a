/*
 * Fills ReferenceApp's injected field for Dagger members injection. The constructor, or create,
 * stores a Provider. On each call, injectMembers asks that Provider for a
 * DispatchingAndroidInjector and passes it, with the target, to the static
 * injectDispatchingAndroidInjector. That method assigns the dispatchingAndroidInjector field
 * directly, so the field must stay visible to this class.
 */
package com.weltarix.weathernow_forecastradarseverealert;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ReferenceApp_MembersInjector implements MembersInjector<ReferenceApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public ReferenceApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ReferenceApp> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new ReferenceApp_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ReferenceApp instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      ReferenceApp instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
