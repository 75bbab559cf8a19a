/*
 * Robolectric tests of the main screen's locations drawer. They drive the running app and check it
 * against the app's Room database, which the test opens itself under the same file name. Each test
 * starts the app at a device position and adds or inserts places. It then waits with await until
 * drawer rows, screen texts or database rows match. Rows are read by child index, so they must be
 * laid out before they are read. The database handle is opened lazily by database() and closed
 * after every test.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityMainBinding;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The locations drawer of the main screen: add, choose and remove places; the day rows of the chosen one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class LocationsDrawerTest {
    /**
     * Opened on first use by database() and closed in tearDown. It stays null in a test that never
     * reads the database.
     */
    private WeatherDatabase database;

    @After
    public void tearDown() {
        // Guarded because a test that only touches views never opens the database.
        if (database != null) database.close();
    }

    @Test
    public void addChooseAndRemovePlaces() throws Exception {
        // The drawer's first row names the device location at these coordinates Berlin, as
        // awaitDrawer expects below.
        final MainActivity main = AppTestSupport.startApp(52.52, 13.40).get();
        AppTestSupport.addPlace(main, "Cairo", 30.04, 31.24);
        AppTestSupport.addPlace(main, "Singapore", 1.35, 103.82);
        final RecyclerView drawer = main.findViewById(R.id.drawer_recycler_view);
        // Added places reach the drawer asynchronously, so the test polls for them. The device row
        // must come first; the places may come in any order.
        awaitDrawer(drawer, "Berlin", "Cairo", "Singapore");
        // Child 0 is the device location, which has no options menu. Saved places do have one.
        assertEquals(View.GONE, drawer.getChildAt(0).findViewById(R.id.textViewOptions).getVisibility());
        assertEquals(View.VISIBLE, row(drawer, "Cairo").findViewById(R.id.textViewOptions).getVisibility());

        // Choose Cairo: its name, weather, days and photo.
        final LocationEntity cairo = location("Cairo");
        // blockingFirst takes the first emission, Cairo's stored days. These are compared with the
        // day list shown after the switch.
        final List<DailyWeatherEntity> cairoDays = database().getDailyWeatherDao().getDailyWeather(cairo.locationId).blockingFirst();
        final String cairoPhoto = database().getWeatherImageDao().getWeatherImage(cairo.locationId).blockingFirst().imageUrl;
        // The drawer row's temperature is read before the click, as the value the main screen must
        // show for Cairo.
        final String cairoTemperature = text(row(drawer, "Cairo"), R.id.textView);
        row(drawer, "Cairo").performClick();
        final RecyclerView days = main.findViewById(R.id.recycler_view);
        // The day list has the days plus a header and a footer, hence size + 2: eight days give 10
        // items. Child 0 is the header and child 1 is today, so child 2 shows cairoDays index 1.
        await("Cairo on the main screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The binding is fetched from the root layout so the test can read the image data
                // bound to the screen and compare its url with Cairo's stored photo.
                ActivityMainBinding binding = DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout));
                return "Cairo".equals(text(main, R.id.location_name_tv)) && cairoTemperature.equals(text(main, R.id.current_temp_tv))
                        && days.getAdapter().getItemCount() == cairoDays.size() + 2
                        && cairoDays.get(1).dailyDetail.summary.equals(text(days.getChildAt(2), R.id.description_tv))
                        && binding.getWeatherImageData() != null && cairoPhoto.equals(binding.getWeatherImageData().url);
            }
        });

        // Remove Singapore through its row menu.
        final int singapore = location("Singapore").locationId;
        row(drawer, "Singapore").findViewById(R.id.textViewOptions).performClick();
        // The row menu opens in a popup window. Its content is searched for the ListView of menu
        // items, and clicking item 0 removes the place.
        ListView menu = findListView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        awaitDrawer(drawer, "Berlin", "Cairo");
        assertNull(location("Singapore"));
        // Removal also deletes the place's current weather row, not only its location.
        assertNull(database().getCurrentWeatherDao().getCurrentWeatherEntity(singapore));

        // Today's row opens Cairo's hours, another day's row opens that day of Cairo.
        days.getChildAt(1).performClick();
        Intent hourly = shadowOf(main).getNextStartedActivity();
        assertEquals(HourlyWeatherActivity.class.getName(), hourly.getComponent().getClassName());
        assertEquals(cairo.locationId, hourly.getIntExtra("location_id", -1));
        // Child 3 is the third day, cairoDays index 2. It opens the day detail with Cairo's
        // coordinates and that day's time.
        days.getChildAt(3).performClick();
        Intent day = shadowOf(main).getNextStartedActivity();
        assertEquals(FutureWeatherDetailActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(30.04, day.getDoubleExtra("latitude", 0), 0);
        assertEquals(31.24, day.getDoubleExtra("longitude", 0), 0);
        assertEquals(cairoDays.get(2).dailyDetail.time, day.getLongExtra("time", 0));

        // The device location's row, bound again for a saved place as a scrolled drawer reuses it, shows the options.
        RecyclerView.ViewHolder deviceRow = drawer.getChildViewHolder(drawer.getChildAt(0));
        // Binding position 1 (a saved place) into the device row's holder must show the options,
        // and binding position 0 again must hide them. Visibility therefore has to be set on every
        // bind, not just the first.
        drawer.getAdapter().bindViewHolder(deviceRow, 1);
        assertEquals(View.VISIBLE, deviceRow.itemView.findViewById(R.id.textViewOptions).getVisibility());
        drawer.getAdapter().bindViewHolder(deviceRow, 0);
        assertEquals(View.GONE, deviceRow.itemView.findViewById(R.id.textViewOptions).getVisibility());

        // A tap on a row while the drawer takes new rows, before they are laid out, is ignored.
        MainActivityViewModel model = ViewModelProviders.of(main).get(MainActivityViewModel.class);
        // Setting the same list again hands the drawer new rows. The click that follows, made
        // before any layout, must leave Cairo on the screen instead of switching to the device
        // location.
        model.getLiveDrawerData().setValue(model.getLiveDrawerData().getValue());
        drawer.getChildAt(0).performClick();
        assertEquals("Cairo", text(main, R.id.location_name_tv));
    }

    @Test
    public void placesAreSavedAsNotCurrentAndTheDeviceLocationIsKept() throws Exception {
        MainActivity main = AppTestSupport.startApp(52.52, 13.40).get();
        AppTestSupport.addPlace(main, "Home Town", 48.14, 11.58);
        awaitDrawer((RecyclerView) main.findViewById(R.id.drawer_recycler_view), "Berlin", "Home Town");
        LocationEntity place = location("Home Town");
        // A place added from the screen has isCurrent and isReminderEntity both 0 and keeps the
        // entered coordinates.
        assertEquals(Arrays.asList(0, 0, 48.14, 11.58), Arrays.asList(place.isCurrent, place.isReminderEntity, place.latitude, place.longitude));
        LocationEntity device = database().getLocationDao().getCurrentLocationNonBlocking();
        // The device location is the row with id 1 and isCurrent 1.
        assertEquals(Arrays.asList(1, 1, 0, "Berlin"), Arrays.asList(device.locationId, device.isCurrent, device.isReminderEntity, device.locationName));

        // The same menu argument is sent for id 1, the device location, and for the added place.
        // Only the place goes; Berlin is checked to remain.
        main.onMenuItemClick(1, 200);
        main.onMenuItemClick(place.locationId, 200);
        await("the place removed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return location("Home Town") == null;
            }
        });
        assertNotNull(location("Berlin"));
    }

    @Test
    public void openingTheDrawerRefreshesEveryPlaceAndSettingsOpen() throws Exception {
        final MainActivity main = AppTestSupport.startApp(52.52, 13.40).get();
        LocationEntity place = new LocationEntity();
        place.locationName = "London";
        place.latitude = 51.51;
        place.longitude = -0.13;
        // Inserted straight into the database, so London has no current weather row until the
        // drawer's refresh fetches one.
        final int london = (int) database().getLocationDao().insertLocation(place);
        CurrentWeatherEntity device = database().getCurrentWeatherDao().getCurrentWeatherEntity(1);
        // Ages the device row's last update by 600000 ms (ten minutes), so a refresh has to write
        // a newer time.
        device.lastUpdateTime -= 600000;
        database().getCurrentWeatherDao().updateCurrentWeather(device);
        // A refreshed row has a lastUpdateTime at or after this instant.
        final long before = System.currentTimeMillis();

        // As a swipe opens it: the animated open of the home button settles only while the screen draws.
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START, false);
        await("every place refreshed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                CurrentWeatherEntity first = database().getCurrentWeatherDao().getCurrentWeatherEntity(1);
                CurrentWeatherEntity second = database().getCurrentWeatherDao().getCurrentWeatherEntity(london);
                // Both conditions must hold: the device row's time has moved past before, and
                // London has gained a weather row at all.
                return first.lastUpdateTime >= before && second != null;
            }
        });

        main.findViewById(R.id.settings_iv).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits until the drawer lists the device location and then the given places, in any order. */
    private static void awaitDrawer(final RecyclerView drawer, final String device, final String... places) throws Exception {
        await("the drawer to list " + device + " and " + Arrays.toString(places), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<>();
                // Only laid-out children are read, so a row scrolled off screen would not count.
                for (int i = 0; i < drawer.getChildCount(); i++) {
                    shown.add(text(drawer.getChildAt(i), R.id.location_tv));
                }
                // The exact count rejects extra rows, which containsAll alone would accept.
                return shown.size() == places.length + 1 && shown.get(0).equals(device)
                        && shown.containsAll(Arrays.asList(places));
            }
        });
    }

    /**
     * Returns the first laid-out row whose location_tv matches the name. If none matches, the test
     * fails with an AssertionError.
     */
    private static View row(RecyclerView drawer, String name) {
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (text(drawer.getChildAt(i), R.id.location_tv).equals(name)) return drawer.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Depth-first search of the view tree. Returns the first ListView found, or null if there is
     * none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findListView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The app's database file, opened as RoomModule opens it. */
    private WeatherDatabase database() {
        // allowMainThreadQueries lets the test query synchronously on its own thread. The file
        // name must equal the app's so both read the same rows.
        if (database == null) {
            database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), WeatherDatabase.class, "weather_database")
                    .allowMainThreadQueries().build();
        }
        return database;
    }

    private LocationEntity location(String name) {
        // Every call reads all locations afresh, so the result reflects removals. It returns null
        // when no name matches.
        for (LocationEntity entity : database().getLocationDao().getAllLocations().blockingGet()) {
            if (name.equals(entity.locationName)) return entity;
        }
        return null;
    }
}
