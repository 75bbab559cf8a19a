/*
 * Top-level geocoding response: the list of matches and their count, plus status, rate-limit
 * figures, licences and a creation timestamp.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeoInfo {
    @SerializedName("documentation")
    @Expose
    public String documentation;
    /**
     * Starts null and stays null when the response omits the key, so check before iterating; the
     * same holds for results.
     */
    @SerializedName("licenses")
    @Expose
    public List<License> licenses = null;
    @SerializedName("rate")
    @Expose
    public Rate rate;
    @SerializedName("results")
    @Expose
    public List<Result> results = null;
    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("stay_informed")
    @Expose
    public StayInformed stayInformed;
    @SerializedName("thanks")
    @Expose
    public String thanks;
    @SerializedName("timestamp")
    @Expose
    public Timestamp timestamp;
    @SerializedName("total_results")
    @Expose
    public Integer totalResults;
}
