/*
 * Exposes the two text views of the row_update_time layout as typed final fields, with no data
 * variable to bind. The static inflate and bind factories pass R.layout.row_update_time and a
 * binding component, by default DataBindingUtil's default one, to ViewDataBinding. The subclass
 * locates both views and hands them to this constructor.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;

public abstract class RowUpdateTimeBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView updatedTv;

    /**
     * Stores the views located by the subclass, textView8 first and updatedTv second; the subclass
     * must pass them in that order.
     */
    protected RowUpdateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView8, TextView updatedTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView8 = textView8;
        this.updatedTv = updatedTv;
    }

    /**
     * The inflated view is added to root only when attachToRoot is true; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static RowUpdateTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent container.
     */
    @NonNull
    public static RowUpdateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view, which must be the root of a row_update_time layout.
     */
    public static RowUpdateTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload reached by the non-deprecated ones with the default component.
     */
    @NonNull
    @Deprecated
    public static RowUpdateTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowUpdateTimeBinding>inflateInternal(inflater, R.layout.row_update_time, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RowUpdateTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RowUpdateTimeBinding>inflateInternal(inflater, R.layout.row_update_time, null, false, component);
    }

    /**
     * Looks up the binding for view under the row_update_time layout id and casts it to this type.
     */
    @Deprecated
    public static RowUpdateTimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowUpdateTimeBinding)bind(component, view, R.layout.row_update_time);
    }
}
