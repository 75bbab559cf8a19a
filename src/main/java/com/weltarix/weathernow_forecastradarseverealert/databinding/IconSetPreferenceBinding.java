/*
 * Holds typed references to every view with an id in the icon_set_preference layout. There are
 * five groups, told apart by the suffixes Al, Cl, D, Du and Gr, and each group has a
 * RelativeLayout, a RadioButton, a title TextView, a subtitle TextView, a LinearLayout and five
 * ImageViews. The layout declares no binding variables, so callers read and change these views
 * directly. The inflate and bind methods come in pairs: the short forms add DataBindingUtil's
 * default component, and every path hands the icon_set_preference layout to the library.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;

public abstract class IconSetPreferenceBinding extends ViewDataBinding {
  /**
   * There are five icons, numbered 1 to 5, for each suffix. The fields are ordered by icon number
   * first and then by suffix (Al, Cl, D, Du, Gr), and the constructor takes its parameters in the
   * same order.
   */
  @NonNull
  public final ImageView icon1Al;

  @NonNull
  public final ImageView icon1Cl;

  @NonNull
  public final ImageView icon1D;

  @NonNull
  public final ImageView icon1Du;

  @NonNull
  public final ImageView icon1Gr;

  @NonNull
  public final ImageView icon2Al;

  @NonNull
  public final ImageView icon2Cl;

  @NonNull
  public final ImageView icon2D;

  @NonNull
  public final ImageView icon2Du;

  @NonNull
  public final ImageView icon2Gr;

  @NonNull
  public final ImageView icon3Al;

  @NonNull
  public final ImageView icon3Cl;

  @NonNull
  public final ImageView icon3D;

  @NonNull
  public final ImageView icon3Du;

  @NonNull
  public final ImageView icon3Gr;

  @NonNull
  public final ImageView icon4Al;

  @NonNull
  public final ImageView icon4Cl;

  @NonNull
  public final ImageView icon4D;

  @NonNull
  public final ImageView icon4Du;

  @NonNull
  public final ImageView icon4Gr;

  @NonNull
  public final ImageView icon5Al;

  @NonNull
  public final ImageView icon5Cl;

  @NonNull
  public final ImageView icon5D;

  @NonNull
  public final ImageView icon5Du;

  @NonNull
  public final ImageView icon5Gr;

  /**
   * One LinearLayout per suffix. In the subclass's id table its slot comes just before the five
   * icons of the same suffix.
   */
  @NonNull
  public final LinearLayout iconsAl;

  @NonNull
  public final LinearLayout iconsCl;

  @NonNull
  public final LinearLayout iconsD;

  @NonNull
  public final LinearLayout iconsDu;

  @NonNull
  public final LinearLayout iconsGr;

  /**
   * One RelativeLayout per suffix, and it is the first entry of each group in the subclass's id
   * table.
   */
  @NonNull
  public final RelativeLayout parentLayoutAl;

  @NonNull
  public final RelativeLayout parentLayoutCl;

  @NonNull
  public final RelativeLayout parentLayoutD;

  @NonNull
  public final RelativeLayout parentLayoutDu;

  @NonNull
  public final RelativeLayout parentLayoutGr;

  /**
   * One RadioButton per suffix. Checked state is not bound here, so whoever holds the binding must
   * read and set these buttons itself.
   */
  @NonNull
  public final RadioButton radioBtAl;

  @NonNull
  public final RadioButton radioBtCl;

  @NonNull
  public final RadioButton radioBtD;

  @NonNull
  public final RadioButton radioBtDu;

  @NonNull
  public final RadioButton radioBtGr;

  /**
   * The subtitle TextViews follow the same suffix order. No text is bound to them, so any content
   * comes from the layout or from callers.
   */
  @NonNull
  public final TextView subtitleAl;

  @NonNull
  public final TextView subtitleCl;

  @NonNull
  public final TextView subtitleD;

  @NonNull
  public final TextView subtitleDu;

  @NonNull
  public final TextView subtitleGr;

  /**
   * The title TextViews work like the subtitles: one per suffix, with nothing bound.
   */
  @NonNull
  public final TextView titleAl;

  @NonNull
  public final TextView titleCl;

  @NonNull
  public final TextView titleD;

  @NonNull
  public final TextView titleDu;

  @NonNull
  public final TextView titleGr;

  /**
   * All 50 views arrive in field order. The subclass picks each one from its bindings array by
   * slot number, so reordering these parameters means changing every matching index there.
   */
  protected IconSetPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon1Al, ImageView icon1Cl, ImageView icon1D, ImageView icon1Du, ImageView icon1Gr,
      ImageView icon2Al, ImageView icon2Cl, ImageView icon2D, ImageView icon2Du, ImageView icon2Gr,
      ImageView icon3Al, ImageView icon3Cl, ImageView icon3D, ImageView icon3Du, ImageView icon3Gr,
      ImageView icon4Al, ImageView icon4Cl, ImageView icon4D, ImageView icon4Du, ImageView icon4Gr,
      ImageView icon5Al, ImageView icon5Cl, ImageView icon5D, ImageView icon5Du, ImageView icon5Gr,
      LinearLayout iconsAl, LinearLayout iconsCl, LinearLayout iconsD, LinearLayout iconsDu,
      LinearLayout iconsGr, RelativeLayout parentLayoutAl, RelativeLayout parentLayoutCl,
      RelativeLayout parentLayoutD, RelativeLayout parentLayoutDu, RelativeLayout parentLayoutGr,
      RadioButton radioBtAl, RadioButton radioBtCl, RadioButton radioBtD, RadioButton radioBtDu,
      RadioButton radioBtGr, TextView subtitleAl, TextView subtitleCl, TextView subtitleD,
      TextView subtitleDu, TextView subtitleGr, TextView titleAl, TextView titleCl, TextView titleD,
      TextView titleDu, TextView titleGr) {
    // _localFieldCount is the number of observable fields the base class tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1Al = icon1Al;
    this.icon1Cl = icon1Cl;
    this.icon1D = icon1D;
    this.icon1Du = icon1Du;
    this.icon1Gr = icon1Gr;
    this.icon2Al = icon2Al;
    this.icon2Cl = icon2Cl;
    this.icon2D = icon2D;
    this.icon2Du = icon2Du;
    this.icon2Gr = icon2Gr;
    this.icon3Al = icon3Al;
    this.icon3Cl = icon3Cl;
    this.icon3D = icon3D;
    this.icon3Du = icon3Du;
    this.icon3Gr = icon3Gr;
    this.icon4Al = icon4Al;
    this.icon4Cl = icon4Cl;
    this.icon4D = icon4D;
    this.icon4Du = icon4Du;
    this.icon4Gr = icon4Gr;
    this.icon5Al = icon5Al;
    this.icon5Cl = icon5Cl;
    this.icon5D = icon5D;
    this.icon5Du = icon5Du;
    this.icon5Gr = icon5Gr;
    this.iconsAl = iconsAl;
    this.iconsCl = iconsCl;
    this.iconsD = iconsD;
    this.iconsDu = iconsDu;
    this.iconsGr = iconsGr;
    this.parentLayoutAl = parentLayoutAl;
    this.parentLayoutCl = parentLayoutCl;
    this.parentLayoutD = parentLayoutD;
    this.parentLayoutDu = parentLayoutDu;
    this.parentLayoutGr = parentLayoutGr;
    this.radioBtAl = radioBtAl;
    this.radioBtCl = radioBtCl;
    this.radioBtD = radioBtD;
    this.radioBtDu = radioBtDu;
    this.radioBtGr = radioBtGr;
    this.subtitleAl = subtitleAl;
    this.subtitleCl = subtitleCl;
    this.subtitleD = subtitleD;
    this.subtitleDu = subtitleDu;
    this.subtitleGr = subtitleGr;
    this.titleAl = titleAl;
    this.titleCl = titleCl;
    this.titleD = titleD;
    this.titleDu = titleDu;
    this.titleGr = titleGr;
  }

  @NonNull
  public static IconSetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconSetPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconSetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates icon_set_preference and returns the binding the library creates for
    // that layout.
    return ViewDataBinding.<IconSetPreferenceBinding>inflateInternal(inflater, R.layout.icon_set_preference, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IconSetPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the inflated views stay detached.
    return ViewDataBinding.<IconSetPreferenceBinding>inflateInternal(inflater, R.layout.icon_set_preference, null, false, bindingComponent);
  }

  public static IconSetPreferenceBinding bind(@NonNull View view) {
    // For a view already inflated from icon_set_preference. Only the default component is added
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconSetPreferenceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library picks the binding class from the layout id, and the cast assumes the view came
    // from icon_set_preference.
    return (IconSetPreferenceBinding)bind(bindingComponent, view, R.layout.icon_set_preference);
  }
}
