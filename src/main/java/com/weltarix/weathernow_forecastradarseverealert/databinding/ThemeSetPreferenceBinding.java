/*
 * Exposes the fourteen views of the theme_set_preference layout as typed final fields, with no
 * bound data: four cards, four image views, two guidelines and four text views. Instances come
 * from the static inflate and bind factories. These pass R.layout.theme_set_preference and a
 * binding component, by default DataBindingUtil's default one, to ViewDataBinding. The subclass
 * locates and casts each view and hands it to this constructor in parameter order.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;

public abstract class ThemeSetPreferenceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView amoledBlackIv;

    @NonNull
    public final CardView cardView1;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final CardView cardView3;

    @NonNull
    public final CardView cardView4;

    @NonNull
    public final ImageView darkIv;

    @NonNull
    public final ImageView defaultIv;

    /**
     * ConstraintLayout guidelines are invisible positioning helpers; they are exposed like the
     * other views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline11;

    @NonNull
    public final ImageView lightIv;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    /**
     * Receives the fourteen views in a fixed order that the subclass's casts must follow;
     * _localFieldCount is 0 from the subclass.
     */
    protected ThemeSetPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView amoledBlackIv, CardView cardView1, CardView cardView2, CardView cardView3,
            CardView cardView4, ImageView darkIv, ImageView defaultIv, Guideline guideline,
            Guideline guideline11, ImageView lightIv, TextView textView16, TextView textView21,
            TextView textView22, TextView textView23) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amoledBlackIv = amoledBlackIv;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.darkIv = darkIv;
        this.defaultIv = defaultIv;
        this.guideline = guideline;
        this.guideline11 = guideline11;
        this.lightIv = lightIv;
        this.textView16 = textView16;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
    }

    /**
     * The inflated view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ThemeSetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent container.
     */
    @NonNull
    public static ThemeSetPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view, which must be the root of a theme_set_preference layout.
     */
    public static ThemeSetPreferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload reached by the non-deprecated ones with the default component.
     */
    @NonNull
    @Deprecated
    public static ThemeSetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ThemeSetPreferenceBinding>inflateInternal(inflater, R.layout.theme_set_preference, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ThemeSetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ThemeSetPreferenceBinding>inflateInternal(inflater, R.layout.theme_set_preference, null, false, component);
    }

    /**
     * Looks up the binding for view under the theme_set_preference layout id and casts it to this
     * type.
     */
    @Deprecated
    public static ThemeSetPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThemeSetPreferenceBinding)bind(component, view, R.layout.theme_set_preference);
    }
}
