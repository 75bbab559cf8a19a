/*
 * Connects to the Play Billing service while a lifecycle owner is active, and republishes
 * connection state, owned purchases, SKU details and a cancellation message through LiveData
 * holders that the getters hand out. Lifecycle events drive it: resume builds a client and starts
 * the connection, a successful setup resets the purchase-check flags and queries purchases, and
 * pause, destroy or removeObservers clear the gathered SKU details. The purchase check runs in two
 * steps, querying in-app purchases first and subscriptions only if the first step found nothing.
 * This one object is passed as every billing listener, so all callbacks arrive here.
 */
package com.weltarix.weathernow_forecastradarseverealert.billing;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.weltarix.weathernow_forecastradarseverealert.models.iap.IapDetail;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BillingLifeCycle implements LifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {
    /**
     * Rebuilt on each resume by create, and every other method uses it, so create must run first.
     */
    private BillingClient billingClient;
    private Context context;;
    /**
     * Collects SKU details across responses until pause, destroy or removeObservers clears it.
     */
    private List<IapDetail> iapDetailsList;

    // aware data holders
    private SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();
    /**
     * Keeps the latest purchase list as state, while purchaseUpdateEvent carries the same list as
     * an event.
     */
    private MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
    private SingleLiveEvent<ArrayList<IapDetail>> iapDetails = new SingleLiveEvent<>();
    private SingleLiveEvent<Boolean> isBillingConnected = new SingleLiveEvent<>();
    private SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    /**
     * These three flags steer the two-step purchase query, and onBillingSetupFinished resets them
     * for each new connection.
     */
    private boolean checkedSubs = false;
    private boolean checkedIap = false;
    private boolean noPurchaseFound = true;

    public BillingLifeCycle(Context context) {
        this.context = context;
    }

    /**
     * Second step of the purchase check, querying subscriptions. Setting checkedIap first stops
     * processPurchaseResult from calling back here, so the chain runs at most twice per reset.
     */
    private void checkForInApp() {
        checkedIap = true;
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        processPurchaseResult(purchasesResult);
    }

    private void handlePurchases(@Nullable List<Purchase> purchases) {
        this.purchases.setValue(purchases);
        purchaseUpdateEvent.postValue(purchases);
    }

    /**
     * A null or empty result publishes null, and then the subscription query runs if nothing has
     * been found yet and that query has not run. Example: no in-app purchases and one subscription
     * publish null, then a one-element list.
     */
    private void processPurchaseResult(Purchase.PurchasesResult purchasesResult) {
        checkedSubs = true;
        if (purchasesResult == null) {
            Timber.d("null purchaseResult");
            handlePurchases(null);
            if (checkedSubs && noPurchaseFound && !checkedIap) {
                checkForInApp();
            }
        } else {
            if (purchasesResult.getPurchasesList() == null || purchasesResult.getPurchasesList().size() == 0) {
                handlePurchases(null);
                if (checkedSubs && noPurchaseFound && !checkedIap) {
                    checkForInApp();
                }
                return;
            }
            // A non-empty result marks a purchase as found and publishes that list, which ends the
            // chain.
            noPurchaseFound = false;
            handlePurchases(purchasesResult.getPurchasesList());
        }
    }

    private void updatePurchases() {
        // When the client is not connected it returns without publishing anything.
        if (!billingClient.isReady()) {
            Timber.d("BillingClient is not ready to query for existing purchases");
            return;
        }
        Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        processPurchaseResult(purchasesResult);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void create() {
        // Builds a fresh client on each resume, with this object as its purchase listener.
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        iapDetailsList = new ArrayList<>();
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Only a ready client is disconnected.
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
        iapDetailsList.clear();
    }

    public SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public SingleLiveEvent<ArrayList<IapDetail>> getIapDetails() {
        return iapDetails;
    }

    public SingleLiveEvent<Boolean> getIsBillingConnected() {
        return isBillingConnected;
    }

    public SingleLiveEvent<List<Purchase>> getPurchaseUpdateEvent() {
        return purchaseUpdateEvent;
    }

    public MutableLiveData<List<Purchase>> getPurchases() {
        return purchases;
    }

    public boolean isBillingReady() {
        return billingClient.isReady();
    }

    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        Timber.d("Starting billing flow with sku %s, oldSku %s", params.getSku(), params.getOldSku());
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnects at once and tells observers the connection was lost. A later successful setup
        // posts true again.
        billingClient.startConnection(this);
        isBillingConnected.postValue(false);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Setup codes other than OK are ignored, so isBillingConnected keeps its last value.
        if(responseCode == BillingClient.BillingResponse.OK) {
            isBillingConnected.postValue(true);
            checkedSubs = false;
            checkedIap = false;
            noPurchaseFound = true;
            updatePurchases();
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // Response codes other than these three are ignored.
        switch (responseCode) {
            case BillingClient.BillingResponse.OK:
                if (purchases == null) {
                    Timber.d("Purchase update: No purchases");
                    handlePurchases(null);
                } else {
                    handlePurchases(purchases);
                }
                break;
            // Only reconnects, and the purchase update itself is not retried.
            case BillingClient.BillingResponse.SERVICE_DISCONNECTED:
                billingClient.startConnection(this);
                break;
            case BillingClient.BillingResponse.USER_CANCELED:
                errorMessage.setValue("Purchase process cancelled.");
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                IapDetail iapDetail = new IapDetail();
                iapDetail.description = skuDetails.getDescription();
                iapDetail.introductoryPeriod = skuDetails.getIntroductoryPricePeriod();
                iapDetail.introductoryPrice = skuDetails.getIntroductoryPrice();
                iapDetail.price = skuDetails.getPrice();
                iapDetail.sku = skuDetails.getSku();
                iapDetail.skuType = skuDetails.getType();
                iapDetail.title = skuDetails.getTitle();
                iapDetailsList.add(iapDetail);
            }
            // Posts a copy, so later additions to the list do not change the posted value.
            // Example: two responses of two SKUs each, with no clear between them, post two
            // entries and then four.
            iapDetails.postValue(new ArrayList<>(iapDetailsList));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        iapDetailsList.clear();
    }

    /**
     * The results arrive later in onSkuDetailsResponse.
     */
    public void querySkuDetails(SkuDetailsParams skuParams) {
        billingClient.querySkuDetailsAsync(skuParams, this);

    }

    public void removeObservers(LifecycleOwner owner) {
        purchaseUpdateEvent.removeObservers(owner);
        purchases.removeObservers(owner);
        iapDetails.removeObservers(owner);
        isBillingConnected.removeObservers(owner);
        errorMessage.removeObservers(owner);
        iapDetailsList.clear();
    }

}
