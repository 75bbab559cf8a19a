/*
 * Fills the weather details panel from a LiveData of MainWeatherData. setData moves the LiveData
 * registration into local field slot 0, stores the LiveData and sets dirty bit 0x1. After that,
 * each value the LiveData emits reaches onFieldChange, which sets the same bit so the library
 * schedules another pass. executeBindings reads the current value once, copies its string fields
 * into fourteen text views and picks either the sunrise or the sunset time for the sun row. Dirty
 * bits are read and written under the object's lock.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData;

public class RowDetailsViewBindingImpl extends RowDetailsViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 15 to 29 are views without binding expressions, found by resource id: the icons
        // and textView7 to textView12. Slots 1 to 14 are the bound text views, and slot 0 is the
        // root.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.precip_iv, 15);
        sViewsWithIds.put(R.id.wind_speed_iv, 16);
        sViewsWithIds.put(R.id.feel_like_iv, 17);
        sViewsWithIds.put(R.id.humidity_iv, 18);
        sViewsWithIds.put(R.id.uv_iv, 19);
        sViewsWithIds.put(R.id.textView10, 20);
        sViewsWithIds.put(R.id.textView11, 21);
        sViewsWithIds.put(R.id.sun_time_iv, 22);
        sViewsWithIds.put(R.id.dew_point_iv, 23);
        sViewsWithIds.put(R.id.moon_phase_iv, 24);
        sViewsWithIds.put(R.id.visibility_iv, 25);
        sViewsWithIds.put(R.id.pressure_iv, 26);
        sViewsWithIds.put(R.id.textView7, 27);
        sViewsWithIds.put(R.id.textView9, 28);
        sViewsWithIds.put(R.id.textView12, 29);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public RowDetailsViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots, indices 0 to 29, matching the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private RowDetailsViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the LiveData. Each array index must match
        // the parent constructor's parameter order; for example, slot 23 becomes dewPointIv and
        // slot 13 becomes dewPointTv.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[20]
            , (android.support.v7.widget.AppCompatTextView) bindings[21]
            , (android.support.v7.widget.AppCompatTextView) bindings[29]
            , (android.support.v7.widget.AppCompatTextView) bindings[27]
            , (android.support.v7.widget.AppCompatTextView) bindings[28]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags on the bound views and the root now that the references are held
        // in fields.
        this.dewPointTv.setTag(null);
        this.feelsLikeTv.setTag(null);
        this.humidityTv.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moonPhaseTv.setTag(null);
        this.precipAmountTv.setTag(null);
        this.precipPercentTv.setTag(null);
        this.pressureTv.setTag(null);
        this.sunTimeTv.setTag(null);
        this.sunTimeTypeTv.setTag(null);
        this.uvConditionTv.setTag(null);
        this.uvTv.setTag(null);
        this.visibilityTv.setTag(null);
        this.windDirectionTv.setTag(null);
        this.windSpeedTv.setTag(null);
        setRootTag(root);
        // Queues the first pass with no data, so the fourteen text views start empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit only; the assignment drops the all-ones start value and
                // any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts. Any other id returns false, so the caller
        // knows it was ignored, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setData((MutableLiveData<MainWeatherData>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable MutableLiveData<MainWeatherData> Data) {
        // Detaches the observer from the previous LiveData and attaches one to the new LiveData in
        // slot 0, so only the current source triggers redraws.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; returning false for any other slot tells the base
        // class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<MainWeatherData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(MutableLiveData<MainWeatherData> Data, int fieldId) {
        // Field id 0 is what a new LiveData value reports; returning true makes the base class
        // request a rebind after the bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a value emitted during the pass sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDewPoint = null;
        java.lang.String dataApparentTemperature = null;
        java.lang.String dataHumidity = null;
        java.lang.String dataMoonPhase = null;
        java.lang.String dataPrecipIntensity = null;
        java.lang.String sunTimeValue = null;
        java.lang.String dataVisibility = null;
        boolean dataShowSunriseTime = false;
        java.lang.String dataSunriseTime = null;
        java.lang.String dataPrecipProbability = null;
        java.lang.String dataSunPosition = null;
        java.lang.String dataWindBearing = null;
        java.lang.String dataUvIndex = null;
        java.lang.String dataPressure = null;
        java.lang.String dataWindSpeed = null;
        java.lang.String dataSunsetTime = null;
        java.lang.String dataUvCondition = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData dataGetValue = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData dataGetValueDataSunsetTimeDataSunriseTime = null;

        // Read once into a local, so the whole pass uses the same LiveData even if setData runs on
        // another thread meanwhile.
        MutableLiveData<MainWeatherData> data1 = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // getValue() can return null before anything is posted. In that case every string
                // stays null and showSunriseTime stays false.
                if (data1 != null) {
                    // read data.getValue()
                    dataGetValue = data1.getValue();
                }


                if (dataGetValue != null) {
                    // read data.getValue().dewPoint
                    dataDewPoint = dataGetValue.dewPoint;
                    // read data.getValue().apparentTemperature
                    dataApparentTemperature = dataGetValue.apparentTemperature;
                    // read data.getValue().humidity
                    dataHumidity = dataGetValue.humidity;
                    // read data.getValue().moonPhase
                    dataMoonPhase = dataGetValue.moonPhase;
                    // read data.getValue().precipIntensity
                    dataPrecipIntensity = dataGetValue.precipIntensity;
                    // read data.getValue().visibility
                    dataVisibility = dataGetValue.visibility;
                    // read data.getValue().showSunriseTime
                    dataShowSunriseTime = dataGetValue.showSunriseTime;
                    // read data.getValue().precipProbability
                    dataPrecipProbability = dataGetValue.precipProbability;
                    // read data.getValue().sunPosition
                    dataSunPosition = dataGetValue.sunPosition;
                    // read data.getValue().windBearing
                    dataWindBearing = dataGetValue.windBearing;
                    // read data.getValue().uvIndex
                    dataUvIndex = dataGetValue.uvIndex;
                    // read data.getValue().pressure
                    dataPressure = dataGetValue.pressure;
                    // read data.getValue()
                    dataGetValueDataSunsetTimeDataSunriseTime = dataGetValue;
                    // read data.getValue().windSpeed
                    dataWindSpeed = dataGetValue.windSpeed;
                    // read data.getValue().uvCondition
                    dataUvCondition = dataGetValue.uvCondition;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataShowSunriseTime) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // This is the same object as dataGetValue; sunrise and sunset are read from it
                // after showSunriseTime is known.
                if (dataGetValueDataSunsetTimeDataSunriseTime != null) {
                    // read data.getValue().sunriseTime
                    dataSunriseTime = dataGetValueDataSunsetTimeDataSunriseTime.sunriseTime;
                    // read data.getValue().sunsetTime
                    dataSunsetTime = dataGetValueDataSunsetTimeDataSunriseTime.sunsetTime;
                }
                // read data.getValue().showSunriseTime ? data.getValue().sunriseTime : data.getValue().sunsetTime
                sunTimeValue = dataShowSunriseTime ? dataSunriseTime : dataSunsetTime;
        }
        // Same 0x3 mask: a new LiveData, a new value inside it (both 0x1) or invalidateAll (0x2)
        // rewrites every text view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The ImageViews and textView7 to textView12 are left untouched by every pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dewPointTv, dataDewPoint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feelsLikeTv, dataApparentTemperature);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.humidityTv, dataHumidity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moonPhaseTv, dataMoonPhase);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.precipAmountTv, dataPrecipIntensity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.precipPercentTv, dataPrecipProbability);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pressureTv, dataPressure);
            // sunTimeTv shows whichever time was chosen above, while sunTimeTypeTv shows
            // sunPosition.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sunTimeTv, sunTimeValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sunTimeTypeTv, dataSunPosition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uvConditionTv, dataUvCondition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uvTv, dataUvIndex);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visibilityTv, dataVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.windDirectionTv, dataWindBearing);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeedTv, dataWindSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
