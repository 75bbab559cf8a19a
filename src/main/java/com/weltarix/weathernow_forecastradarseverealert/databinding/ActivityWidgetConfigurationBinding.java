/*
 * Declares the widget configuration binding. It exposes one RecyclerView field and static
 * factories that inflate activity_widget_configuration or wrap a view already inflated from it.
 * The data binding library builds the concrete binding.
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

import com.weltarix.weathernow_forecastradarseverealert.R;

/**
 * Binding for activity_widget_configuration with no variables: the list of saved locations to
 * choose from.
 */
public abstract class ActivityWidgetConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass passes the list in already cast. _localFieldCount counts the observable
   * fields the binding watches.
   */
  protected ActivityWidgetConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, so the root's layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_widget_configuration into root, attaching it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ActivityWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_widget_configuration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and nothing attached.
    return ViewDataBinding.<ActivityWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_widget_configuration, null, false, component);
  }

  public static ActivityWidgetConfigurationBinding bind(@NonNull View view) {
    // Wraps an existing view. The lookup is keyed by this layout's id, so the view should be that
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWidgetConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWidgetConfigurationBinding)bind(component, view, R.layout.activity_widget_configuration);
  }
}
