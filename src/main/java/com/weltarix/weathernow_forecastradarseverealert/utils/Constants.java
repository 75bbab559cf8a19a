package com.weltarix.weathernow_forecastradarseverealert.utils;

public class Constants {
    /**
     * Bundle and extra key of the ArrayList of IapDetail handed to the premium sheet and settings.
     */
    public static final String IAP_DETAILS = "iap_details";
}
