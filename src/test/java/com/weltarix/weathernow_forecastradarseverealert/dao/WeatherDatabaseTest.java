/*
 * Checks the Room schema on an in-memory WeatherDatabase that is built before each test and closed
 * after it. The helpers insert one row each and hand back the generated id (the image helper
 * returns nothing), so a test can use those ids as foreign keys in later rows. The tests cover
 * three things: moving the current location in place, the joined location-with-temperature queries
 * with their order and filters, and a reminder's link to its current-weather row, which goes when
 * its location is deleted.
 */
package com.weltarix.weathernow_forecastradarseverealert.dao;

import android.arch.persistence.room.Room;
import android.database.sqlite.SQLiteConstraintException;

import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.ReminderEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.room.WeatherDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The Room database as RoomModule builds it: the queries and foreign keys the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDatabaseTest {
    /**
     * Rebuilt for every test, so no rows carry over from one test to the next.
     */
    private WeatherDatabase database;

    @Before
    public void setUp() {
        // An in-memory database leaves no file behind, and allowMainThreadQueries lets the DAO
        // calls and blockingGet run directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WeatherDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Closing it discards every row of the in-memory database.
        database.close();
    }

    /**
     * isCurrent and isReminder are 0/1 flags as the entity stores them; the insert's row id is
     * cast to int so it can be used as a locationId.
     */
    private int location(String name, int isCurrent, int isReminder) {
        LocationEntity entity = new LocationEntity();
        entity.locationName = name;
        entity.isCurrent = isCurrent;
        entity.isReminderEntity = isReminder;
        return (int) database.getLocationDao().insertLocation(entity);
    }

    /**
     * Fills the entity from a CurrentlyObject through entity.set and returns the new row id, which
     * a reminder can then use as its currentWeatherId.
     */
    private int currentWeather(int locationId, double temperature) {
        CurrentWeatherEntity entity = new CurrentWeatherEntity();
        entity.locationId = locationId;
        CurrentlyObject currently = new CurrentlyObject();
        currently.temperature = temperature;
        currently.summary = "Clear";
        currently.icon = "clear-day";
        entity.set(currently);
        return (int) database.getCurrentWeatherDao().insertCurrentWeather(entity);
    }

    private void image(int locationId) {
        WeatherImageEntity entity = new WeatherImageEntity();
        entity.locationId = locationId;
        entity.imageUrl = "http://localhost/" + locationId + ".png";
        database.getWeatherImageDao().insertWeatherImage(entity);
    }

    @Test
    public void currentLocationIsUpdatedInPlace() {
        // There is no current location yet, so the lookup yields null instead of a row.
        assertNull(database.getLocationDao().getCurrentLocationNonBlocking());
        location("Paris", 0, 0);
        int current = location("Berlin", 1, 0);

        // Only Berlin has isCurrent 1, so exactly one row changes; it keeps its id and takes the
        // new name and coordinates.
        long updated = database.getLocationDao().updateCurrentLocation(48.1, 11.6, "Munich");

        assertEquals(1, updated);
        LocationEntity entity = database.getLocationDao().getCurrentLocation().blockingGet();
        assertEquals(current, entity.locationId);
        assertEquals("Munich", entity.locationName);
    }

    @Test
    public void locationsWithTempListCurrentFirstAndSkipReminderPlaces() {
        int paris = location("Paris", 0, 0);
        int berlin = location("Berlin", 1, 0);
        int reminderPlace = location("Rome", 0, 1);
        int noImage = location("Oslo", 0, 0);
        // Each temperature is the id times 1.5 (id 2 gives 3.0), so a row's temperature shows
        // which location it came from.
        for (int id : new int[]{paris, berlin, reminderPlace, noImage}) currentWeather(id, id * 1.5);
        image(paris);
        image(berlin);
        image(reminderPlace);

        // Two rows are expected: Rome is left out as a reminder place and Oslo because it has no
        // image, and the current location Berlin comes first.
        List<LocationDao.LocationWithTemp> rows = database.getLocationDao().getLocationsWithCurrentTemp().blockingFirst();

        assertEquals(2, rows.size());
        assertEquals("Berlin", rows.get(0).locationName);
        assertEquals(1, rows.get(0).isCurrent);
        // currentTemperature is a string, so it is parsed and then compared exactly, with a delta
        // of 0.
        assertEquals(berlin * 1.5, Double.parseDouble(rows.get(0).currentTemperature), 0);
        assertEquals("Paris", rows.get(1).locationName);
        assertEquals("http://localhost/" + paris + ".png", rows.get(1).imageUrl);

        // One location's row is that location's, not the first stored one's.
        LocationDao.LocationWithTemp one = database.getLocationDao().getLocationWithCurrentTemp(berlin).blockingFirst();
        assertEquals("Berlin", one.locationName);
        assertEquals(berlin * 1.5, Double.parseDouble(one.currentTemperature), 0);
    }

    @Test
    public void reminderNeedsItsWeatherAndGoesWithIt() {
        int place = location("Rome", 0, 1);
        ReminderEntity reminder = new ReminderEntity();
        reminder.locationId = place;
        // No current-weather row has id 999, so the foreign key check has to reject this insert.
        reminder.currentWeatherId = 999;
        try {
            database.getReminderDao().insertReminder(reminder);
            fail("a reminder without its current-weather row was stored");
        } catch (SQLiteConstraintException expected) {
        }

        // The same entity is inserted again, this time pointing at a current-weather row that
        // exists, so the insert succeeds.
        reminder.currentWeatherId = currentWeather(place, 20);
        database.getReminderDao().insertReminder(reminder);
        assertEquals(1, database.getReminderDao().getAllRemindersWithLocations().blockingGet().size());

        // Deleting the location must also remove its reminder and its current-weather row, as the
        // next two asserts check.
        database.getLocationDao().deleteLocation(place);
        assertTrue(database.getReminderDao().getAllReminders().blockingGet().isEmpty());
        assertNull(database.getCurrentWeatherDao().getCurrentWeatherEntity(place));
    }
}
