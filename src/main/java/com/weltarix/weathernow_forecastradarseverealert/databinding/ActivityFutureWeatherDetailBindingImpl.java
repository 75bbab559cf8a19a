/*
 * Binds a WeatherSummary's day, high/low temperature and condition strings to three text views. It
 * also keeps the included row-details binding in step: invalidation, pending-binding checks and
 * the lifecycle owner are all passed down to it. Dirty bits are 0x1 for a nested change, 0x2 for
 * new data and 0x4 for a full invalidation, and each is set under the object lock. executeBindings
 * snapshots and clears these bits, rebinds the text on 0x2 or 0x4, and always runs the nested
 * binding last.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;

public class ActivityFutureWeatherDetailBindingImpl extends ActivityFutureWeatherDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 11 slots. The include is declared under view index 1, the collapsing
        // toolbar, and its binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"row_details_view"},
            new int[] {5},
            new int[] {com.weltarix.weathernow_forecastradarseverealert.R.layout.row_details_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are found by id. Slots 0 to 4 are the coordinator root, collapsing
        // toolbar, day, condition and high/low views, as the constructor reads them.
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.cardView2, 7);
        sViewsWithIds.put(R.id.weather_condition_iv, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    public ActivityFutureWeatherDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFutureWeatherDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, which onFieldChange treats as the nested binding.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[6]
            , (CardView) bindings[7]
            , (CollapsingToolbarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (com.weltarix.weathernow_forecastradarseverealert.databinding.RowDetailsViewBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.collapsingToolbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.dayTv.setTag(null);
        this.hiLoTempTv.setTag(null);
        this.weatherConditionTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x6 check, so all three texts are rebound. The nested binding is
                // invalidated too, so it also does a full pass.
                mDirtyFlags = 0x4L;
        }
        currentDetailsLy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits, or if the nested binding still has work of its
        // own.
        if (currentDetailsLy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // In this layout the data variable has id 2; any other id returns false.
        if (2 == variableId) {
            setData((com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.WeatherSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.WeatherSummary Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 together with the 0x6 mask means the next pass rereads all three strings from
            // the new summary.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout, so both bindings use one lifecycle.
        this.currentDetailsLy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentDetailsLy((com.weltarix.weathernow_forecastradarseverealert.databinding.RowDetailsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentDetailsLy(com.weltarix.weathernow_forecastradarseverealert.databinding.RowDetailsViewBinding CurrentDetailsLy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so a nested change alone skips the text
                    // updates; only executeBindingsOn runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataWeatherCondition = null;
        java.lang.String dataDay = null;
        java.lang.String dataHiLowTemp = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.WeatherSummary data = mData;

        // 0x6 is data plus full invalidation. With null data all three strings stay null, which
        // clears the text views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.weatherCondition
                    dataWeatherCondition = data.weatherCondition;
                    // read data.day
                    dataDay = data.day;
                    // read data.hiLowTemp
                    dataHiLowTemp = data.hiLowTemp;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayTv, dataDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hiLoTempTv, dataHiLowTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weatherConditionTv, dataWeatherCondition);
        }
        // Runs the nested binding's pending work on every pass, after the parent's text views are
        // set.
        executeBindingsOn(currentDetailsLy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentDetailsLy
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
