/*
 * Exposes the title and description text views of the row_header layout and creates the binding by
 * inflating that layout or by attaching to an already inflated View. The layout declares no bound
 * variable, so the type offers only these two fields and the factory overloads. The overloads
 * without a component argument pass DataBindingUtil's default component. Every path ends in the
 * library's inflateInternal or bind with R.layout.row_header.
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

public abstract class RowHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextView titleTv;
    /**
     * Stores the two views the subclass found by id. The base class keeps the component and the
     * root.
     */
    protected RowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView descriptionTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTv = descriptionTv;
        this.titleTv = titleTv;
    }

    /**
     * The attachToRoot flag decides whether the header is added to root or only given its layout
     * params.
     */
    @NonNull
    public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, using the default component.
     */
    @NonNull
    public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The layout id makes the library build the header subclass. The cast narrows its general
        // result.
        return (RowHeaderBinding)ViewDataBinding.<RowHeaderBinding>inflateInternal(inflater, R.layout.row_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RowHeaderBinding)ViewDataBinding.<RowHeaderBinding>inflateInternal(inflater, R.layout.row_header, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated row_header view, using the default component.
     */
    public static RowHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library's general binding to this type for a row_header view.
        return (RowHeaderBinding)bind(bindingComponent, view, R.layout.row_header);
    }
}
