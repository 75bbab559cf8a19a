/*
 * Maps the rate-limit block of a geocoding response: the limit, the calls remaining and a reset
 * value, each null if absent.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rate {

    @SerializedName("limit")
    @Expose
    public Integer limit;
    @SerializedName("remaining")
    @Expose
    public Integer remaining;
    @SerializedName("reset")
    @Expose
    public Integer reset;

}
