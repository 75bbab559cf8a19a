package com.weltarix.weathernow_forecastradarseverealert.repository.network;

import com.weltarix.weathernow_forecastradarseverealert.models.gson.PixbayObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.UnsplashObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.GeoInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit
 */
public interface ApiService {

    /**
     * Returns the weather data of the given parameters
     *
     *  long time -> to get the weather data of past and future.
     * @return weather data object
     */
    @GET("{lat},{lng},{time}?units=ca")
    Observable<WeatherDataObject> getTimeMachineData(@Path("lat") double latitude,
                                                     @Path("lng") double longitude,
                                                     @Path("time") long time);



    /**
     * Returns current weather data of the given parameters
     * @return weather data object
     */
    @GET("{lat},{lng}?units=ca")
    Observable<WeatherDataObject> getWeatherData(@Path("lat") double latitude,
                                                 @Path("lng") double longitude);

    /**
     * Returns images from Unsplash.
     *
     * @return unsplash object
     */
    @GET
    Observable<UnsplashObject> getUnsplashImages(@Url String url);


    /**
     * Returns images from Pixabay.
     *
     * @return pixbay object
     */
    @GET
    Observable<PixbayObject> getPixbayImages(@Url String url);

    @GET
    Observable<GeoInfo> getGeoInfo(@Url String url);
}
