/*
 * Declares the binding for ad_view. It exposes no view fields, only static factories that inflate
 * that layout or wrap a view already inflated from it, each handed to the data binding library.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltarix.weathernow_forecastradarseverealert.R;

/**
 * Binding for ad_view with no variables. The ad managers inflate ad_view themselves and find its
 * views by id, so no view field is held here.
 */
public abstract class AdViewBinding extends ViewDataBinding {
  /**
   * Passes only the root. _localFieldCount is the number of observable fields the binding watches.
   */
  protected AdViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root's layout params are not resolved
    // against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ad_view into root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<AdViewBinding>inflateInternal(inflater, R.layout.ad_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdViewBinding>inflateInternal(inflater, R.layout.ad_view, null, false, component);
  }

  public static AdViewBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere. The lookup uses ad_view's layout id, so the view should be
    // that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdViewBinding)bind(component, view, R.layout.ad_view);
  }
}
