/*
 * Builds the row_hourly_forecast binding and keeps its twelve data-bound text views in step with
 * the current HourlyWeatherData. The constructor collects every view from the inflated tree in one
 * mapBindings pass, clears their placeholder tags and marks the binding dirty. setData and
 * invalidateAll set bits in a two-bit mask under a lock and request a rebind. executeBindings then
 * takes and clears that mask and, when either bit is set, reads twelve string fields from the data
 * object and writes each one to a single text view. The images, the divider, expandedLy, textView4
 * and textView5 are only located, never written.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;

public class RowHourlyForecastBindingImpl extends RowHourlyForecastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_condition_iv, 13);
        sViewsWithIds.put(R.id.expanded_ly, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.precip_iv3, 16);
        sViewsWithIds.put(R.id.wind_speed_iv3, 17);
        sViewsWithIds.put(R.id.feel_like_iv3, 18);
        sViewsWithIds.put(R.id.humidity_iv3, 19);
        sViewsWithIds.put(R.id.uv_iv3, 20);
        sViewsWithIds.put(R.id.textView4, 21);
        sViewsWithIds.put(R.id.textView5, 22);
    }
    @NonNull
    private final CardView mboundView0;

    public RowHourlyForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RowHourlyForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, timeTv is
        // slot 1 but the fourteenth view argument, and windDirectionTv must be cast to
        // AppCompatTextView.
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (ImageView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (ImageView) bindings[20]
            , (TextView) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (ImageView) bindings[17]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings matched on the thirteen tagged views: the
        // twelve text views plus the root card.
        this.feelsLikeTv.setTag(null);
        this.humidityAmountTv.setTag(null);
        this.humidityPercentTv.setTag(null);
        this.humidityTv.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.precipFeelsTv.setTag(null);
        this.tempTv.setTag(null);
        this.timeTv.setTag(null);
        this.uvConditionTv.setTag(null);
        this.uvTv.setTag(null);
        this.weatherConditionTv.setTag(null);
        this.windDirectionTv.setTag(null);
        this.windSpeedTv.setTag(null);
        // Registers this binding on the root so bind can find it. invalidateAll then forces a
        // first pass, so every data-bound text view is written even before setData.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending bit 0. Nothing is lost, because executeBindings
                // reads every field whenever either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a pass is still owed. The read uses the same lock as the
            // setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of "data"
        if (2 == variableId) {
            setData((HourlyWeatherData) variable);
        }
        else {
            // Any other id is reported as not set, and the stored data is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable HourlyWeatherData Data) {
        // The object is stored without comparing it to the current one, so every call leads to all
        // twelve views being rewritten.
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending invalidate bit. For example, after invalidateAll the mask 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same binding id that setVariable matches, so listeners on the data property
        // are notified.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and no change ever arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a setData during this pass sets a
        // new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFeelsLike = null;
        java.lang.String dataPrecipitationPercentage = null;
        java.lang.String dataWindDirection = null;
        java.lang.String dataPrecipitationIntensity = null;
        java.lang.String dataSummary = null;
        java.lang.String dataTime = null;
        java.lang.String dataWindSpeed = null;
        java.lang.String dataUvValue = null;
        java.lang.String dataPrecipitationWithFeels = null;
        HourlyWeatherData data = mData;
        java.lang.String dataHumidity = null;
        java.lang.String dataUvCondition = null;
        java.lang.String dataTemperature = null;

        // Example: the first pass after construction sees 0x2, and 0x2 & 0x3 = 2, so the fields
        // are read. A pass with mask 0 skips both blocks. When data is null, every string stays
        // null and the views still receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.feelsLike
                    dataFeelsLike = data.feelsLike;
                    // read data.precipPercentage
                    dataPrecipitationPercentage = data.precipPercentage;
                    // read data.windDirection
                    dataWindDirection = data.windDirection;
                    // read data.precipIntensity
                    dataPrecipitationIntensity = data.precipIntensity;
                    // read data.summary
                    dataSummary = data.summary;
                    // read data.time
                    dataTime = data.time;
                    // read data.windSpeed
                    dataWindSpeed = data.windSpeed;
                    // read data.uvValue
                    dataUvValue = data.uvValue;
                    // read data.precipAndFeelsLike
                    dataPrecipitationWithFeels = data.precipAndFeelsLike;
                    // read data.humidity
                    dataHumidity = data.humidity;
                    // read data.uvCondition
                    dataUvCondition = data.uvCondition;
                    // read data.temperature
                    dataTemperature = data.temperature;
                }
        }
        // humidityAmountTv shows precipIntensity, humidityPercentTv shows precipPercentage and
        // weatherConditionTv shows summary. Each of the other nine views shows the field its name
        // points to, for example uvTv shows uvValue. Check this list when renaming either a view
        // or a field.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.feelsLikeTv, dataFeelsLike);
            TextViewBindingAdapter.setText(this.humidityAmountTv, dataPrecipitationIntensity);
            TextViewBindingAdapter.setText(this.humidityPercentTv, dataPrecipitationPercentage);
            TextViewBindingAdapter.setText(this.humidityTv, dataHumidity);
            TextViewBindingAdapter.setText(this.precipFeelsTv, dataPrecipitationWithFeels);
            TextViewBindingAdapter.setText(this.tempTv, dataTemperature);
            TextViewBindingAdapter.setText(this.timeTv, dataTime);
            TextViewBindingAdapter.setText(this.uvConditionTv, dataUvCondition);
            TextViewBindingAdapter.setText(this.uvTv, dataUvValue);
            TextViewBindingAdapter.setText(this.weatherConditionTv, dataSummary);
            TextViewBindingAdapter.setText(this.windDirectionTv, dataWindDirection);
            TextViewBindingAdapter.setText(this.windSpeedTv, dataWindSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
