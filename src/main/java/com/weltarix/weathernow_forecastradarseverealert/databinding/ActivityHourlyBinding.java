/*
 * Gives typed access to the three views of the activity_hourly layout: an included view, a native
 * ad container and a recycler view. It declares no data variable, so nothing is bound beyond these
 * view references. Every inflate and bind overload ends in the framework's inflateInternal or bind
 * with this layout's id.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdLayout;
import com.weltarix.weathernow_forecastradarseverealert.R;

public abstract class ActivityHourlyBinding extends ViewDataBinding {
  /**
   * Typed as a plain View rather than a nested binding, so the included layout's children must be
   * looked up through it.
   */
  @NonNull
  public final View include;

  @NonNull
  public final NativeAdLayout nativeBannerAdContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the views found by the subclass. There is no variable field to set here.
   */
  protected ActivityHourlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, NativeAdLayout nativeBannerAdContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.nativeBannerAdContainer = nativeBannerAdContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is not given the new view as a child.
    return ViewDataBinding.<ActivityHourlyBinding>inflateInternal(inflater, R.layout.activity_hourly, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root.
    return ViewDataBinding.<ActivityHourlyBinding>inflateInternal(inflater, R.layout.activity_hourly, null, false, component);
  }

  public static ActivityHourlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHourlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_hourly.
    return (ActivityHourlyBinding)bind(component, view, R.layout.activity_hourly);
  }
}
