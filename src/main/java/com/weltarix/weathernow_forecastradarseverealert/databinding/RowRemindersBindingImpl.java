/*
 * Fills a RowRemindersBinding from the view tree of row_reminders and pushes the string fields of
 * a ReminderRowItem into twelve text views. The constructor maps the inflated views into a 21-slot
 * array, hands them to the superclass, resets their tags and calls invalidateAll so that a first
 * pass runs. setData stores the item and raises bit 0x1 of mDirtyFlags, and invalidateAll replaces
 * the flags with 0x2. executeBindings takes and clears the flags under the object's lock and, if
 * either bit was set, writes the strings into the views. hasPendingBindings reads the same flags,
 * so it stays true from any of those calls until executeBindings runs.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.ReminderRowItem;

public class RowRemindersBindingImpl extends RowRemindersBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no expression to its slot in the bindings array: slots
        // 13 to 20 come from here, slot 0 is the root, and slots 1 to 12 are found through the
        // bound views' layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.precip_iv3, 13);
        sViewsWithIds.put(R.id.wind_speed_iv3, 14);
        sViewsWithIds.put(R.id.feel_like_iv3, 15);
        sViewsWithIds.put(R.id.humidity_iv3, 16);
        sViewsWithIds.put(R.id.uv_iv3, 17);
        sViewsWithIds.put(R.id.textView4, 18);
        sViewsWithIds.put(R.id.textView5, 19);
        sViewsWithIds.put(R.id.weather_condition_iv, 20);
    }
    /**
     * Root CardView taken from slot 0, kept so its tag can be reset.
     */
    @NonNull
    private final CardView mboundView0;

    /**
     * 21 is the slot count: the root, twelve bound text views and eight id-only views.
     */
    public RowRemindersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is read from the slot mapBindings filled for it; for example, feelLikeIv3
     * comes from slot 15 because sViewsWithIds puts R.id.feel_like_iv3 there. The order must match
     * the superclass parameters, and a view of another class throws ClassCastException at its
     * cast.
     */
    private RowRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tags that marked these twelve bound views once mapBindings has read them.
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
        // Stores this binding on the root, so that bind and DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Runs in the constructor so that the first pass writes all texts even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes
                // executeBindings' 0x3 test, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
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

    /**
     * Id 2 is cast to ReminderRowItem and stored through setData, returning true; any other id is
     * ignored and returns false. A non-null object of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((ReminderRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ReminderRowItem Data) {
        // The item is written before the dirty bit is raised, so a bind that sees the bit also
        // finds the new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the data variable, id 2, changed.
        notifyPropertyChanged(2);
        // Several setData calls before the next frame lead to a single executeBindings pass, which
        // uses the last item.
        super.requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no field change causes a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared together under the lock. A setData arriving during the
        // pass then raises a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataWindSpeed = null;
        java.lang.String dataUvIndex = null;
        java.lang.String dataDepartureTime = null;
        java.lang.String dataUvCondition = null;
        java.lang.String dataLocationName = null;
        java.lang.String dataHumidity = null;
        java.lang.String dataWindBearing = null;
        java.lang.String dataPrecipProbability = null;
        // Read once into a local, so the whole pass uses one item even if setData replaces mData
        // meanwhile.
        ReminderRowItem data = mData;
        java.lang.String dataApparentTemperature = null;
        java.lang.String dataSummary = null;
        java.lang.String dataPrecipIntensity = null;
        java.lang.String dataTemperature = null;

        // 0x3 covers the data bit and the invalidate-all bit; for example, the constructor's 0x2
        // gives 0x2 & 0x3 = 2, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null, so each text view below is cleared.
                if (data != null) {
                    // read data.windSpeed
                    dataWindSpeed = data.windSpeed;
                    // read data.uvIndex
                    dataUvIndex = data.uvIndex;
                    // read data.departureTime
                    dataDepartureTime = data.departureTime;
                    // read data.uvCondition
                    dataUvCondition = data.uvCondition;
                    // read data.locationName
                    dataLocationName = data.locationName;
                    // read data.humidity
                    dataHumidity = data.humidity;
                    // read data.windBearing
                    dataWindBearing = data.windBearing;
                    // read data.precipProbability
                    dataPrecipProbability = data.precipProbability;
                    // read data.apparentTemperature
                    dataApparentTemperature = data.apparentTemperature;
                    // read data.summary
                    dataSummary = data.summary;
                    // read data.precipIntensity
                    dataPrecipIntensity = data.precipIntensity;
                    // read data.temperature
                    dataTemperature = data.temperature;
                }
        }
        // Uses the same test as above, so views are written only in a pass where the strings were
        // read. Mapping by code rather than by view name: timeTv shows locationName, precipFeelsTv
        // departureTime, humidityAmountTv precipIntensity, humidityPercentTv precipProbability and
        // humidityTv humidity.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.feelsLikeTv, dataApparentTemperature);
            TextViewBindingAdapter.setText(this.humidityAmountTv, dataPrecipIntensity);
            TextViewBindingAdapter.setText(this.humidityPercentTv, dataPrecipProbability);
            TextViewBindingAdapter.setText(this.humidityTv, dataHumidity);
            TextViewBindingAdapter.setText(this.precipFeelsTv, dataDepartureTime);
            TextViewBindingAdapter.setText(this.tempTv, dataTemperature);
            TextViewBindingAdapter.setText(this.timeTv, dataLocationName);
            TextViewBindingAdapter.setText(this.uvConditionTv, dataUvCondition);
            TextViewBindingAdapter.setText(this.uvTv, dataUvIndex);
            TextViewBindingAdapter.setText(this.weatherConditionTv, dataSummary);
            TextViewBindingAdapter.setText(this.windDirectionTv, dataWindBearing);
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
