/*
 * Exposes the twenty-two views of the row_hourly_forecast layout as typed fields, along with the
 * HourlyWeatherData variable whose strings fill them. Instances are created by inflating that
 * layout or by binding to an existing View. Every factory overload ends in the library's
 * inflateInternal or bind with R.layout.row_hourly_forecast. The overloads without a component
 * argument pass DataBindingUtil's default component. The subclass implements setData and writes
 * only the text views that carry data. The image views, the divider, expandedLy, textView4 and
 * textView5 get no data from it.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;

public abstract class RowHourlyForecastBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    /**
     * This container is located by id only. No binding expression writes to it, so any change to
     * its state has to be made through this field.
     */
    @NonNull
    public final ConstraintLayout expandedLy;
    @NonNull
    public final ImageView feelLikeIv3;
    @NonNull
    public final TextView feelsLikeTv;
    @NonNull
    public final TextView humidityAmountTv;
    @NonNull
    public final ImageView humidityIv3;
    @NonNull
    public final TextView humidityPercentTv;
    @NonNull
    public final TextView humidityTv;
    @NonNull
    public final TextView precipFeelsTv;
    @NonNull
    public final ImageView precipIv3;
    @NonNull
    public final TextView tempTv;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView uvConditionTv;
    @NonNull
    public final ImageView uvIv3;
    @NonNull
    public final TextView uvTv;
    @NonNull
    public final ImageView weatherConditionIv;
    @NonNull
    public final TextView weatherConditionTv;
    /**
     * Unlike the other text views, this one is typed as AppCompatTextView. The subclass casts its
     * slot to that class, so the view in the layout must be of that class.
     */
    @NonNull
    public final AppCompatTextView windDirectionTv;
    @NonNull
    public final ImageView windSpeedIv3;
    @NonNull
    public final TextView windSpeedTv;
    /**
     * Holds the last object passed to setData, which may be null. getData returns it, and the
     * subclass reads its string fields on each pass.
     */
    @Bindable
    protected HourlyWeatherData mData;
    /**
     * The parameters come in the same order as the fields. The subclass must pass its array slots
     * in exactly this order, because the casts alone cannot catch two same-typed views being
     * swapped.
     */
    protected RowHourlyForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View divider, ConstraintLayout expandedLy, ImageView feelLikeIv3, TextView feelsLikeTv,
        TextView humidityAmountTv, ImageView humidityIv3, TextView humidityPercentTv,
        TextView humidityTv, TextView precipFeelsTv, ImageView precipIv3, TextView tempTv,
        TextView textView4, TextView textView5, TextView timeTv, TextView uvConditionTv,
        ImageView uvIv3, TextView uvTv, ImageView weatherConditionIv, TextView weatherConditionTv,
        AppCompatTextView windDirectionTv, ImageView windSpeedIv3, TextView windSpeedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.expandedLy = expandedLy;
        this.feelLikeIv3 = feelLikeIv3;
        this.feelsLikeTv = feelsLikeTv;
        this.humidityAmountTv = humidityAmountTv;
        this.humidityIv3 = humidityIv3;
        this.humidityPercentTv = humidityPercentTv;
        this.humidityTv = humidityTv;
        this.precipFeelsTv = precipFeelsTv;
        this.precipIv3 = precipIv3;
        this.tempTv = tempTv;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.timeTv = timeTv;
        this.uvConditionTv = uvConditionTv;
        this.uvIv3 = uvIv3;
        this.uvTv = uvTv;
        this.weatherConditionIv = weatherConditionIv;
        this.weatherConditionTv = weatherConditionTv;
        this.windDirectionTv = windDirectionTv;
        this.windSpeedIv3 = windSpeedIv3;
        this.windSpeedTv = windSpeedTv;
    }
    /**
     * The subclass stores the value, marks it dirty and requests a rebind. The views update on a
     * later pass, not during this call.
     */
    public abstract void setData(@Nullable HourlyWeatherData data);
    @Nullable
    public HourlyWeatherData getData() {
        return mData;
    }

    /**
     * attachToRoot decides whether the row is added to root or only takes its layout params.
     */
    @NonNull
    public static RowHourlyForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static RowHourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The layout id makes the library build the hourly-forecast subclass. The cast narrows its
        // general result.
        return (RowHourlyForecastBinding)ViewDataBinding.<RowHourlyForecastBinding>inflateInternal(inflater, R.layout.row_hourly_forecast, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static RowHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RowHourlyForecastBinding)ViewDataBinding.<RowHourlyForecastBinding>inflateInternal(inflater, R.layout.row_hourly_forecast, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from row_hourly_forecast, using the default component.
     */
    public static RowHourlyForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowHourlyForecastBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Casts the library's general binding to this type for a row_hourly_forecast view.
        return (RowHourlyForecastBinding)bind(bindingComponent, view, R.layout.row_hourly_forecast);
    }
}
