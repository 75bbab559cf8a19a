/*
 * Declares the reminders list binding. It exposes the empty-list label, the RecyclerView and the
 * toolbar view as final fields. Its static factories either inflate activity_reminders_list or
 * wrap a view already inflated from it, and they hand the work to the data binding library.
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
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;

/**
 * Binding for activity_reminders_list with no variables: the toolbar, the list of reminders and
 * the label shown when there are none.
 */
public abstract class ActivityRemindersListBinding extends ViewDataBinding {
  @NonNull
  public final TextView noRecordTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View toolbar;

  /**
   * The concrete subclass supplies the views already cast. _localFieldCount is how many observable
   * fields the binding watches.
   */
  protected ActivityRemindersListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noRecordTv, RecyclerView recyclerView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noRecordTv = noRecordTv;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRemindersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the root's layout params are not resolved
    // against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemindersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemindersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_reminders_list into root, attaching it only if attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivityRemindersListBinding>inflateInternal(inflater, R.layout.activity_reminders_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRemindersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<ActivityRemindersListBinding>inflateInternal(inflater, R.layout.activity_reminders_list, null, false, component);
  }

  public static ActivityRemindersListBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere. The lookup uses this layout's id, so the view should be
    // that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemindersListBinding)bind(component, view, R.layout.activity_reminders_list);
  }
}
