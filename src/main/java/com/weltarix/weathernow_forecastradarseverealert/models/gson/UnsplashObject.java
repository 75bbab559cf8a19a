/*
 * Maps an image search response to its results list, each with URLs in several sizes and user
 * data.
 */
package com.weltarix.weathernow_forecastradarseverealert.models.gson;

import java.util.List;

public class UnsplashObject {

    public List<ImagesData> results;

    /**
     * Joins the user's name and id with one space, so name "Ann" and id "x1" give "Ann x1"; a null
     * user throws.
     */
    public String getAttributeText(UnsplashObject.ImagesData imagesDetails) {
        return String.format("%s %s", imagesDetails.user.name, imagesDetails.user.id);
    }

    /**
     * Builds a profile link by putting the username after the @ sign; it reads only the argument,
     * not this instance.
     */
    public String getAttributeUrl(UnsplashObject.ImagesData imagesDetails) {
        return String.format("https://unsplash.com/@%s", imagesDetails.user.username);
    }

    public class ImagesData {
        public ImageUrls urls;
        public UserData user;
    }

    public class ImageUrls {
        public String raw, full, regular, small, thumb;
    }

    public class UserData {
        public String id, username, name;
    }
}
