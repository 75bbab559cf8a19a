/*
 * Maps an image search response to a list of hits, each with two image URLs and a user.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson;

import java.util.List;

public class PixbayObject {

    public List<Hits> hits;

    public class Hits {
        public String largeImageURL, webformatURL, user;
    }
}
