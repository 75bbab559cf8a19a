/*
 * Holds one purchasable item's id, text, prices, type and introductory period, all as strings.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.iap;

import java.io.Serializable;

public class IapDetail implements Serializable {
    public String sku, title, introductoryPrice, price, description, skuType,introductoryPeriod;
}
