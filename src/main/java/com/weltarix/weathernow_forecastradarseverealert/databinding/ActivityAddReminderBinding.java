/*
 * Gives typed access to the views of the activity_add_reminder layout and holds the Reminder that
 * the concrete subclass binds into them. Each inflate and bind overload ends in the framework's
 * inflateInternal or bind, called with this layout's id. The short overloads pass the default
 * binding component. A caller inflates or binds first and then calls setItem, so the subclass can
 * copy the reminder's values into the views on the next rebind.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.Reminder;

public abstract class ActivityAddReminderBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button deleteBt;

  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final LinearLayout placeAutocompleteFragment;

  @NonNull
  public final LinearLayout textInputLayout2;

  @NonNull
  public final LinearLayout textInputLayout3;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final View toolbar;

  @Bindable
  protected Reminder mItem;

  /**
   * Receives views the subclass has already found in the inflated hierarchy. _localFieldCount is
   * the number of observable slots the subclass tracks; the Impl passes 3.
   */
  protected ActivityAddReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CheckBox checkBox, Button deleteBt, TextView locationNameTv,
      LinearLayout placeAutocompleteFragment, LinearLayout textInputLayout2,
      LinearLayout textInputLayout3, TextView textView20, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.deleteBt = deleteBt;
    this.locationNameTv = locationNameTv;
    this.placeAutocompleteFragment = placeAutocompleteFragment;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textView20 = textView20;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the reminder, marks it dirty and requests a rebind. Passing null
   * clears the bound values on the next pass.
   */
  public abstract void setItem(@Nullable Reminder item);

  @Nullable
  public Reminder getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and takes the no-root path, so the result is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new root view is returned unattached even if root is given.
    return ViewDataBinding.<ActivityAddReminderBinding>inflateInternal(inflater, R.layout.activity_add_reminder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller must add the returned binding's
    // root view to a parent itself.
    return ViewDataBinding.<ActivityAddReminderBinding>inflateInternal(inflater, R.layout.activity_add_reminder, null, false, component);
  }

  public static ActivityAddReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_reminder. A view from another
    // layout does not yield this binding type.
    return (ActivityAddReminderBinding)bind(component, view, R.layout.activity_add_reminder);
  }
}
