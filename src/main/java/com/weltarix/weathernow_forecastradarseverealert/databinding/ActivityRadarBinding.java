/*
 * Declares the radar page's binding. It holds the two views as final fields. Its static factories
 * either inflate activity_radar or wrap a view that was inflated elsewhere, and each one ends in
 * the data binding library, which creates the concrete binding for this layout.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.weltarix.weathernow_forecastradarseverealert.R;

/**
 * Binding for activity_radar with no variables: the radar page's WebView and the banner ad
 * container.
 */
public abstract class ActivityRadarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final WebView radarView;

  /**
   * The concrete subclass finds and casts the views before passing them in. _localFieldCount is
   * the number of observable fields the binding watches.
   */
  protected ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, WebView radarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.radarView = radarView;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the root's layout params are not
    // resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_radar into root, attaches it only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ActivityRadarBinding>inflateInternal(inflater, R.layout.activity_radar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRadarBinding>inflateInternal(inflater, R.layout.activity_radar, null, false, component);
  }

  public static ActivityRadarBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere. The lookup uses activity_radar's layout id, so the view
    // should be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRadarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRadarBinding)bind(component, view, R.layout.activity_radar);
  }
}
