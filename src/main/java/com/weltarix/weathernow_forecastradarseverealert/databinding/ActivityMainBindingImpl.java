/*
 * Completes the main screen binding. A static table places view ids and two included layouts into
 * a 39-slot array, and the constructor casts those slots into the base fields. The constructor
 * also builds seven click forwarders, each routing back into _internalCallbackOnClick with its own
 * source id. Setters and LiveData notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock, updates only the texts, image
 * and listeners whose inputs changed, and then runs both included bindings. Clicks read mClick and
 * the image data at click time, so a handler set later takes effect without reattaching listeners.
 */
package com.weltarix.weathernow_forecastradarseverealert.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.WeatherImage;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count. The include at slot 21 (row_details_view) sits inside the
        // container at slot 11, which is held as mboundView11.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(11, 
            new String[] {"row_details_view"},
            new int[] {21},
            new int[] {R.layout.row_details_view});
        // drawer_header is bound at slot 22 inside the container at slot 18, which is held as
        // mboundView18.
        sIncludes.setIncludes(18, 
            new String[] {"drawer_header"},
            new int[] {22},
            new int[] {R.layout.drawer_header});
        // Only slots 19–20 and 23–38 are found by id. Slots 0–18 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.bottom_sheet, 20);
        sViewsWithIds.put(R.id.constraint_ly, 23);
        sViewsWithIds.put(R.id.weather_summary_ly, 24);
        sViewsWithIds.put(R.id.guideline9, 25);
        sViewsWithIds.put(R.id.guideline10, 26);
        sViewsWithIds.put(R.id.textView6, 27);
        sViewsWithIds.put(R.id.textView2, 28);
        sViewsWithIds.put(R.id.cardView, 29);
        sViewsWithIds.put(R.id.native_ad_container, 30);
        sViewsWithIds.put(R.id.recycler_view, 31);
        sViewsWithIds.put(R.id.rate_me_ly, 32);
        sViewsWithIds.put(R.id.rate_question_ly, 33);
        sViewsWithIds.put(R.id.textView14, 34);
        sViewsWithIds.put(R.id.rate_enjoy_ly, 35);
        sViewsWithIds.put(R.id.rate_ans_ly, 36);
        sViewsWithIds.put(R.id.textView15, 37);
        sViewsWithIds.put(R.id.drawer_recycler_view, 38);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    // listeners
    
    private final android.view.View.OnClickListener mCallback6;
    
    /**
     * Each forwarder carries one source id from 1 to 7. The switch in _internalCallbackOnClick
     * maps that id to a handler call.
     */
    private final android.view.View.OnClickListener mCallback2;
    
    private final android.view.View.OnClickListener mCallback5;
    
    private final android.view.View.OnClickListener mCallback1;
    
    private final android.view.View.OnClickListener mCallback4;
    
    private final android.view.View.OnClickListener mCallback7;
    
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 39 slots, and the included bindings go into slots 21 and 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields are detailsLy, headerLayout and weather, in the order
        // onFieldChange switches on. button5 takes slot 17 and button6 takes slot 16.
        super(bindingComponent, root, 3
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.support.v7.widget.CardView) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.weltarix.weathernow_forecastradarseverealert.databinding.RowDetailsViewBinding) bindings[21]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[38]
            , (android.support.constraint.Guideline) bindings[26]
            , (android.support.constraint.Guideline) bindings[25]
            , (com.weltarix.weathernow_forecastradarseverealert.databinding.DrawerHeaderBinding) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.support.v7.widget.CardView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.support.v7.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags once the views are captured; setRootTag then ties this binding to the
        // root view.
        this.appbarLayout.setTag(null);
        this.attributionTv.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.currentTempTv.setTag(null);
        this.dayDateTv.setTag(null);
        this.drawerLayout.setTag(null);
        this.hiTempTv.setTag(null);
        this.loTempTv.setTag(null);
        this.locationNameTv.setTag(null);
        this.mboundView1 = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.weatherConditionTv.setTag(null);
        this.weatherSummaryTv.setTag(null);
        this.weatherTypeIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener(this, 6);
        // The forwarders are created after super returns but before invalidateAll, so the first
        // executeBindings has listeners to attach.
        mCallback2 = new com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.weltarix.weathernow_forecastradarseverealert.generated.callback.OnClickListener(this, 3);
        // Runs last, after every field and listener exists, because it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 replaces the all-ones start value. Every block in executeBindings tests it,
                // via the masks 0x24, 0x28 and 0x20, so a full pass redoes everything.
                mDirtyFlags = 0x20L;
        }
        // Invalidates both includes as well, so they redraw on the same pass.
        detailsLy.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if this binding or either included binding still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsLy.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 5, 3 and 6 are also the ones the setters send to notifyPropertyChanged. A value
        // of the wrong type fails on the cast, and any other id returns false.
        if (5 == variableId) {
            setWeather((MutableLiveData<MainWeatherData>) variable);
        }
        else if (3 == variableId) {
            setWeatherImageData((WeatherImage) variable);
        }
        else if (6 == variableId) {
            setClick((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeather(@Nullable MutableLiveData<MainWeatherData> Weather) {
        // Moves the observer in local field slot 2 to the new LiveData; changes to its value then
        // arrive in onFieldChange case 2.
        updateLiveDataRegistration(2, Weather);
        this.mWeather = Weather;
        synchronized(this) {
            // Bit 0x4 is also set by onChangeWeather, so a new LiveData and a new value both
            // refresh the same seven text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setWeatherImageData(@Nullable WeatherImage WeatherImageData) {
        this.mWeatherImageData = WeatherImageData;
        synchronized(this) {
            // Bit 0x8 drives only the attribution text and the weather icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable ClickHandlers Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x10, because the listeners read mClick when a
            // click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so that their LiveData is observed too.
        super.setLifecycleOwner(lifecycleOwner);
        detailsLy.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches a registration slot; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsLy((com.weltarix.weathernow_forecastradarseverealert.databinding.RowDetailsViewBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.weltarix.weathernow_forecastradarseverealert.databinding.DrawerHeaderBinding) object, fieldId);
            case 2 :
                return onChangeWeather((MutableLiveData<MainWeatherData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsLy(com.weltarix.weathernow_forecastradarseverealert.databinding.RowDetailsViewBinding DetailsLy, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 requests a rebind, and the include's own
        // bindings run through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.weltarix.weathernow_forecastradarseverealert.databinding.DrawerHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Like detailsLy, this bit is not tested in executeBindings; the header
                    // refreshes through executeBindingsOn(headerLayout).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeather(MutableLiveData<MainWeatherData> Weather, int fieldId) {
        // A change to the LiveData's value arrives here with fieldId 0.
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
        // Swapping under the lock means a setter that runs during this pass sets bits for the next
        // pass, and those bits are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weatherLowTemp = null;
        java.lang.String weatherTime = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData weatherValue = null;
        java.lang.String weatherWeatherCondition = null;
        java.lang.String weatherSummary = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData weatherGetValue = null;
        java.lang.String weatherImageDataAttributeText = null;
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.WeatherImage weatherImageData = mWeatherImageData;
        java.lang.String weatherLocationName = null;
        android.arch.lifecycle.MutableLiveData<com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainWeatherData> weather1 = mWeather;
        java.lang.String weatherCurrentTemp = null;
        java.lang.String weatherHiTemp = null;

        // 0x24 is the weather bit or the all bit. After only setWeather, dirtyFlags is 0x4. Then
        // 0x4 & 0x24 is not zero, so the texts update, while 0x4 & 0x28 and 0x4 & 0x20 are zero,
        // so the image and listeners stay as they are.
        if ((dirtyFlags & 0x24L) != 0) {

                    // A null LiveData or a null value leaves all seven strings null, and the text
                    // views below are then set with null.
                    if (weather1 != null) {
                        // read weather.getValue()
                        weatherGetValue = weather1.getValue();
                    }


                    // read weather.getValue()
                    weatherValue = weatherGetValue;

                    if ((dirtyFlags & 0x24L) != 0) {
                        if (weatherValue != null) {
                            // read weather.getValue().lowTemp
                            weatherLowTemp = weatherValue.lowTemp;
                            // read weather.getValue().time
                            weatherTime = weatherValue.time;
                            // read weather.getValue().weatherCondition
                            weatherWeatherCondition = weatherValue.weatherCondition;
                            // read weather.getValue().summary
                            weatherSummary = weatherValue.summary;
                            // read weather.getValue().temperature
                            weatherCurrentTemp = weatherValue.temperature;
                            // read weather.getValue().highTemp
                            weatherHiTemp = weatherValue.highTemp;
                            // read weather.getValue().locationName
                            weatherLocationName = weatherValue.locationName;
                        }
                    }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // Null image data leaves the attribution text null, and setImageUrl below still
                // receives the null.
                if (weatherImageData != null) {
                    // read weatherImageData.attributeText
                    weatherImageDataAttributeText = weatherImageData.attributeText;
                }
        }
        // Listeners are attached only on a full pass, and the constructor triggers one. The pairs
        // are: attribution to 2, button2 to 3, button3 to 4, button4 to 5, button5 to 7, button6
        // to 6 and dayDate to 1.
        if ((dirtyFlags & 0x20L) != 0) {

            this.attributionTv.setOnClickListener(mCallback2);
            this.button2.setOnClickListener(mCallback3);
            this.button3.setOnClickListener(mCallback4);
            this.button4.setOnClickListener(mCallback5);
            this.button5.setOnClickListener(mCallback7);
            this.button6.setOnClickListener(mCallback6);
            this.dayDateTv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.attributionTv, weatherImageDataAttributeText);
            // The static WeatherImage.setImageUrl receives the icon view and the image data
            // object, not a URL string.
            com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.WeatherImage.setImageUrl(this.weatherTypeIv, weatherImageData);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.currentTempTv, weatherCurrentTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayDateTv, weatherTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hiTempTv, weatherHiTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loTempTv, weatherLowTemp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationNameTv, weatherLocationName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weatherConditionTv, weatherWeatherCondition);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weatherSummaryTv, weatherSummary);
        }
        // The includes run on every pass, whatever bits were dirty, and always after this
        // binding's own views.
        executeBindingsOn(detailsLy);
        executeBindingsOn(headerLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers click = mClick;



        // Each case checks the mClick read above and does nothing when it is null.
        switch(sourceId) {
            case 6: {
                // click != null
                boolean click11 = false;
                click11 = (click) != (null);
                if (click11) {



                    // Button6 answers the rating with 201.
                    click.onRateAnswer(201);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.ClickHandlers click9 = mClick;
                // weatherImageData != null
                boolean weatherImageData42 = false;
                // weatherImageData
                com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.WeatherImage weatherImageData41 = mWeatherImageData;
                // click != null
                boolean click10 = false;
                // weatherImageData.attributeUrl
                java.lang.String weatherImageDataAttributeUrl41 = null;
                // click != null && weatherImageData != null
                boolean weatherImagedataAndweatherImageData41 = false;


                click10 = (click9) != (null);
                weatherImageData42 = (weatherImageData41) != (null);
                weatherImagedataAndweatherImageData41 = (click10) && (weatherImageData42);
                // Needs both a handler and image data, so with no image data the click is dropped
                // even when a handler is set.
                if (weatherImagedataAndweatherImageData41) {


                        // read weatherImageData.attributeUrl
                        weatherImageDataAttributeUrl41 = weatherImageData41.attributeUrl;


                    click9.onAttributionClick(weatherImageDataAttributeUrl41);
                }
                break;
            }
            case 5: {
                // click != null
                boolean click8 = false;
                click8 = (click) != (null);
                if (click8) {



                    // Button4 answers the rating with 202.
                    click.onRateAnswer(202);
                }
                break;
            }
            case 1: {
                // click != null
                boolean click13 = false;
                click13 = (click) != (null);
                if (click13) {



                    // Tapping the day/date text calls onTime.
                    click.onTime();
                }
                break;
            }
            case 4: {
                // click != null
                boolean click12 = false;
                click12 = (click) != (null);
                if (click12) {



                    // Button3 answers the rating question with true.
                    click.onRateQuestion(true);
                }
                break;
            }
            case 7: {
                // click != null
                boolean click7 = false;
                click7 = (click) != (null);
                if (click7) {



                    // Button5 answers the rating with 200.
                    click.onRateAnswer(200);
                }
                break;
            }
            case 3: {
                // click != null
                boolean click14 = false;
                click14 = (click) != (null);
                if (click14) {



                    // Button2 answers the rating question with false.
                    click.onRateQuestion(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsLy
        flag 1 (0x2L): headerLayout
        flag 2 (0x4L): weather
        flag 3 (0x8L): weatherImageData
        flag 4 (0x10L): click
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
