/*
 * Wires the two drawer header icons to the ClickHandlers object passed to setClick. Setting the
 * handler or calling invalidateAll sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock. If any bit was set, it gives
 * each icon a listener that forwards the click to the handler, or removes the listener when the
 * handler is null. The two listener objects are created once and reused on every later pass.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

public class DrawerHeaderBindingImpl extends DrawerHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickOnAddLocationClickAndroidViewViewOnClickListener;
    /**
     * Like the field above, this starts null, is created on first use in executeBindings and is
     * then kept, so each rebind only swaps the handler inside it.
     */
    private OnClickListenerImpl1 mClickOnSettingsClickAndroidViewViewOnClickListener;

    public DrawerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array by binding index: 0 is the root ConstraintLayout, 1
        // is the add-location icon and 2 is the settings icon, which is the order the private
        // constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DrawerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that the lookup used to find these views.
        this.addLocationIv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsIv.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns it.
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if setClick is never called; with no
        // handler, both icons then get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the click variable changed.
                // Plain assignment loses nothing, because executeBindings treats both bits the
                // same way.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this binding uses for the click variable, the same id setClick passes to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (6 == variableId) {
            setClick((com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps any bit already pending. For example, flags are 0x2 right after
            // construction, and setClick makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the click property changed, then asks for
        // executeBindings to run.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a field count of 0, so no observable field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setClick that arrives after the copy sets
        // its bit again. That causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers clickVariable = mClick;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        OnClickListenerImpl1 androidViewViewOnClickListener1 = null;

        // The mask 0x3 covers both the click bit and the rebind-everything bit. After construction
        // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listeners get set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both local listeners stay null, so the setOnClickListener
                // calls below remove click handling from the icons.
                if (clickVariable != null) {
                    // read click::onAddLocationClick
                    androidViewViewOnClickListener = (((mClickOnAddLocationClickAndroidViewViewOnClickListener == null) ? (mClickOnAddLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnAddLocationClickAndroidViewViewOnClickListener).setValue(clickVariable));
                    // read click::onSettingsClick
                    androidViewViewOnClickListener1 = (((mClickOnSettingsClickAndroidViewViewOnClickListener == null) ? (mClickOnSettingsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickOnSettingsClickAndroidViewViewOnClickListener).setValue(clickVariable));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.addLocationIv.setOnClickListener(androidViewViewOnClickListener);
            this.settingsIv.setOnClickListener(androidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers value;
        /**
         * Returns this only for a non-null handler, so executeBindings can hand the result
         * straight to setOnClickListener; a null handler yields a null listener.
         */
        public OnClickListenerImpl setValue(com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler that was stored at the last rebind.
            this.value.onAddLocationClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers value;
        public OnClickListenerImpl1 setValue(com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the settings callback of the handler stored at the last
            // rebind.
            this.value.onSettingsClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
