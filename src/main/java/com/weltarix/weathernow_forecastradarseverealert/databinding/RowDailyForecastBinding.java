/*
 * Declares the binding for one daily forecast row. It holds the row's three text views and its
 * image view, and keeps the DailyWeatherData item last assigned. Static factories either inflate
 * row_daily_forecast or wrap a view already inflated from it. Every factory passes through the
 * data binding library, which returns the concrete subclass that writes the item into the views.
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
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.DailyWeatherData;

public abstract class RowDailyForecastBinding extends ViewDataBinding {

    /**
     * Null until setDaily runs; the concrete setter is what stores the item here and schedules a
     * redraw.
     */
    @Bindable
    protected DailyWeatherData mDaily;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final TextView hiLoTempTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView weatherIv;

    /**
     * Each view reference is set once here and is final, so callers may keep it for the binding's
     * lifetime.
     */
    protected RowDailyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descriptionTv, TextView hiLoTempTv, TextView titleTv, ImageView weatherIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTv = descriptionTv;
        this.hiLoTempTv = hiLoTempTv;
        this.titleTv = titleTv;
        this.weatherIv = weatherIv;
    }

    /**
     * Implementations must store the item in mDaily and mark the binding dirty; null is accepted.
     */
    public abstract void setDaily(@Nullable DailyWeatherData daily);

    @Nullable
    public DailyWeatherData getDaily() {
        // Returns the stored item, not anything read back from the views.
        return mDaily;
    }

    @NonNull
    public static RowDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; with attachToRoot false the parent only supplies
        // layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowDailyForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RowDailyForecastBinding>inflateInternal(inflater, R.layout.row_daily_forecast, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RowDailyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout parameters declared on the XML root are not applied.
        return ViewDataBinding.<RowDailyForecastBinding>inflateInternal(inflater, R.layout.row_daily_forecast, null, false, bindingComponent);
    }

    public static RowDailyForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowDailyForecastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing root view of this layout instead of inflating a new one.
        return (RowDailyForecastBinding)bind(bindingComponent, view, R.layout.row_daily_forecast);
    }
}
