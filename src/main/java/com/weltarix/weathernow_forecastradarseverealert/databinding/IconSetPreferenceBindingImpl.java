/*
 * Finds the fifty views with ids in icon_set_preference and passes them to the parent constructor;
 * no values are bound. The static table sViewsWithIds maps each view id to a slot in the 51-entry
 * array that mapBindings fills, and slot 0 holds the root ScrollView. The binding has no variables
 * and no observable fields, so its one dirty flag only records that a pass is pending, and
 * executeBindings just clears it.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;

public class IconSetPreferenceBindingImpl extends IconSetPreferenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so numbering starts at 1. Slots go in groups of ten by
        // suffix, in the order D, Cl, Al, Du, Gr: parent layout, radio button, title, subtitle,
        // icon row, then icon1 to icon5. For example, the Cl group starts at 11, so icon3_cl is 11
        // + 7 = 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout_d, 1);
        sViewsWithIds.put(R.id.radio_bt_d, 2);
        sViewsWithIds.put(R.id.title_d, 3);
        sViewsWithIds.put(R.id.subtitle_d, 4);
        sViewsWithIds.put(R.id.icons_d, 5);
        sViewsWithIds.put(R.id.icon1_d, 6);
        sViewsWithIds.put(R.id.icon2_d, 7);
        sViewsWithIds.put(R.id.icon3_d, 8);
        sViewsWithIds.put(R.id.icon4_d, 9);
        sViewsWithIds.put(R.id.icon5_d, 10);
        sViewsWithIds.put(R.id.parent_layout_cl, 11);
        sViewsWithIds.put(R.id.radio_bt_cl, 12);
        sViewsWithIds.put(R.id.title_cl, 13);
        sViewsWithIds.put(R.id.subtitle_cl, 14);
        sViewsWithIds.put(R.id.icons_cl, 15);
        sViewsWithIds.put(R.id.icon1_cl, 16);
        sViewsWithIds.put(R.id.icon2_cl, 17);
        sViewsWithIds.put(R.id.icon3_cl, 18);
        sViewsWithIds.put(R.id.icon4_cl, 19);
        sViewsWithIds.put(R.id.icon5_cl, 20);
        sViewsWithIds.put(R.id.parent_layout_al, 21);
        sViewsWithIds.put(R.id.radio_bt_al, 22);
        sViewsWithIds.put(R.id.title_al, 23);
        sViewsWithIds.put(R.id.subtitle_al, 24);
        sViewsWithIds.put(R.id.icons_al, 25);
        sViewsWithIds.put(R.id.icon1_al, 26);
        sViewsWithIds.put(R.id.icon2_al, 27);
        sViewsWithIds.put(R.id.icon3_al, 28);
        sViewsWithIds.put(R.id.icon4_al, 29);
        sViewsWithIds.put(R.id.icon5_al, 30);
        sViewsWithIds.put(R.id.parent_layout_du, 31);
        sViewsWithIds.put(R.id.radio_bt_du, 32);
        sViewsWithIds.put(R.id.title_du, 33);
        sViewsWithIds.put(R.id.subtitle_du, 34);
        sViewsWithIds.put(R.id.icons_du, 35);
        sViewsWithIds.put(R.id.icon1_du, 36);
        sViewsWithIds.put(R.id.icon2_du, 37);
        sViewsWithIds.put(R.id.icon3_du, 38);
        sViewsWithIds.put(R.id.icon4_du, 39);
        sViewsWithIds.put(R.id.icon5_du, 40);
        sViewsWithIds.put(R.id.parent_layout_gr, 41);
        sViewsWithIds.put(R.id.radio_bt_gr, 42);
        sViewsWithIds.put(R.id.title_gr, 43);
        sViewsWithIds.put(R.id.subtitle_gr, 44);
        sViewsWithIds.put(R.id.icons_gr, 45);
        sViewsWithIds.put(R.id.icon1_gr, 46);
        sViewsWithIds.put(R.id.icon2_gr, 47);
        sViewsWithIds.put(R.id.icon3_gr, 48);
        sViewsWithIds.put(R.id.icon4_gr, 49);
        sViewsWithIds.put(R.id.icon5_gr, 50);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public IconSetPreferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is slot 0 for the root plus the 50 table entries. sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private IconSetPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, icon1 for Al, Cl, D, Du and Gr first, so
        // the slot numbers jump between groups. For example, icon1Al is 26 (21 + 5), icon1Cl is 16
        // and icon1D is 6. Any change to a slot in sViewsWithIds needs the matching index changed
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[43]
            );
        // The root fills slot 0 and is kept only in this field. Its tag is cleared, while the
        // other 50 views were matched by id through sViewsWithIds and their tags are left alone.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view finds it.
        setRootTag(root);
        // Schedules one pass. With nothing bound, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means rebind everything, which is the only kind of change
                // this binding records.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Neither argument is read, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change event never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flag and zeroes it under the lock. There are no expressions to evaluate, so
        // this is the whole pass, and after it hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
