// Stand-in for Play Billing 1.x's BillingClientStateListener (com.android.billingclient:billing, not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(@BillingClient.BillingResponse int responseCode);

    void onBillingServiceDisconnected();
}
