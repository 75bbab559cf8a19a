/*
 * Hosts the settings screen and the purchase bottom sheet. The theme saved in preferences is
 * applied first. Product details passed in the intent go to the sheet, and whether they arrived
 * decides if the sheet can be shown at all. SettingsFragment asks for the sheet through
 * ShowPurchaseDialog. The sheet reports the chosen product through onSubscribeClicked, which
 * starts a billing flow or passes the demo choice back to the fragment.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.preference;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.billing.BillingLifeCycle;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.FullBottomSheet;
import com.weltarix.weathernow_forecastradarseverealert.utils.Constants;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.ArrayList;

public class SettingsActivity extends AppCompatActivity implements FullBottomSheet.Subscription,
        SettingsFragment.ShowPurchaseDialog{

    private FullBottomSheet fullBottomSheet;
    private BillingLifeCycle billingLifeCycle;
    private boolean isIapSet = false;
    private SettingsFragment settingsFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the theme
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int themeIndex =  sharedPreferences.getInt("theme", 3000);
        // setTheme comes before super.onCreate so the theme is in place when the activity's views
        // are created.
        setTheme(Utils.getTheme(themeIndex));
        super.onCreate(savedInstanceState);

        billingLifeCycle = new BillingLifeCycle(this);
        // Registered as a lifecycle observer so BillingLifeCycle receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(billingLifeCycle);

        // Stays null when the intent has no extras or the extras lack IAP_DETAILS.
        ArrayList iapDetails = null;
        if(getIntent().getExtras()!=null) {
            iapDetails = (ArrayList)
                    getIntent().getExtras().getSerializable(Constants.IAP_DETAILS);
        }

        fullBottomSheet = new FullBottomSheet();
        fullBottomSheet.setSubscription(this);

        Bundle arguments = new Bundle();
        // The key is put even when the value is null. isIapSet then records whether details
        // arrived, and showDialog relies on it.
        arguments.putSerializable(Constants.IAP_DETAILS, iapDetails);
        fullBottomSheet.setArguments(arguments);
        isIapSet = iapDetails != null;

        settingsFragment = new SettingsFragment();
        settingsFragment.setShow(this);
        // The framework fragment manager is used because SettingsFragment is a PreferenceFragment,
        // while the sheet uses the support manager.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, settingsFragment)
                .commit();



    }


    @Override
    public void onSubscribeClicked(String skuName, String skuType) {
        // The sheet is dismissed on both paths, the demo choice and a real product.
        fullBottomSheet.dismiss();
        // The demo choice is the settings fragment's to handle; products go to billing.
        if (skuName.equals("demo")) {
            settingsFragment.onSubscribeClicked(skuName, skuType);
            return;
        }
        // The chosen SKU and its type come straight from the sheet's callback.
        BillingFlowParams mBillingFlowParams = BillingFlowParams.newBuilder()
                .setSku(skuName)
                .setType(skuType)
                .build();
        billingLifeCycle.launchBillingFlow(this, mBillingFlowParams);
    }

    @Override
    public void showDialog() {
        // Without product details the sheet is never shown, and a short toast reports a billing
        // connection error instead.
        if(isIapSet) {
            fullBottomSheet.show(getSupportFragmentManager(), "tag");
        }else{
            Toast.makeText(this, R.string.billing_connection_error, Toast.LENGTH_SHORT).show();
        }
    }
}
