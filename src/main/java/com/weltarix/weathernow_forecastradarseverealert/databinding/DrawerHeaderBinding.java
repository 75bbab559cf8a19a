/*
 * Gives typed access to the drawer header layout's two icons and its click-handler variable, plus
 * static ways to create or attach the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the drawer_header layout, and bind wraps a view that is
 * already inflated. The shorter forms supply DataBindingUtil's default component. Storing the
 * handler is left to a subclass such as DrawerHeaderBindingImpl, which puts it in mClick.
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
import android.widget.ImageView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers;

public abstract class DrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addLocationIv;

  @NonNull
  public final ImageView settingsIv;

  /**
   * Read by getClick and written by the subclass's setClick, which also marks the binding dirty so
   * the icon listeners are rewired on the next pass.
   */
  @Bindable
  protected ClickHandlers mClick;

  /**
   * The views arrive already found by the subclass, and _localFieldCount is how many observable
   * fields the base class tracks.
   */
  protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addLocationIv, ImageView settingsIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLocationIv = addLocationIv;
    this.settingsIv = settingsIv;
  }

  public abstract void setClick(@Nullable ClickHandlers click);

  @Nullable
  public ClickHandlers getClick() {
    return mClick;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot set to false, the inflated header is not attached to any
    // container.
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, null, false, bindingComponent);
  }

  public static DrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DrawerHeaderBinding)bind(bindingComponent, view, R.layout.drawer_header);
  }
}
