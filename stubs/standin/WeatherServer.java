// Stand-in for the outside servers the app calls: the forecast API (Dark Sky style, units=ca),
// OpenCage reverse geocoding, Unsplash photo search, Pixabay, and the photos their answers link to.
// Every answer is computed from the request (coordinates, time, query). The app is pointed here by
// the system property "weather.server" (see ApiModule).
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.AlertObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.HourlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.PixbayObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.UnsplashObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.Components;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.GeoInfo;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.Geometry;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.Result;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.geoinfo.Status;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves every route from one HttpHandler on a loopback HttpServer: handle splits the path, parses
 * the query into a map and dispatches to forecast, geocode, unsplash, pixabay or png, then sends
 * the result as JSON, a 400 when parsing throws, or a 404 for any other path. Unlike the real
 * services, no answer depends on measured data or a remote call: forecast builds its hours and
 * days from formulas in at and day, and the photo searches link back to this server's own /photos
 * pictures.
 */
public class WeatherServer implements HttpHandler {
    private static final Gson GSON = new Gson();
    private static final String[] CITIES = {"Berlin", "London", "Paris", "New York", "Los Angeles",
            "Cairo", "Singapore", "Lagos", "Quito", "Tokyo", "Sydney", "Mumbai", "Sao Paulo", "Moscow",
            "Reykjavik", "Tromso"};
    private static final double[][] CITY_COORDINATES = {{52.52, 13.40}, {51.51, -0.13}, {48.86, 2.35},
            {40.71, -74.01}, {34.05, -118.24}, {30.04, 31.24}, {1.35, 103.82}, {6.52, 3.38},
            {-0.18, -78.47}, {35.68, 139.69}, {-33.87, 151.21}, {19.08, 72.88}, {-23.55, -46.63},
            {55.76, 37.62}, {64.15, -21.94}, {69.65, 18.96}};

    private final HttpServer server;

    private WeatherServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts on a free port and points the app at it through the property "weather.server". */
    public static WeatherServer start() throws IOException {
        WeatherServer weatherServer = new WeatherServer(0);
        System.setProperty("weather.server", weatherServer.url());
        return weatherServer;
    }

    public static void main(String[] args) throws IOException {
        WeatherServer weatherServer = new WeatherServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Weather server stand-in at " + weatherServer.url());
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        String[] parts = path.split("/");
        Object answer = null;
        try {
            // The key segment is not checked and no units parameter is read, while the real
            // forecast API rejects an unknown key; the numbers here are the same whatever units
            // are asked for.
            if (parts.length == 4 && parts[1].equals("forecast")) {
                answer = forecast(parts[3].split(","), host + "/forecast/" + parts[2] + "/");
            } else if (path.equals("/geocode/v1/json")) {
                answer = geocode(query.get("q").split(","));
            } else if (path.startsWith("/search/photos")) {
                answer = unsplash(query.get("query"), host);
            } else if (path.equals("/api/")) {
                answer = pixabay(query.get("q"), host);
            } else if (parts.length == 3 && parts[1].equals("photos") && path.endsWith(".png")) {
                // Cutting the -n.png suffix makes all ten photos of a query the same picture,
                // unlike the distinct photos a real search links to.
                send(exchange, 200, "image/png", png(parts[2].replaceAll("-\\d+\\.png$", "")));
                return;
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", GSON.toJson(Collections.singletonMap("error", e.toString())).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (answer == null) send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        else send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Forecast for lat,lng[,time]: the current conditions at the time, and a severe alert for the
     * first heavy spell of the hours. Without a time, 48 hours from the hour of now and 8 days from
     * its local day; with one, as a time-machine answer, the 24 hours and the day of its local day.
     */
    private static WeatherDataObject forecast(String[] request, String forecastUrl) {
        double lat = Double.parseDouble(request[0]), lng = Double.parseDouble(request[1]);
        boolean timed = request.length > 2;
        long time = timed ? Long.parseLong(request[2]) : System.currentTimeMillis() / 1000;
        // Whole-hour zones from the longitude. Utils reads a zone id ending in "1" as the device
        // zone, so the zones one and eleven hours from UTC are named by real places.
        int zone = (int) Math.round(lng / 15);
        WeatherDataObject weather = new WeatherDataObject();
        weather.offset = zone;
        weather.timezone = zone == 1 ? "Africa/Lagos" : zone == -1 ? "Atlantic/Cape_Verde"
                : zone == 11 ? "Pacific/Guadalcanal" : zone == -11 ? "Pacific/Pago_Pago"
                : zone == 0 ? "Etc/GMT" : "Etc/GMT" + (zone > 0 ? "-" : "+") + Math.abs(zone);
        weather.currently = at(lat, lng, time, zone);
        weather.hourly = new HourlyObject();
        weather.hourly.data = new ArrayList<>();
        long today = Math.floorDiv(time + zone * 3600L, 86400);
        long firstHour = timed ? today * 86400 - zone * 3600L : time / 3600 * 3600;
        for (int h = 0; h < (timed ? 24 : 48); h++) weather.hourly.data.add(at(lat, lng, firstHour + h * 3600L, zone));
        weather.daily = new DailyObject();
        weather.daily.data = new ArrayList<>();
        for (int d = 0; d < (timed ? 1 : 8); d++) weather.daily.data.add(day(lat, lng, today + d, zone));
        CurrentlyObject wettest = wettest(weather.hourly.data);
        weather.hourly.icon = wettest.icon;
        weather.hourly.summary = wettest.summary + (timed ? " during the day." : " in the next 48 hours.");
        weather.daily.icon = weather.daily.data.get(0).icon;
        weather.daily.summary = weather.daily.data.get(0).summary;

        weather.alerts = new ArrayList<>();
        AlertObject alert = null;
        double peak = 0;
        for (CurrentlyObject hour : weather.hourly.data) {
            // Unlike real alerts, which come from weather agencies, at most one is made here: the
            // first run of hours at 4 mm/h or more. With intensities 4.2, 5.0, 3.0 from hour t, it
            // starts at t, expires at t+7200 and describes a peak of 5.0 for 2 hours.
            if (hour.precipIntensity >= 4) {
                if (alert == null) {
                    alert = new AlertObject();
                    alert.title = hour.summary + " Warning";
                    alert.time = hour.time;
                    alert.uri = forecastUrl + lat + "," + lng + "," + hour.time + "?units=ca";
                    weather.alerts.add(alert);
                }
                alert.expires = hour.time + 3600;
                peak = Math.max(peak, hour.precipIntensity);
                alert.description = String.format(Locale.US, "%s of up to %.1f mm/h near %.2f, %.2f for %d hours.",
                        hour.summary, peak, lat, lng, (long) (alert.expires - alert.time) / 3600);
            } else if (alert != null) {
                break;
            }
        }
        return weather;
    }

    /** Share of sky that rains at its wettest, by latitude band: wet tropics, dry subtropics. */
    private static double moisture(double lat) {
        double a = Math.abs(lat);
        return a < 10 ? 1 : a < 15 ? 0.6 : a <= 35 ? 0 : a < 40 ? 0.6 : a < 65 ? 0.8 : 0.4;
    }

    private static double declination(long day) {
        return Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (day % 365.2425 + 10) / 365.2425));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Conditions at one time: fronts pass every 36 hours, moving east with the longitude. */
    private static CurrentlyObject at(double lat, double lng, long time, int zone) {
        CurrentlyObject c = new CurrentlyObject();
        c.time = time;
        long day = Math.floorDiv(time + zone * 3600L, 86400);
        double phi = Math.toRadians(lat), declination = declination(day);
        double solarHour = ((time / 3600.0 + lng / 15) % 24 + 24) % 24;
        double sinElevation = Math.sin(phi) * Math.sin(declination)
                + Math.cos(phi) * Math.cos(declination) * Math.cos(Math.toRadians(15 * (solarHour - 12)));
        double season = Math.signum(lat) * Math.cos(2 * Math.PI * (day % 365.2425 - 200) / 365.2425);
        double wet = moisture(lat) * (0.5 + 0.5 * Math.sin(2 * Math.PI * (time / 3600.0 / 36 + lng / 90)));

        c.temperature = round(28 - 0.35 * Math.abs(lat) + 0.22 * Math.abs(lat) * season
                + 4 * Math.cos(2 * Math.PI * (solarHour - 15) / 24) - 3 * wet);
        c.cloudCover = round(Math.min(1, 1.2 * wet));
        c.humidity = round(0.3 + 0.65 * wet);
        c.windSpeed = round(4 + 0.4 * Math.abs(lat) + 20 * wet);
        c.windBearing = Math.floorMod(Math.round(200 + 2 * lng + 90 * Math.sin(2 * Math.PI * time / 3600 / 36)), 360);
        c.apparentTemperature = round(c.temperature - c.windSpeed / 10);
        double g = Math.log(c.humidity) + 17.62 * c.temperature / (243.12 + c.temperature);
        c.dewPoint = round(243.12 * g / (17.62 - g));
        c.pressure = round(1025 - 25 * wet);
        c.ozone = round(280 + 0.8 * Math.abs(lat) + 20 * season);
        c.uvIndex = (int) Math.round(Math.max(0, sinElevation) * 11 * (1 - 0.5 * c.cloudCover));
        c.precipProbability = round(wet);
        c.visibility = 16;
        boolean isDay = sinElevation > Math.sin(Math.toRadians(-0.833));
        if (c.precipProbability > 0.5) {
            c.precipIntensity = round(12 * (c.precipProbability - 0.5));
            c.precipType = c.temperature <= 0 ? "snow" : c.temperature <= 2 ? "sleet" : "rain";
            c.icon = c.precipType;
            c.visibility = round(16 - 20 * (c.precipProbability - 0.5));
            String type = Character.toUpperCase(c.icon.charAt(0)) + c.icon.substring(1);
            c.summary = (c.precipIntensity < 1 ? "Light " : c.precipIntensity >= 4 ? "Heavy " : "") + type;
        } else if (c.windSpeed >= 40) {
            c.icon = "wind";
            c.summary = "Windy";
        } else if (c.humidity >= 0.55 && solarHour >= 4 && solarHour < 8) {
            c.icon = "fog";
            c.summary = "Foggy";
            c.visibility = 0.8;
        } else {
            c.icon = c.cloudCover >= 0.75 ? "cloudy"
                    : (c.cloudCover >= 0.35 ? "partly-cloudy-" : "clear-") + (isDay ? "day" : "night");
            c.summary = c.cloudCover >= 0.75 ? "Overcast" : c.cloudCover >= 0.35 ? "Partly Cloudy" : "Clear";
        }
        return c;
    }

    private static CurrentlyObject wettest(List<CurrentlyObject> hours) {
        CurrentlyObject wettest = hours.get(0);
        for (CurrentlyObject hour : hours) {
            if (hour.precipProbability > wettest.precipProbability) wettest = hour;
        }
        return wettest;
    }

    /** One local day: sun times from the solar declination, extremes and wettest hour of its 24 hours. */
    private static DailyObject.DailyDetailObject day(double lat, double lng, long day, int zone) {
        DailyObject.DailyDetailObject d = new DailyObject.DailyDetailObject();
        d.time = day * 86400 - zone * 3600L;
        double phi = Math.toRadians(lat), declination = declination(day);
        double cosHourAngle = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(declination))
                / (Math.cos(phi) * Math.cos(declination));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHourAngle)))) / 15 * 3600;
        double noon = day * 86400 + (12 - lng / 15) * 3600;
        d.sunriseTime = Math.round(noon - halfDay);
        d.sunsetTime = Math.round(noon + halfDay);
        List<CurrentlyObject> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) hours.add(at(lat, lng, d.time + h * 3600L, zone));
        CurrentlyObject high = hours.get(0), low = hours.get(0);
        for (CurrentlyObject hour : hours) {
            if (hour.temperature > high.temperature) high = hour;
            if (hour.temperature < low.temperature) low = hour;
        }
        d.temperatureHigh = high.temperature;
        d.apparentTemperatureHigh = high.apparentTemperature;
        d.temperatureHighTime = high.time;
        d.temperatureLow = low.temperature;
        d.apparentTemperatureLow = low.apparentTemperature;
        d.temperatureLowTime = low.time;
        CurrentlyObject wettest = wettest(hours), midday = at(lat, lng, Math.round(noon), zone);
        d.precipProbability = wettest.precipProbability;
        d.precipIntensity = wettest.precipIntensity;
        d.precipType = wettest.precipType;
        d.icon = wettest.precipType != null ? wettest.icon : midday.icon;
        String[] partOfDay = {" overnight.", " in the morning.", " in the afternoon.", " in the evening."};
        d.summary = wettest.precipType != null
                ? wettest.summary + partOfDay[(int) Math.floorMod(wettest.time + zone * 3600L, 86400) / 21600]
                : midday.summary + " throughout the day.";
        d.dewPoint = midday.dewPoint;
        d.humidity = midday.humidity;
        d.pressure = midday.pressure;
        d.windSpeed = midday.windSpeed;
        d.windBearing = midday.windBearing;
        d.visibility = midday.visibility;
        d.cloudCover = midday.cloudCover;
        d.ozone = midday.ozone;
        d.uvIndex = midday.uvIndex;
        // Lunar phase, 0 new and 0.5 full, counted from the new moon of 6 January 2000 18:14 UTC.
        double lunations = (noon - 947182440) / 86400 / 29.530588853;
        d.moonPhase = round(lunations - Math.floor(lunations));
        return d;
    }

    /** The city of the table within 50 km of the coordinates, else "Place lat,lng". */
    private static GeoInfo geocode(String[] request) {
        // Unlike OpenCage, which can return several real addresses, the answer is always one
        // result, named after the nearest of the sixteen table cities under 50 km: 52.50,13.45 is
        // about 4.05 km from Berlin and gets it, while 0,0 gets "Place 0.00,0.00".
        double lat = Double.parseDouble(request[0]), lng = Double.parseDouble(request[1]);
        Components components = new Components();
        components.city = String.format(Locale.US, "Place %.2f,%.2f", lat, lng);
        double nearest = 50;
        for (int i = 0; i < CITIES.length; i++) {
            double km = 111.2 * Math.hypot(lat - CITY_COORDINATES[i][0],
                    (lng - CITY_COORDINATES[i][1]) * Math.cos(Math.toRadians(lat)));
            if (km < nearest) {
                nearest = km;
                components.city = CITIES[i];
            }
        }
        Result result = new Result();
        result.components = components;
        result.formatted = components.city;
        result.geometry = new Geometry();
        result.geometry.lat = lat;
        result.geometry.lng = lng;
        GeoInfo geoInfo = new GeoInfo();
        geoInfo.results = Collections.singletonList(result);
        geoInfo.totalResults = 1;
        geoInfo.status = new Status();
        geoInfo.status.code = 200;
        geoInfo.status.message = "OK";
        return geoInfo;
    }

    private static String photoName(String query) {
        String name = query.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return name.isEmpty() ? "photo" : name;
    }

    private static UnsplashObject unsplash(String query, String host) {
        UnsplashObject unsplash = new UnsplashObject();
        unsplash.results = new ArrayList<>();
        // Always ten results with made-up photographers and no paging, for any query, each linking
        // to this server's /photos route.
        for (int n = 1; n <= 10; n++) {
            UnsplashObject.ImagesData image = unsplash.new ImagesData();
            image.urls = unsplash.new ImageUrls();
            image.urls.regular = host + "/photos/" + photoName(query) + "-" + n + ".png";
            image.user = unsplash.new UserData();
            image.user.username = photoName(query) + "_" + n;
            image.user.name = query + " Photographer " + n;
            unsplash.results.add(image);
        }
        return unsplash;
    }

    private static PixbayObject pixabay(String query, String host) {
        PixbayObject pixabay = new PixbayObject();
        pixabay.hits = new ArrayList<>();
        // Ten hits always, as in unsplash, with the large and web-format URLs naming the same
        // picture.
        for (int n = 1; n <= 10; n++) {
            PixbayObject.Hits hit = pixabay.new Hits();
            hit.webformatURL = host + "/photos/" + photoName(query) + "-" + n + ".png";
            hit.largeImageURL = hit.webformatURL;
            hit.user = photoName(query) + "_" + n;
            pixabay.hits.add(hit);
        }
        return pixabay;
    }

    /**
     * A landscape picture in a hue computed from the photo's query: a light muted sky over dark
     * muted ground, so that the app's palette finds a colour for light and dark themes. Hues of
     * 10-37 degrees, which the palette leaves out, are skipped.
     */
    private static byte[] png(String query) {
        // A flat 160 by 90 two-band image stands in for the photograph a real URL would return.
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        float hue = (40 + (query.hashCode() & 0xffff) % 320) / 360f;
        int sky = Color.HSBtoRGB(hue, 0.19f, 0.82f);
        int ground = Color.HSBtoRGB(hue, 0.46f, 0.34f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, y < image.getHeight() / 2 ? sky : ground);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
