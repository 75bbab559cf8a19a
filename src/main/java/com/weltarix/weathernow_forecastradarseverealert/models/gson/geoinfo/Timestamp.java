/*
 * Maps when the response was created, both as an HTTP-style date string and as a Unix time in a
 * boxed Integer.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timestamp {

    @SerializedName("created_http")
    @Expose
    public String createdHttp;
    @SerializedName("created_unix")
    @Expose
    public Integer createdUnix;

}
