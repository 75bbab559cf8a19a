/*
 * Fills in the row_drawer binding. It walks the inflated tree once to collect the views. It then
 * keeps a two-bit dirty mask that decides when the location name and high temperature of the
 * current DrawerData are copied into their text views. setData and invalidateAll set bits under a
 * lock and ask the library for a rebind. executeBindings later takes and clears the mask under the
 * same lock and applies the text. Only locationTv and textView receive data; the image views, the
 * progress bar and textViewOptions are located but never written here.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer.DrawerData;

public class RowDrawerBindingImpl extends RowDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weather_image_iv, 3);
        sViewsWithIds.put(R.id.weather_icon_iv, 4);
        sViewsWithIds.put(R.id.textViewOptions, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    @NonNull
    private final CardView mboundView0;

    public RowDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // ProgressBar is slot 6 but the second view argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears the placeholder binding tags that mapBindings matched, so the located views no
        // longer carry them.
        this.locationTv.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        // Records this binding on the root view so bind can find it later. invalidateAll then
        // forces a first pass that writes text even before any setData.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 1 alone still passes the 0x3 test in
                // executeBindings, so every field is read on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read happens under the same lock the
            // setters use.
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
            setData((DrawerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable DrawerData Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending invalidate bit: after invalidateAll the mask goes from 0x2 to
            // 0x3. The object is not compared with the current one, so every call schedules a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 2, the same binding id that setVariable matches for data, so listeners on that
        // property are told of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable fields are registered and nothing can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing together means a setData that lands during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHiTemperature = null;
        java.lang.String dataLocationName = null;
        DrawerData data = mData;

        // Example: after setData alone the mask is 0x1, and 0x1 & 0x3 = 1, so both fields are
        // read. With no pending change the mask is 0 and both blocks are skipped. If data is null,
        // both strings stay null and are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.hiTemperature
                    dataHiTemperature = data.hiTemperature;
                    // read data.locationName
                    dataLocationName = data.locationName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.locationTv, dataLocationName);
            TextViewBindingAdapter.setText(this.textView, dataHiTemperature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
