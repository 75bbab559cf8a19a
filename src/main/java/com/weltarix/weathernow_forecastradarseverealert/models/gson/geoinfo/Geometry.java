/*
 * Maps one result's point as latitude and longitude; boxed Doubles, so a missing key leaves null
 * rather than zero.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("lat")
    @Expose
    public Double lat;
    @SerializedName("lng")
    @Expose
    public Double lng;

}
