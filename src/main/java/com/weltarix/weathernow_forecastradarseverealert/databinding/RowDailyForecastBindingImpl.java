/*
 * Fills a daily forecast row from its DailyWeatherData. setDaily stores the item and sets a dirty
 * bit, and the library later calls executeBindings. That pass copies the item's day, summary and
 * temperature strings into the title, description and hi/lo text views. A bit mask, guarded by the
 * object's lock, records what changed between a setter and the next pass, and invalidateAll forces
 * a full pass.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.DailyWeatherData;

public class RowDailyForecastBindingImpl extends RowDailyForecastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The weather icon has no binding expression, so it is found by resource id at slot 4; the
        // other bound views are found through their binding tags.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_iv, 4);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    public RowDailyForecastBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 5 covers slots 0 to 4: the CardView root at 0 and the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowDailyForecastBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 2 is the description, 3 the hi/lo text, 1 the
        // title and 4 the icon. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.descriptionTv.setTag(null);
        this.hiLoTempTv.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are blanked until an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the all-ones start value is reduced to the single
                // full-rebind bit.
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
        if (4 == variableId) {
            setDaily((DailyWeatherData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDaily(@Nullable DailyWeatherData Daily) {
        this.mDaily = Daily;
        synchronized(this) {
            // Set under the lock because a setter and executeBindings may run on different
            // threads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot, then reset: a change that arrives mid-pass sets fresh bits and triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyDay = null;
        java.lang.String hiLowTemp = null;
        java.lang.String summary = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.DailyWeatherData daily = mDaily;

        // Mask 0x3 accepts either a new item (0x1) or a full invalidate (0x2). For example, after
        // construction the flags are 0x2, so the texts are written even with no item.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, which empties the text views; the
                // icon is never written here.
                if (daily != null) {
                    // read daily.summary
                    summary = daily.summary;
                    // read daily.day
                    dailyDay = daily.day;
                    // read daily.temperature
                    hiLowTemp = daily.temperature;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, summary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hiLoTempTv, hiLowTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, dailyDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): daily
        flag 1 (0x2L): null
    flag mapping end*/
}
