/*
 * Exposes the views of the row_reminders layout as typed final fields and holds the
 * ReminderRowItem that the row displays. Callers get an instance from the static inflate or bind
 * factories. These pass R.layout.row_reminders and a binding component, by default
 * DataBindingUtil's default one, to ViewDataBinding. The subclass locates each view, passes it to
 * this constructor and supplies setData plus the logic that copies the item's strings into the
 * text views. Each field is assigned once, so a binding stays tied to the views of the one row it
 * was created for.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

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
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.ReminderRowItem;

/**
 * Callers read views through these fields instead of looking them up by id; the image views and
 * the two plain text views are only exposed, never written by the binding.
 */
public abstract class RowRemindersBinding extends ViewDataBinding {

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

    @NonNull
    public final AppCompatTextView windDirectionTv;

    @NonNull
    public final ImageView windSpeedIv3;

    @NonNull
    public final TextView windSpeedTv;

    @Bindable
    protected ReminderRowItem mData;

    /**
     * Receives every view already located and cast by the subclass, in this exact parameter order;
     * _localFieldCount tells the base class how many observable fields to watch, and the subclass
     * passes 0.
     */
    protected RowRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView feelLikeIv3, TextView feelsLikeTv, TextView humidityAmountTv,
            ImageView humidityIv3, TextView humidityPercentTv, TextView humidityTv,
            TextView precipFeelsTv, ImageView precipIv3, TextView tempTv, TextView textView4,
            TextView textView5, TextView timeTv, TextView uvConditionTv, ImageView uvIv3,
            TextView uvTv, ImageView weatherConditionIv, TextView weatherConditionTv,
            AppCompatTextView windDirectionTv, ImageView windSpeedIv3, TextView windSpeedTv) {
        super(_bindingComponent, _root, _localFieldCount);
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
     * The subclass stores the item, marks it dirty and schedules a rebind; null is accepted, and
     * the next bind then clears the row's texts.
     */
    public abstract void setData(@Nullable ReminderRowItem data);

    /**
     * Returns the stored reference as is, or null until setData has been called.
     */
    @Nullable
    public ReminderRowItem getData() {
        return mData;
    }

    /**
     * Inflates row_reminders into a new binding; per LayoutInflater, the view is added to root
     * only when attachToRoot is true, otherwise root just supplies layout parameters.
     */
    @NonNull
    public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from row_reminders; the view must be that layout's root.
     */
    public static RowRemindersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that the non-deprecated ones call with the default component; an
     * explicit component is passed straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowRemindersBinding>inflateInternal(inflater, R.layout.row_reminders, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RowRemindersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RowRemindersBinding>inflateInternal(inflater, R.layout.row_reminders, null, false, component);
    }

    /**
     * Looks up the binding for view under the row_reminders layout id and casts it to this type.
     */
    @Deprecated
    public static RowRemindersBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowRemindersBinding)bind(component, view, R.layout.row_reminders);
    }
}
