/*
 * Maps the address parts of one geocoding result; each field is bound by @SerializedName to its
 * exact JSON key, so renaming a field leaves parsing unchanged.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Components {

    /**
     * The JSON key contains hyphens, which a Java field name cannot hold, so the explicit mapping
     * is needed.
     */
    @SerializedName("ISO_3166-1_alpha-2")
    @Expose
    public String iSO31661Alpha2;
    @SerializedName("ISO_3166-1_alpha-3")
    @Expose
    public String iSO31661Alpha3;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("country_code")
    @Expose
    public String countryCode;
    @SerializedName("county")
    @Expose
    public String county;
    @SerializedName("postcode")
    @Expose
    public String postcode;
    @SerializedName("road_type")
    @Expose
    public String roadType;
    @SerializedName("state")
    @Expose
    public String state;
    /**
     * The JSON key starts with an underscore; without this mapping the field would not be filled.
     */
    @SerializedName("_type")
    @Expose
    public String type;

}
