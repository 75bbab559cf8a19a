/*
 * Shows a full-height bottom sheet offering three paid packages and a demo. It reports the one the
 * user picks through the Subscription callback. setupDialog reads the in-app product details from
 * the fragment arguments, fills in each matching package's price, and tags its button with the
 * product id. It also hides the demo button once the "demo_consumed" preference is set. onClick
 * turns a button's tag back into a TransactionOption and calls the callback with the product id
 * and a type of "inapp", "subs" or the demo marker. The arguments must carry the details list and
 * setSubscription must be called before the user can tap, because neither is null-checked there.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.IntDef;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.models.iap.IapDetail;
import com.weltarix.weathernow_forecastradarseverealert.utils.Constants;

import java.util.ArrayList;

/**
 *  This is bottom sheet where user can buy full version of the app.
 */

public class FullBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Comes from the fragment arguments under Constants.IAP_DETAILS. Each entry gives a product id
     * and its display price.
     */
    private ArrayList<IapDetail> iapDetails;
    private BottomSheetBehavior bottomSheetBehavior;

    private SharedPreferences sharedPreferences;

    private static final String DEMO="demo";
    
    private Subscription subscription;

    /**
     * option starts at -1, which is outside the IntDef, so the lint warning is suppressed here.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {

        @TransactionOption int option=-1;
        // Every clickable button in this sheet gets its tag in setupDialog, so the tag is either a
        // product id or the demo marker.
        String type=view.getTag().toString();
        switch (type){
            case "com.weltarix.weathernow_full":
                option=TransactionOption.FULL_VERSION;
                break;
            case "com.weltarix.weathernow_oneyear":
                option=TransactionOption.ONE_YEAR;
                break;
            case "com.weltarix.weathernow_six":
                option=TransactionOption.SIX_MONTH;
                break;
            case DEMO:
                option=TransactionOption.DEMO;
                break;
        }
        // An unrecognised tag leaves option at -1, which matches no case, so the click does
        // nothing.
        switch (option){
            case TransactionOption.FULL_VERSION:
                // "inapp" marks the full version as a one-time purchase; both time-limited
                // packages use "subs".
                subscription.onSubscribeClicked("com.weltarix.weathernow_full", "inapp");
                break;
            case TransactionOption.ONE_YEAR:
                subscription.onSubscribeClicked("com.weltarix.weathernow_oneyear", "subs");
                break;
            case TransactionOption.SIX_MONTH:
                subscription.onSubscribeClicked("com.weltarix.weathernow_six", "subs");
                break;
            case TransactionOption.DEMO:
                // Logs a "demo" analytics event before forwarding, so demo taps are counted even
                // if the callback does nothing further.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                Bundle bundle = new Bundle();
                bundle.putString("clicked_demo", "tes");
                firebaseAnalytics.logEvent("demo", bundle);
                // The demo marker is passed as both product id and type, which lets the receiver
                // tell it apart from real products.
                subscription.onSubscribeClicked(DEMO, DEMO);
                break;
        }
    }

    /**
     * The package that onClick takes from the tag of the button clicked.
     */
    @IntDef({TransactionOption.FULL_VERSION,TransactionOption.ONE_YEAR,TransactionOption.SIX_MONTH,TransactionOption.DEMO})
    public @interface TransactionOption{
        // Values 0 to 3 in button order. -1 in onClick means no match.
        int FULL_VERSION=0;
        int ONE_YEAR=1;
        int SIX_MONTH=2;
        int DEMO=3;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully at once instead of the peek height. bottomSheetBehavior is set in
        // setupDialog, which runs before onStart.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * @param dialog dialog object
     * @param style style
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The view is inflated without a parent. After setContentView it sits inside the sheet's
        // container, whose CoordinatorLayout params the next lines read and change.
        View view = View.inflate(getContext(), R.layout.sheet_bottom, null);
        dialog.setContentView(view);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();

        // getArguments must be non-null here. A missing key gives a null list, which skips the
        // package loop below.
        iapDetails= (ArrayList<IapDetail>) getArguments().getSerializable(Constants.IAP_DETAILS);

        View parent = (View) view.getParent();
        parent.setFitsSystemWindows(true);

        bottomSheetBehavior = BottomSheetBehavior.from(parent);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Makes the sheet container as tall as the screen, e.g. 1920 px on a 1080x1920 display, so
        // the expanded sheet covers the whole screen.
        layoutParams.height = displayMetrics.heightPixels;
        parent.setLayoutParams(layoutParams);

        // With no details, the three package buttons stay untagged and without listeners, so only
        // the demo button responds.
        if(iapDetails!=null){
            for (IapDetail iapDetail : iapDetails) {
                // Six months goes to the first package slot, one year to the second, and the full
                // version to the third. A product id that matches none of them is skipped.
                if(iapDetail.sku.equals("com.weltarix.weathernow_six")){
                    ((TextView)view.findViewById(R.id.price_package_one_tv)).setText(iapDetail.price);
                    view.findViewById(R.id.package_one_bt).setOnClickListener(this);
                    view.findViewById(R.id.package_one_bt).setTag(iapDetail.sku);
                }
                if(iapDetail.sku.equals("com.weltarix.weathernow_oneyear")){
                    ((TextView)view.findViewById(R.id.price_package_two_tv)).setText(iapDetail.price);
                    view.findViewById(R.id.package_two_bt).setOnClickListener(this);
                    view.findViewById(R.id.package_two_bt).setTag(iapDetail.sku);
                }
                if(iapDetail.sku.equals("com.weltarix.weathernow_full")){
                    ((TextView)view.findViewById(R.id.price_package_three_tv)).setText(iapDetail.price);
                    view.findViewById(R.id.package_three_bt).setOnClickListener(this);
                    view.findViewById(R.id.package_three_bt).setTag(iapDetail.sku);
                }
            }
        }
        // The demo button is wired whether or not any prices arrived.
        view.findViewById(R.id.package_four_bt).setOnClickListener(this);
        view.findViewById(R.id.package_four_bt).setTag(DEMO);

        // The flag defaults to false, so the demo stays visible until something else in the app
        // sets "demo_consumed".
        boolean demoConsumed=sharedPreferences.getBoolean("demo_consumed",false);
        if(demoConsumed) {
            view.findViewById(R.id.package_four_bt).setVisibility(View.GONE);
        }
    }

    /**
     * Bottom sheet button click events.
     */
    public interface Subscription{

        /**
         * On subscribe click
         * @param productId product id
         * @param productType product type (inapp, subs or demo)
         */
        void onSubscribeClicked(String productId, String productType);
    }
}
