package com.weltarix.weathernow_forecastradarseverealert.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The tests' store, over the billing stand-in (stubs/com/android/billingclient/api/BillingClientImpl),
 * added with @Config(shadows = StoreShadow.class). As it starts it is the stand-in itself: unpaid, no
 * products. A test may make it offer the app's three products, or hold a purchase (the only way to
 * set the store to paid). A billing flow goes on to the stand-in, which ends it without a purchase.
 */
@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class StoreShadow {
    /** Product id, type and price of each product the store offers. */
    static final String[][] PRODUCTS = {
            {"com.weltarix.weathernow_six", BillingClient.SkuType.SUBS, "€2.99"},
            {"com.weltarix.weathernow_oneyear", BillingClient.SkuType.SUBS, "€4.99"},
            {"com.weltarix.weathernow_full", BillingClient.SkuType.INAPP, "€9.99"}};

    public static boolean offersProducts;
    /** The product bought, or null. */
    public static String[] bought;
    /** The product of the last billing flow. */
    public static String flowSku;

    @RealObject
    private Object client;

    /** The store as the stand-in starts: nothing offered, nothing bought. */
    public static void reset() {
        offersProducts = false;
        bought = null;
        flowSku = null;
    }

    /** The store holds a purchase of the given product. */
    public static void buy(int product) {
        bought = PRODUCTS[product];
    }

    @Implementation
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (bought == null) {
            return reflector(StandIn.class, client).queryPurchases(skuType);
        }
        List<Purchase> purchases = new ArrayList<>();
        if (bought[1].equals(skuType)) {
            purchases.add(new Purchase("{\"orderId\":\"GPA.1234\",\"productId\":\"" + bought[0]
                    + "\",\"purchaseState\":0}", "signature"));
        }
        return new Purchase.PurchasesResult(purchases);
    }

    @Implementation
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener)
            throws Exception {
        if (!offersProducts) {
            reflector(StandIn.class, client).querySkuDetailsAsync(params, listener);
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            String type = ReflectionHelpers.getField(params, "skuType");
            List<String> skus = ReflectionHelpers.getField(params, "skusList");
            if (product[1].equals(type) && skus.contains(product[0])) {
                details.add(new SkuDetails(String.format("{\"productId\":\"%s\",\"type\":\"%s\",\"price\":\"%s\","
                        + "\"title\":\"%1$s\",\"description\":\"%1$s\"}", product[0], product[1], product[2])));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(BillingClient.BillingResponse.OK, details);
            }
        });
    }

    @Implementation
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        flowSku = params.getSku();
        return reflector(StandIn.class, client).launchBillingFlow(activity, params);
    }

    @ForType(className = "com.android.billingclient.api.BillingClientImpl")
    interface StandIn {
        @Direct
        Purchase.PurchasesResult queryPurchases(String skuType);

        @Direct
        void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

        @Direct
        int launchBillingFlow(Activity activity, BillingFlowParams params);
    }
}
