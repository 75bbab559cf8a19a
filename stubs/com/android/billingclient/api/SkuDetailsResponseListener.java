// Stand-in for Play Billing 1.x's SkuDetailsResponseListener (com.android.billingclient:billing, not served).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(@BillingClient.BillingResponse int responseCode, List<SkuDetails> skuDetailsList);
}
