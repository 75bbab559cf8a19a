// Stand-in for Play Billing 1.x's PurchasesUpdatedListener (com.android.billingclient:billing, not served).
package com.android.billingclient.api;

import android.support.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(@BillingClient.BillingResponse int responseCode, @Nullable List<Purchase> purchases);
}
