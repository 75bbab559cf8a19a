/*
 * Declares the binding for the weather details panel. Every view of row_details_view is exposed as
 * a final field. The binding holds a MutableLiveData of MainWeatherData rather than a plain value,
 * so the concrete subclass can observe it and refresh the panel when a new value is posted. Static
 * factories inflate the layout or wrap an already inflated root, and all of them route through the
 * data binding library.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData;

public abstract class RowDetailsViewBinding extends ViewDataBinding {

    /**
     * Holds the LiveData wrapper, not the data itself. Each binding pass reads getValue() from it,
     * so posting a new value updates the views without another setData call, once a lifecycle
     * owner is set on the binding.
     */
    @Bindable
    protected MutableLiveData<MainWeatherData> mData;

    /**
     * The binding writes no data into the ImageView fields; they are exposed so callers can reach
     * them directly.
     */
    @NonNull
    public final ImageView dewPointIv;

    @NonNull
    public final TextView dewPointTv;

    @NonNull
    public final ImageView feelLikeIv;

    @NonNull
    public final TextView feelsLikeTv;

    @NonNull
    public final ImageView humidityIv;

    @NonNull
    public final TextView humidityTv;

    @NonNull
    public final ImageView moonPhaseIv;

    @NonNull
    public final TextView moonPhaseTv;

    /**
     * Some value views are typed AppCompatTextView, so callers get that type without casting.
     */
    @NonNull
    public final AppCompatTextView precipAmountTv;

    @NonNull
    public final ImageView precipIv;

    @NonNull
    public final TextView precipPercentTv;

    @NonNull
    public final ImageView pressureIv;

    @NonNull
    public final AppCompatTextView pressureTv;

    @NonNull
    public final ImageView sunTimeIv;

    @NonNull
    public final TextView sunTimeTv;

    @NonNull
    public final AppCompatTextView sunTimeTypeTv;

    /**
     * textView7 to textView12 receive no data from the binding; their names follow the layout ids
     * as they stand.
     */
    @NonNull
    public final AppCompatTextView textView10;

    @NonNull
    public final AppCompatTextView textView11;

    @NonNull
    public final AppCompatTextView textView12;

    @NonNull
    public final AppCompatTextView textView7;

    @NonNull
    public final AppCompatTextView textView9;

    @NonNull
    public final AppCompatTextView uvConditionTv;

    @NonNull
    public final ImageView uvIv;

    @NonNull
    public final TextView uvTv;

    @NonNull
    public final ImageView visibilityIv;

    @NonNull
    public final TextView visibilityTv;

    @NonNull
    public final AppCompatTextView windDirectionTv;

    @NonNull
    public final ImageView windSpeedIv;

    @NonNull
    public final TextView windSpeedTv;

    /**
     * Views arrive positionally in alphabetical field order, and a subclass must pass them in
     * exactly this order or the fields will hold the wrong views.
     */
    protected RowDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dewPointIv, TextView dewPointTv, ImageView feelLikeIv, TextView feelsLikeTv, ImageView humidityIv, TextView humidityTv, ImageView moonPhaseIv, TextView moonPhaseTv, AppCompatTextView precipAmountTv, ImageView precipIv, TextView precipPercentTv, ImageView pressureIv, AppCompatTextView pressureTv, ImageView sunTimeIv, TextView sunTimeTv, AppCompatTextView sunTimeTypeTv, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView7, AppCompatTextView textView9, AppCompatTextView uvConditionTv, ImageView uvIv, TextView uvTv, ImageView visibilityIv, TextView visibilityTv, AppCompatTextView windDirectionTv, ImageView windSpeedIv, TextView windSpeedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dewPointIv = dewPointIv;
        this.dewPointTv = dewPointTv;
        this.feelLikeIv = feelLikeIv;
        this.feelsLikeTv = feelsLikeTv;
        this.humidityIv = humidityIv;
        this.humidityTv = humidityTv;
        this.moonPhaseIv = moonPhaseIv;
        this.moonPhaseTv = moonPhaseTv;
        this.precipAmountTv = precipAmountTv;
        this.precipIv = precipIv;
        this.precipPercentTv = precipPercentTv;
        this.pressureIv = pressureIv;
        this.pressureTv = pressureTv;
        this.sunTimeIv = sunTimeIv;
        this.sunTimeTv = sunTimeTv;
        this.sunTimeTypeTv = sunTimeTypeTv;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.uvConditionTv = uvConditionTv;
        this.uvIv = uvIv;
        this.uvTv = uvTv;
        this.visibilityIv = visibilityIv;
        this.visibilityTv = visibilityTv;
        this.windDirectionTv = windDirectionTv;
        this.windSpeedIv = windSpeedIv;
        this.windSpeedTv = windSpeedTv;
    }

    /**
     * Implementations must register the LiveData for observation as well as store it; null is
     * accepted.
     */
    public abstract void setData(@Nullable MutableLiveData<MainWeatherData> data);

    @Nullable
    public MutableLiveData<MainWeatherData> getData() {
        // Returns the stored LiveData; callers read the current value through getValue().
        return mData;
    }

    @NonNull
    public static RowDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; with attachToRoot false the parent only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the XML root are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Variant with an explicit component; the other inflate overloads end here or at the next
        // one.
        return ViewDataBinding.<RowDetailsViewBinding>inflateInternal(inflater, R.layout.row_details_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RowDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<RowDetailsViewBinding>inflateInternal(inflater, R.layout.row_details_view, null, false, bindingComponent);
    }

    public static RowDetailsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowDetailsViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing root view of this layout instead of inflating a new one.
        return (RowDetailsViewBinding)bind(bindingComponent, view, R.layout.row_details_view);
    }
}
