/*
 * Maps one geocoding match: its bounding box, address parts, a confidence score, a formatted
 * address string and its point.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("bounds")
    @Expose
    public Bounds bounds;
    @SerializedName("components")
    @Expose
    public Components components;
    /**
     * Boxed Integer, so an absent key gives null and unboxing it throws.
     */
    @SerializedName("confidence")
    @Expose
    public Integer confidence;
    @SerializedName("formatted")
    @Expose
    public String formatted;
    @SerializedName("geometry")
    @Expose
    public Geometry geometry;

}
