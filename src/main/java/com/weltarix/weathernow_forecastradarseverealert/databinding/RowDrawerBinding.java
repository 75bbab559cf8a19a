/*
 * Exposes the views of the row_drawer layout as typed fields, along with the DrawerData variable
 * bound to them, and creates instances by inflating that layout or by attaching to an already
 * inflated View. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.row_drawer, and the library builds the concrete subclass there. The overloads
 * without a component argument supply DataBindingUtil's default component. After creation, callers
 * hand a DrawerData to setData, and the subclass turns it into text on the row.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer.DrawerData;

public abstract class RowDrawerBinding extends ViewDataBinding {
    @NonNull
    public final TextView locationTv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textViewOptions;
    @NonNull
    public final ImageView weatherIconIv;
    @NonNull
    public final ImageView weatherImageIv;
    /**
     * Holds the last value passed to setData, which may be null. getData returns it, and the
     * subclass reads it when it binds.
     */
    @Bindable
    protected DrawerData mData;
    /**
     * Receives the views the subclass has already located in the inflated tree. The field count
     * tells the base class how many observable fields it tracks.
     */
    protected RowDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView locationTv, ProgressBar progressBar, TextView textView, TextView textViewOptions,
        ImageView weatherIconIv, ImageView weatherImageIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationTv = locationTv;
        this.progressBar = progressBar;
        this.textView = textView;
        this.textViewOptions = textViewOptions;
        this.weatherIconIv = weatherIconIv;
        this.weatherImageIv = weatherImageIv;
    }
    /**
     * The subclass stores the value in mData, marks it dirty and schedules a rebind, so the text
     * appears on a later pass rather than during this call.
     */
    public abstract void setData(@Nullable DrawerData data);
    @Nullable
    public DrawerData getData() {
        return mData;
    }

    /**
     * Uses the default component. attachToRoot decides whether the inflated row is added to root
     * or only takes its layout params from it.
     */
    @NonNull
    public static RowDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the row is neither attached nor sized by
     * a parent's layout params.
     */
    @NonNull
    public static RowDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast narrows the library's general binding to this type. The layout id selects which
        // subclass gets built.
        return (RowDrawerBinding)ViewDataBinding.<RowDrawerBinding>inflateInternal(inflater, R.layout.row_drawer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static RowDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RowDrawerBinding)ViewDataBinding.<RowDrawerBinding>inflateInternal(inflater, R.layout.row_drawer, null, false, bindingComponent);
    }
    /**
     * Returns a binding for a view already inflated from row_drawer, using the default component.
     */
    public static RowDrawerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowDrawerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the library can build the row_drawer binding for this view. The
        // cast narrows the result.
        return (RowDrawerBinding)bind(bindingComponent, view, R.layout.row_drawer);
    }
}
