/*
 * Shows the settings from R.xml.settings and acts on preference changes. Turning the notification
 * option on or off creates or removes the forecast notification, and changing the sync time
 * cancels and reschedules background work. The icon-pack preference asks the host, through
 * ShowPurchaseDialog, to show the purchase sheet, and a demo choice comes back through
 * onSubscribeClicked. forecastNotification is injected in onAttach, and setShow must be called
 * before the icon-pack preference can ask for the sheet.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import androidx.work.WorkManager;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.FullBottomSheet;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import javax.inject.Inject;

public class SettingsFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener, FullBottomSheet.Subscription {

    @Inject
    ForecastNotification forecastNotification;
    private ShowPurchaseDialog show;


    @Override
    public void onAttach(Context context) {
        ((ReferenceApp) context.getApplicationContext()).getDaggerAppComponent().doInjection(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        // The cast expects the icon_pack entry in settings.xml to be an IconSetPreferenceDialog.
        IconSetPreferenceDialog iconSetPreferenceDialog = (IconSetPreferenceDialog) findPreference("icon_pack");
        iconSetPreferenceDialog.setOnIconChange(new IconSetPreferenceDialog.OnIconChange() {
            @Override
            public void showPurchaseDialog() {
                // show is the object passed to setShow, which SettingsActivity sets before
                // committing this fragment.
                show.showDialog();
            }
        });


    }


    @Override
    public void onDestroy() {
        // The listener is added in onResume and removed only here, so changes made while the
        // fragment is paused still reach it.
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "prefs_key_notification":
                // A missing value counts as on, because the default is true.
                if(sharedPreferences.getBoolean(key, true)){
                    forecastNotification.createNotification();
                }else{
                    // When injection has supplied nothing, an instance is built with the activity
                    // as its context before the notification is removed.
                    if(forecastNotification == null) {
                        forecastNotification = new ForecastNotification();
                        forecastNotification.setContext(getActivity());
                    }
                    forecastNotification.removeNotification();
                }

                break;
            case "prefs_key_sync_time":
                // Work tagged location_work is cancelled before a new schedule starts.
                WorkManager.getInstance().cancelAllWorkByTag("location_work");
                // The argument is the option times 60, so "8" gives 480. "30" gives 30, and an
                // unknown or empty value falls back to 60, the same as "1".
                switch (sharedPreferences.getString(key, "")) {
                    case "1":
                        Utils.startWorkManager(60, true);
                        break;
                    case "2":
                        Utils.startWorkManager(120, true);
                        break;
                    case "4":
                        Utils.startWorkManager(240, true);
                        break;
                    case "8":
                        Utils.startWorkManager(480, true);
                        break;
                    case "24":
                        Utils.startWorkManager(1440, true);
                        break;
                    case "30":
                        Utils.startWorkManager(30, true);
                        break;
                    default:
                        Utils.startWorkManager(60, true);
                        break;
                }
                break;
        }
    }

    @Override
    public void onSubscribeClicked(String skuName, String skuType) {
        // Only the demo choice does anything here: it opens the rating flow and then turns on demo
        // mode in the default preferences.
        if(skuName.equals("demo")) {
            Utils.rateApp(getActivity());
            Utils.enableDemoMode(PreferenceManager.getDefaultSharedPreferences(getActivity()));
        }
    }

    /**
     * Implemented by SettingsActivity, which shows the purchase sheet or a billing error toast.
     */
    public interface ShowPurchaseDialog{
        void showDialog();
    }

    public void setShow(ShowPurchaseDialog show) {
        this.show = show;
    }
}
