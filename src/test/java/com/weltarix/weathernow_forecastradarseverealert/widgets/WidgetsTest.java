/*
 * Drives five AppWidgetProvider classes through Robolectric's ShadowAppWidgetManager and checks
 * them against the rows the app's Repository stores. setUp starts the test server, injects a
 * WidgetCurrentMin to reach the repository and formatter, and saves Berlin; the tests expect ids
 * in save order, so Berlin is 1 and a later Cairo is 2. add creates a widget, waits for its
 * weather, taps it and returns its view. The assert helpers compare that view with the stored
 * current and daily weather, formatted by the injected formatter. The last test opens the
 * configuration activity that the provider's metadata names and checks the update it sends.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.CurrentlyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.DailyObject;
import com.weltarix.weathernow_forecastradarseverealert.models.room.DailyWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The five home-screen widgets show the stored weather of their location; the configuration screen picks it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Application app;
    /**
     * Never added as a widget; the Dagger component fills its repository and formatter for the
     * helpers.
     */
    private WidgetCurrentMin injected;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        // Started before the saves below, because the save helper waits for each location's
        // weather and photo to appear.
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        injected = new WidgetCurrentMin();
        ((ReferenceApp) app).getDaggerAppComponent().doInjection(injected);
        // Location 1, the one a widget shows until one is chosen for it.
        saveLocation("Berlin", 52.52, 13.40, 1);
    }

    @Test
    public void imageWidget() throws Exception {
        // Another widget (id 2) shows Cairo; this one keeps the location stored for its own id.
        saveLocation("Cairo", 30.04, 31.24, 2);
        Utils.saveWidgetLocationId(2, app, 2);
        View widget = add(CWWithImageWidget.class, R.layout.c_w_image_widget);
        assertCurrentWeather(widget, current(1), "");
        assertEquals("Berlin", text(widget, R.id.location_tv));
        // Glide's target hands the photo to this widget.
        int widgetId = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, CWWithImageWidget.class))[0];
        // add waits only for the texts, so the photo is waited for separately.
        AppTestSupport.await("the location's photo",
                () -> ((ImageView) widgets.getViewFor(widgetId).findViewById(R.id.weather_image_iv)).getDrawable() != null);
    }

    @Test
    public void transparentSingleLineWidget() throws Exception {
        assertSingleLine(add(SLTransparentCWWidget.class, R.layout.sl_transparent_cw_widget), 1, "Berlin");
    }

    @Test
    public void singleLineWidget() throws Exception {
        assertSingleLine(add(SingleLineCurrentWeatherWidget.class, R.layout.single_line_current_weather_widget), 1, "Berlin");
    }

    @Test
    public void currentMinWidget() throws Exception {
        assertMin(add(WidgetCurrentMin.class, R.layout.widget_current_min));
    }

    @Test
    public void singleLineMinWidget() throws Exception {
        assertMin(add(WidgetSingleLineMin.class, R.layout.widget_single_min));
    }

    @Test
    public void configurationScreenChoosesTheLocation() throws Exception {
        saveLocation("Cairo", 30.04, 31.24, 2);
        // createWidget binds the widget without opening its configuration screen, so the test
        // builds that screen itself below.
        int widgetId = widgets.createWidget(SLTransparentCWWidget.class, R.layout.sl_transparent_cw_widget);

        // The launcher opens the screen that the widget's provider info names as its configuration.
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(new ComponentName(app, SLTransparentCWWidget.class), PackageManager.GET_META_DATA);
        XmlResourceParser info = receiver.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (info.getName() == null || !info.getName().equals("appwidget-provider")) info.next();
        // The configure attribute holds the activity's class name, and the extra tells the screen
        // which widget it configures.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(app, info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetConfigurationActivity screen = Robolectric.buildActivity(WidgetConfigurationActivity.class, configure).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // The rows are not there right after setup, so the count is awaited.
        AppTestSupport.await("the saved locations", () -> rows.getAdapter().getItemCount() > 0);
        // A RecyclerView creates child views only when laid out, so getChildAt returns null
        // without measure and layout; 1080 by 1920 leaves room for both rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Exactly the two saved locations, listed in save order.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Berlin", text(rows.getChildAt(0), R.id.location_tv));
        assertEquals("Cairo", text(rows.getChildAt(1), R.id.location_tv));

        // The system hands the screen's update to SLTransparentCWWidget alone, Robolectric to each
        // receiver whose filter has the action: the other providers leave first.
        for (ShadowApplication.Wrapper registered : new ArrayList<>(shadowOf(app).getRegisteredReceivers())) {
            if (registered.broadcastReceiver instanceof AppWidgetProvider && !(registered.broadcastReceiver instanceof SLTransparentCWWidget)) {
                app.unregisterReceiver(registered.broadcastReceiver);
            }
        }
        // Row 1 is Cairo.
        rows.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // An OK result that carries the widget's id is what a launcher needs before it keeps a
        // configured widget.
        assertEquals(widgetId, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The update that the screen sends redraws the widget with the chosen location.
        AppTestSupport.await("the chosen location", () -> "Cairo".equals(text(widgets.getViewFor(widgetId), R.id.location_name_tv)));
        AppTestSupport.settle();
        // 2 is Cairo's id from its place in the save order.
        assertSingleLine(widgets.getViewFor(widgetId), 2, "Cairo");
    }

    /**
     * locationId is not passed to the repository. It is the id the save is expected to get. The
     * wait ends only once that id is listed by getLocationsWithTemp and has daily weather, so a
     * wrong id never satisfies it.
     */
    private void saveLocation(String name, double latitude, double longitude, int locationId) throws Exception {
        injected.repository.saveLocation(app, latitude, longitude, name, 0, 0);
        // The saved locations list joins each location's current weather and photo.
        AppTestSupport.await(name + "'s weather and photo", () -> {
            for (LocationDao.LocationWithTemp saved : injected.repository.getLocationsWithTemp().blockingFirst()) {
                if (saved.locationId == locationId) return !today(locationId).isEmpty();
            }
            return false;
        });
    }

    private List<DailyWeatherEntity> today(int locationId) {
        // Runs the query on the io scheduler and blocks for the list, which stays empty until the
        // location's daily rows are saved.
        return injected.repository.getSingleDailyWeather(locationId).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Adds a widget as the launcher does, and returns its view once the stored weather shows. */
    private View add(Class<? extends AppWidgetProvider> provider, int layout) throws Exception {
        int widgetId = widgets.createWidget(provider, layout);
        // Both texts must be filled before the view is checked, so the assertions never read a
        // widget whose update has not reached both fields.
        AppTestSupport.await("the widget's weather", () -> text(widgets.getViewFor(widgetId), R.id.temp_tv).length() > 0
                && text(widgets.getViewFor(widgetId), R.id.weather_condition_tv).length() > 0);
        AppTestSupport.settle();
        // Fetched again after settle rather than reused from the wait, so the checks read the view
        // as it is now.
        View widget = widgets.getViewFor(widgetId);
        // A tap opens the app.
        widget.findViewById(R.id.root_ly).performClick();
        // getNextStartedActivity also removes the intent, so each tap check sees only the start it
        // caused.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return widget;
    }

    private void assertSingleLine(View widget, int locationId, String name) {
        CurrentlyObject current = current(locationId);
        // Single-line layouts put " - " after the temperature; the other layouts add nothing.
        assertCurrentWeather(widget, current, " - ");
        // The probability comes from the current conditions, so 0.45 shows as " Rain: 45%".
        assertEquals(" Rain: " + injected.formatter.percent(current.precipProbability), text(widget, R.id.precip_prob_tv));
        // High and low come from the location's first daily row and read as "high / low".
        DailyObject.DailyDetailObject today = today(locationId).get(0).dailyDetail;
        assertEquals(injected.formatter.temperature(today.temperatureHigh) + " / " + injected.formatter.temperature(today.temperatureLow),
                text(widget, R.id.hi_lo_temp_tv));
        assertEquals(name, text(widget, R.id.location_name_tv));
    }

    private void assertMin(View widget) {
        assertCurrentWeather(widget, current(1), "");
        assertEquals(injected.formatter.todaysDate(), text(widget, R.id.day_tv));
        assertEquals("Berlin", text(widget, R.id.location_name_tv));
    }

    private void assertCurrentWeather(View widget, CurrentlyObject current, String afterTemperature) {
        assertEquals(current.summary, text(widget, R.id.weather_condition_tv));
        assertEquals(injected.formatter.temperature(current.temperature) + afterTemperature, text(widget, R.id.temp_tv));
        // Only the presence of an icon is checked, not which icon.
        assertNotNull(((ImageView) widget.findViewById(R.id.weather_condition_iv)).getDrawable());
    }

    private CurrentlyObject current(int locationId) {
        // Takes the first value the stream emits and reads its current conditions.
        return injected.repository.getCurrentWeather(locationId, false).blockingFirst().currentWeather;
    }

    private static String text(View parent, int id) {
        // Casts the view found by id to TextView; an id missing from the layout makes findViewById
        // return null and the call throw.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
