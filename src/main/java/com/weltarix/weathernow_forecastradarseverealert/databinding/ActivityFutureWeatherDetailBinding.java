/*
 * Gives typed access to the views of the activity_future_weather_detail layout and holds the
 * WeatherSummary bound into them. One field is the binding of an included row-details layout
 * rather than a view. Each inflate and bind overload ends in the framework's inflateInternal or
 * bind with this layout's id. The short overloads supply the default binding component. Callers
 * inflate or bind and then call setData; the subclass copies the summary's fields into the text
 * views on the next rebind.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.WeatherSummary;

public abstract class ActivityFutureWeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding for the included layout, not a plain view. Its own views are reached through
   * its fields.
   */
  @NonNull
  public final RowDetailsViewBinding currentDetailsLy;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView hiLoTempTv;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView weatherConditionIv;

  @NonNull
  public final TextView weatherConditionTv;

  /**
   * The summary currently bound, or null before setData. getData returns it unchanged.
   */
  @Bindable
  protected WeatherSummary mData;

  /**
   * Receives the views and the nested binding already found by the subclass. _localFieldCount is 1
   * in the Impl.
   */
  protected ActivityFutureWeatherDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, CardView cardView2,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      RowDetailsViewBinding currentDetailsLy, TextView dayTv, TextView hiLoTempTv,
      LinearLayout progressBar, RecyclerView recyclerView, ImageView weatherConditionIv,
      TextView weatherConditionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.cardView2 = cardView2;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.currentDetailsLy = currentDetailsLy;
    // Marks the nested binding as contained in this one, so its rebinds run through this binding.
    setContainedBinding(this.currentDetailsLy);
    this.dayTv = dayTv;
    this.hiLoTempTv = hiLoTempTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.weatherConditionIv = weatherConditionIv;
    this.weatherConditionTv = weatherConditionTv;
  }

  /**
   * The implementation stores the summary, sets its dirty bit, notifies observers and requests a
   * rebind.
   */
  public abstract void setData(@Nullable WeatherSummary data);

  @Nullable
  public WeatherSummary getData() {
    return mData;
  }

  @NonNull
  public static ActivityFutureWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFutureWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFutureWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root is not added to root.
    return ViewDataBinding.<ActivityFutureWeatherDetailBinding>inflateInternal(inflater, R.layout.activity_future_weather_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFutureWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view.
    return ViewDataBinding.<ActivityFutureWeatherDetailBinding>inflateInternal(inflater, R.layout.activity_future_weather_detail, null, false, component);
  }

  public static ActivityFutureWeatherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFutureWeatherDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_future_weather_detail.
    return (ActivityFutureWeatherDetailBinding)bind(component, view, R.layout.activity_future_weather_detail);
  }
}
