// Stand-in for Play Billing 1.x's SkuDetailsParams (com.android.billingclient:billing, not served).
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike the library, this stub offers no getSkusList or getSkuType getters.
 */
public class SkuDetailsParams {

    private List<String> skusList;
    private String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public Builder setType(@BillingClient.SkuType String type) {
            params.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
