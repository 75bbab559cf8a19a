/*
 * Maps two strings from the response's stay_informed block, bound by @SerializedName to their JSON
 * keys.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StayInformed {

    @SerializedName("blog")
    @Expose
    public String blog;
    @SerializedName("twitter")
    @Expose
    public String twitter;

}
