/*
 * Binds a Reminder to the add-reminder screen. It copies the departure time into one text view,
 * the reminder time into another, and the auto-update flag into the check box. Changes are
 * recorded as bits in mDirtyFlags under the object lock, then a rebind is requested. A change can
 * come from setItem, from invalidateAll, or from one of the three observable fields registered
 * during executeBindings. executeBindings snapshots and clears the bits, then touches only the
 * views whose masks match. The check box is two-way: its inverse listener writes the user's choice
 * back into item.isAutoUpdateChecked.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;

public class ActivityAddReminderBindingImpl extends ActivityAddReminderBinding  {

    /**
     * This layout declares no included layouts, so sIncludes is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 3 are not listed
        // here; the constructor reads them as the root layout, two text views and the check box.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.place_autocomplete_fragment, 5);
        sViewsWithIds.put(R.id.location_name_tv, 6);
        sViewsWithIds.put(R.id.textInputLayout2, 7);
        sViewsWithIds.put(R.id.textInputLayout3, 8);
        sViewsWithIds.put(R.id.button, 9);
        sViewsWithIds.put(R.id.textView20, 10);
        sViewsWithIds.put(R.id.delete_bt, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private android.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.isAutoUpdateChecked
            //         is item.isAutoUpdateChecked.set((temp))
            boolean temp = checkBox.isChecked();
            // item
            com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.Reminder item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.isAutoUpdateChecked
            android.databinding.ObservableBoolean itemIsAutoUpdateChecked = null;
            // item.isAutoUpdateChecked != null
            boolean itemIsAutoUpdateCheckedJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemIsAutoUpdateChecked = item.isAutoUpdateChecked;

                itemIsAutoUpdateCheckedJavaLangObjectNull = (itemIsAutoUpdateChecked) != (null);
                if (itemIsAutoUpdateCheckedJavaLangObjectNull) {




                    itemIsAutoUpdateChecked.set(temp);
                }
            }
        }
    };

    public ActivityAddReminderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-element array. The highest slot used is 11,
        // for the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddReminderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for reminderTime, 1 for isAutoUpdateChecked and 2
        // for departureTime, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        // Clears the tags on the views found by mapBindings, so those tags are not left on the
        // views.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Makes the first pass a full one. It installs the check-box listener and reads the item,
        // which is still null here, so the texts and check box start empty or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x10 passes the 0x1f test, and every sub-mask
                // (0x19, 0x1a, 0x1c) contains 0x10, so all three fields are reread and all views
                // rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is still set, that is, between a change
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item. Any other id returns false, so the caller knows the variable
        // does not belong to this layout. A value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setItem((com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.Reminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.Reminder Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x8 is part of all three field masks. A new item therefore rereads every field
            // and moves every registration onto the new item's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the framework
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemReminderTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemIsAutoUpdateChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemDepartureTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemReminderTime(android.databinding.ObservableField<java.lang.String> ItemReminderTime, int fieldId) {
        // Only fieldId 0, the whole-object change sent when an observable is set, marks the flag.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsAutoUpdateChecked(android.databinding.ObservableBoolean ItemIsAutoUpdateChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDepartureTime(android.databinding.ObservableField<java.lang.String> ItemDepartureTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and zeroes them under the lock. Changes that arrive while binding set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextViewTextItemDepartureTime = null;
        boolean itemIsAutoUpdateChecked = false;
        android.databinding.ObservableField<java.lang.String> itemReminderTime = null;
        java.lang.String itemReminderTimeGet = null;
        android.databinding.ObservableField<java.lang.String> itemDepartureTime = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.Reminder item = mItem;
        android.databinding.ObservableBoolean itemIsAutoUpdateChecked1 = null;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is reminderTime 0x1 plus item 0x8 plus full 0x10. For example, a set on
            // reminderTime gives dirtyFlags 0x1. That matches 0x19 but neither 0x1a nor 0x1c, so
            // only mboundView2 is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.reminderTime
                        itemReminderTime = item.reminderTime;
                    }
                    // Moves slot 0's listener onto the current observable. Passing null, when
                    // there is no item or no field, drops the old listener, so a discarded
                    // reminder no longer triggers rebinds.
                    updateRegistration(0, itemReminderTime);


                    if (itemReminderTime != null) {
                        // read item.reminderTime.get()
                        itemReminderTimeGet = itemReminderTime.get();
                    }
            }
            // 0x1a is isAutoUpdateChecked 0x2 plus 0x8 plus 0x10. A missing item or field leaves
            // the value false.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.isAutoUpdateChecked
                        itemIsAutoUpdateChecked1 = item.isAutoUpdateChecked;
                    }
                    updateRegistration(1, itemIsAutoUpdateChecked1);


                    if (itemIsAutoUpdateChecked1 != null) {
                        // read item.isAutoUpdateChecked.get()
                        itemIsAutoUpdateChecked = itemIsAutoUpdateChecked1.get();
                    }
            }
            // 0x1c is departureTime 0x4 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.departureTime
                        itemDepartureTime = item.departureTime;
                    }
                    updateRegistration(2, itemDepartureTime);


                    if (itemDepartureTime != null) {
                        // read item.departureTime.get()
                        androidTextViewTextItemDepartureTime = itemDepartureTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A missing item or field unchecks the box, because the local value stays false.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsAutoUpdateChecked);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full invalidation, flag 0x10, rather than on each rebind. No
            // plain checked-change listener is set alongside it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The departure time goes to mboundView1 and the reminder time to mboundView2. A null
            // value shows no text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidTextViewTextItemDepartureTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemReminderTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.reminderTime
        flag 1 (0x2L): item.isAutoUpdateChecked
        flag 2 (0x4L): item.departureTime
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
