/*
 * Declares the typed view fields and bindable variables of the main weather screen, and leaves the
 * variable setters abstract for a subclass. The constructor receives every view already resolved.
 * It registers the two included-layout bindings as children of this one. The static inflate
 * methods inflate R.layout.activity_main through ViewDataBinding.inflateInternal, while bind
 * attaches to a view that is already inflated. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Callers supply the weather LiveData, the image data and
 * the click handler after creation, and each getter returns whatever its setter last stored.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.WeatherImage;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView attributionTv;

  /**
   * Typed only as View, so code that needs the concrete widget must cast it.
   */
  @NonNull
  public final View bottomSheet;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLy;

  @NonNull
  public final TextView currentTempTv;

  @NonNull
  public final TextView dayDateTv;

  /**
   * This is the binding of an included layout rather than a plain view; the constructor registers
   * it as a contained binding.
   */
  @NonNull
  public final RowDetailsViewBinding detailsLy;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline9;

  /**
   * Also an included-layout binding, registered the same way as detailsLy.
   */
  @NonNull
  public final DrawerHeaderBinding headerLayout;

  @NonNull
  public final TextView hiTempTv;

  @NonNull
  public final TextView loTempTv;

  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final CardView nativeAdContainer;

  @NonNull
  public final LinearLayout rateAnsLy;

  @NonNull
  public final LinearLayout rateEnjoyLy;

  @NonNull
  public final CardView rateMeLy;

  @NonNull
  public final LinearLayout rateQuestionLy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView weatherConditionTv;

  @NonNull
  public final ConstraintLayout weatherSummaryLy;

  @NonNull
  public final TextView weatherSummaryTv;

  @NonNull
  public final ImageView weatherTypeIv;

  /**
   * Kept as MutableLiveData so the subclass can observe it; the screen reads the current value
   * through getValue when it binds.
   */
  @Bindable
  protected MutableLiveData<MainWeatherData> mWeather;

  /**
   * Supplies the attribution text and URL and the weather icon; it may be null.
   */
  @Bindable
  protected WeatherImage mWeatherImageData;

  /**
   * Receives the screen's click events; while it is null, those clicks do nothing.
   */
  @Bindable
  protected ClickHandlers mClick;

  /**
   * _localFieldCount sets how many observed fields the base class tracks; ActivityMainBindingImpl
   * passes 3.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, TextView attributionTv, View bottomSheet, Button button2,
      Button button3, Button button4, Button button5, Button button6, CardView cardView,
      ConstraintLayout constraintLy, TextView currentTempTv, TextView dayDateTv,
      RowDetailsViewBinding detailsLy, DrawerLayout drawerLayout, RecyclerView drawerRecyclerView,
      Guideline guideline10, Guideline guideline9, DrawerHeaderBinding headerLayout,
      TextView hiTempTv, TextView loTempTv, TextView locationNameTv, CardView nativeAdContainer,
      LinearLayout rateAnsLy, LinearLayout rateEnjoyLy, CardView rateMeLy,
      LinearLayout rateQuestionLy, RecyclerView recyclerView, TextView textView14,
      TextView textView15, TextView textView2, TextView textView6, View toolbar,
      TextView weatherConditionTv, ConstraintLayout weatherSummaryLy, TextView weatherSummaryTv,
      ImageView weatherTypeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.attributionTv = attributionTv;
    this.bottomSheet = bottomSheet;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.cardView = cardView;
    this.constraintLy = constraintLy;
    this.currentTempTv = currentTempTv;
    this.dayDateTv = dayDateTv;
    this.detailsLy = detailsLy;
    // Links the included binding to this one, so rebind requests from the include are routed
    // through this binding.
    setContainedBinding(this.detailsLy);
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.guideline10 = guideline10;
    this.guideline9 = guideline9;
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.hiTempTv = hiTempTv;
    this.loTempTv = loTempTv;
    this.locationNameTv = locationNameTv;
    this.nativeAdContainer = nativeAdContainer;
    this.rateAnsLy = rateAnsLy;
    this.rateEnjoyLy = rateEnjoyLy;
    this.rateMeLy = rateMeLy;
    this.rateQuestionLy = rateQuestionLy;
    this.recyclerView = recyclerView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.weatherConditionTv = weatherConditionTv;
    this.weatherSummaryLy = weatherSummaryLy;
    this.weatherSummaryTv = weatherSummaryTv;
    this.weatherTypeIv = weatherTypeIv;
  }

  /**
   * The implementation stores the value, marks its flag dirty and requests a rebind; the getter
   * below only returns the stored field.
   */
  public abstract void setWeather(@Nullable MutableLiveData<MainWeatherData> weather);

  @Nullable
  public MutableLiveData<MainWeatherData> getWeather() {
    return mWeather;
  }

  public abstract void setWeatherImageData(@Nullable WeatherImage weatherImageData);

  @Nullable
  public WeatherImage getWeatherImageData() {
    return mWeatherImageData;
  }

  public abstract void setClick(@Nullable ClickHandlers click);

  @Nullable
  public ClickHandlers getClick() {
    return mClick;
  }

  /**
   * Uses the default component; see the four-argument overload.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout params from the parent are not applied.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
