/*
 * Holds the values one drawer row shows. setDrawerData copies them from a
 * LocationDao.LocationWithTemp, formatting the temperature on the way, and DrawerViewHolder hands
 * the object to the row layout through binding.setData.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer;

import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;

public class DrawerData {
    public String locationName;
    public String weatherCondition;
    public String weatherIcon;
    public String imageUrl;
    public String hiTemperature;
    public int locationId;
    public boolean isCurrent;
    /**
     * currentTemperature arrives as text and is parsed with Double.parseDouble, so a null or
     * non-numeric value throws here. isCurrent arrives as an int, and only 1 counts as current: 0
     * and 2 both give false.
     */
    public void setDrawerData(LocationDao.LocationWithTemp locationWithTemp, ConverterAndFormatter converterAndFormatter){
        this.hiTemperature = converterAndFormatter.temperature(Double.parseDouble(locationWithTemp.currentTemperature));
        this.locationId = locationWithTemp.locationId;
        this.locationName = locationWithTemp.locationName;
        this.weatherCondition = locationWithTemp.summary;
        this.weatherIcon = locationWithTemp.icon;
        this.imageUrl = locationWithTemp.imageUrl;
        this.isCurrent = locationWithTemp.isCurrent == 1;
    }
}
