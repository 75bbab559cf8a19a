/*
 * Robolectric tests that change a setting through the settings screen and check its effect
 * elsewhere. Effects checked include the forecast notification, the refresh reschedule, the main
 * screen's units, time format, row colours, photo and icons, the stored theme and the icon pack
 * dialog with its purchase path. StoreShadow stands in for the store client. It is reset before
 * each test, and offersProducts is switched on only where the purchase sheet must open. Most tests
 * open settings with openSettings, which stops the main screen, and later restart and resume it to
 * see the change. Each preference action is followed by idling the main looper so posted work
 * runs.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.preference;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.billing.StoreShadow;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.weltarix.weathernow_forecastradarseverealert.AppTestSupport.awaitWithClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each setting's effect, through the settings screen as the main screen's drawer opens it: the
 * forecast notification, the refresh interval, units and time format, row colours, the stock
 * picture, the theme and the icon packs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreShadow.class)
public class SettingsTest {
    private static final double LAT = 52.52, LNG = 13.40;
    /**
     * Id under which the tests look up the forecast notification.
     */
    private static final int FORECAST_NOTIFICATION = 1000;

    private Application app;
    private SharedPreferences preferences;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        // StoreShadow keeps static state, so it is reset to stop one test's store setup reaching
        // the next.
        StoreShadow.reset();
        app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void notificationSwitchRemovesAndPostsTheForecastNotification() throws Exception {
        ActivityController<MainActivity> main = AppTestSupport.startApp(LAT, LNG);
        // Settings are opened only once the startup notification exists, so the first toggle has
        // something to remove.
        awaitWithClock("the forecast notification", notificationShown());
        SettingsFragment settings = openSettings(main);

        // The first click turns the switch off and removes the notification; the second posts it
        // again.
        click(settings, "prefs_key_notification");
        assertFalse(preferences.getBoolean("prefs_key_notification", true));
        assertNull(notifications.getNotification(FORECAST_NOTIFICATION));
        click(settings, "prefs_key_notification");
        assertNotNull(notifications.getNotification(FORECAST_NOTIFICATION));
    }

    @Test
    public void syncTimeReschedulesTheRefreshWhichRunsAtOnce() throws Exception {
        SettingsFragment settings = openSettings(AppTestSupport.startApp(LAT, LNG));
        AppTestSupport.settle();
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();

        // choose picks the dialog item by the index of this entry value.
        choose(settings, "prefs_key_sync_time", "4");
        assertEquals("4", preferences.getString("prefs_key_sync_time", null));
        awaitWithClock("the refresh to post the forecast notification", notificationShown());
    }

    @Test
    public void unitAndTimeFormatShowOnTheMainScreen() throws Exception {
        ActivityController<MainActivity> main = AppTestSupport.startApp(LAT, LNG);
        final TextView temperature = main.get().findViewById(R.id.current_temp_tv);
        TextView time = main.get().findViewById(R.id.day_date_tv);
        final String celsius = temperature.getText().toString();
        // The time starts in 24-hour form: it ends in two digits, a colon and two digits, with no
        // AM or PM.
        assertTrue(time.getText().toString().matches(".*\\d\\d:\\d\\d"));

        SettingsFragment settings = openSettings(main);
        choose(settings, "prefs_key_temperature", "2");
        click(settings, "prefs_key_time");
        // Restarting and resuming the stopped main screen makes it read the changed settings.
        main.restart().resume();
        awaitWithClock("the temperature in Fahrenheit", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !temperature.getText().toString().equals(celsius);
            }
        });
        // Fahrenheit is C × 1.8 + 32; for example, 20 becomes 68. The tolerance of 1.5 allows for
        // both texts being whole degrees.
        assertEquals(degrees(celsius) * 1.8 + 32, degrees(temperature.getText().toString()), 1.5);
        // After the toggle, the time ends in AM or PM.
        assertTrue(time.getText().toString().matches(".*\\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void rowColoursShowOnReturnAndTheStockPictureIsHiddenAfterReopening() throws Exception {
        ActivityController<MainActivity> main = AppTestSupport.startApp(LAT, LNG);
        final String icon = AppTestSupport.forecast(LAT, LNG).daily.data.get(0).icon;
        final MainActivity before = main.get();
        // Polls until today's row is attached. Before that, today() returns a detached placeholder
        // whose parent is null.
        awaitWithClock("today's row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return today(before).getParent() != null;
            }
        });
        // Before the setting is turned on, the row has no plain colour background.
        assertFalse(today(before).getBackground() instanceof ColorDrawable);

        SettingsFragment settings = openSettings(main);
        // Both settings are toggled together. Row colours show on return, while the stock picture
        // stays visible until a new screen is started.
        click(settings, "prefs_key_colours");
        click(settings, "stock_image");
        main.restart().resume();
        final MainActivity shown = main.get();
        awaitWithClock("today's row in its weather's colour", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable background = today(shown).getBackground();
                return background instanceof ColorDrawable
                        && ((ColorDrawable) background).getColor() == Utils.getBackgroundColour(shown, icon);
            }
        });
        assertEquals(View.VISIBLE, shown.findViewById(R.id.weather_type_iv).getVisibility());

        // A full teardown and a fresh start are needed for the stock picture setting to apply.
        main.pause().stop().destroy();
        main = AppTestSupport.startApp(LAT, LNG);
        assertEquals(View.GONE, main.get().findViewById(R.id.weather_type_iv).getVisibility());
    }

    @Test
    public void themeCardsStoreTheThemeThatScreensOpenedAfterwardsUse() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        SettingsFragment fragment = fragment(settings);
        // The theme entry is the first preference that carries an intent.
        themeEntry(fragment.getPreferenceScreen()).performClick(fragment.getPreferenceScreen());
        ActivityController<ThemePreferenceActivity> themes = AppTestSupport.next(settings, ThemePreferenceActivity.class);

        int[] cards = {R.id.cardView1, R.id.cardView2, R.id.cardView4, R.id.cardView3};
        int[] styles = {R.style.AppTheme, R.style.AppTheme_Amoled, R.style.AppTheme_Dark, R.style.AppTheme_Light};
        // Cards are clicked from last to first. Card i stores 3000 + i, and screens opened
        // afterwards use styles[i]; for example, cardView4 (i = 2) stores 3002 and gives
        // AppTheme_Dark.
        for (int i = cards.length - 1; i >= 0; i--) {
            themes.get().findViewById(cards[i]).performClick();
            // Idling runs the work the click posts, including the preference write.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3000 + i, preferences.getInt("theme", 0));
            SettingsActivity opened = Robolectric.buildActivity(SettingsActivity.class,
                    new Intent(app, SettingsActivity.class)).setup().get();
            assertEquals(styles[i], (int) shadowOf(opened).callGetThemeResId());
        }
    }

    @Test
    public void iconPacksListFiveAndAPremiumPackWithoutPremiumAsksForThePurchase() throws Exception {
        SettingsFragment settings = openSettings(AppTestSupport.startApp(LAT, LNG));
        Dialog packs = openPacks(settings);
        // All five pack radios are shown, and only the first, the default pack, is checked.
        int[] radios = {R.id.radio_bt_d, R.id.radio_bt_cl, R.id.radio_bt_al, R.id.radio_bt_du, R.id.radio_bt_gr};
        for (int i = 0; i < radios.length; i++) {
            RadioButton radio = packs.findViewById(radios[i]);
            assertTrue(radio.isShown());
            assertEquals(i == 0, radio.isChecked());
        }

        // Without offersProducts, choosing the cl pack closes the dialog, shows the billing
        // connection error toast and leaves icon_pack at default.
        packs.findViewById(R.id.parent_layout_cl).performClick();
        assertFalse(packs.isShowing());
        assertEquals(app.getString(R.string.billing_connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals("default", preferences.getString("icon_pack", "default"));
    }

    @Test
    public void theSettingsSheetsDemoLetsAPremiumPackBeChosenAndTheIconsFollowIt() throws Exception {
        StoreShadow.offersProducts = true;
        ActivityController<MainActivity> main = AppTestSupport.startApp(LAT, LNG);
        String icon = AppTestSupport.forecast(LAT, LNG).daily.data.get(0).icon;
        Intent storePage = AppTestSupport.storeApp();
        final SettingsFragment settings = openSettings(main);

        // The purchase sheet appears asynchronously and is found by its fragment tag.
        openPacks(settings).findViewById(R.id.parent_layout_cl).performClick();
        awaitWithClock("the purchase sheet", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sheet(settings) != null && sheet(settings).isShowing();
            }
        });
        // This sheet button opens the store page and turns on demo_mode, but it does not change
        // the pack yet.
        sheet(settings).findViewById(R.id.package_four_bt).performClick();
        assertTrue(storePage.filterEquals(shadowOf(settings.getActivity()).getNextStartedActivity()));
        assertTrue(preferences.getBoolean("demo_mode", false));
        assertEquals("default", preferences.getString("icon_pack", "default"));

        // With demo_mode on, choosing the same pack again stores climacon.
        openPacks(settings).findViewById(R.id.parent_layout_cl).performClick();
        assertEquals("climacon", preferences.getString("icon_pack", null));
        main.restart().resume();
        final MainActivity shown = main.get();
        // The expected drawable name is built from today's icon. Dashes become underscores, "wind"
        // becomes "windy" and the suffix _cl is added; for example, "partly-cloudy-day" gives
        // ic_partly_cloudy_day_cl. An id of 0 would mean no such resource.
        final int climacon = app.getResources().getIdentifier(
                "ic_" + icon.replace('-', '_').replace("wind", "windy") + "_cl", "drawable", app.getPackageName());
        assertTrue(climacon != 0);
        awaitWithClock("today's icon from the climacon pack", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Drawable drawable = ((ImageView) today(shown).findViewById(R.id.weather_iv)).getDrawable();
                // Compares the resource the shown drawable was created from, not its pixels.
                return drawable != null && shadowOf(drawable).getCreatedFromResId() == climacon;
            }
        });
    }

    private Callable<Boolean> notificationShown() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notifications.getNotification(FORECAST_NOTIFICATION) != null;
            }
        };
    }

    /** Opens the settings from the drawer's button; the main screen stops behind them. */
    private static SettingsFragment openSettings(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.settings_iv).performClick();
        SettingsActivity settings = AppTestSupport.next(main.get(), SettingsActivity.class).get();
        // Pauses and stops the main screen as leaving it would, so the later restart().resume()
        // follows a valid lifecycle.
        main.pause().stop();
        return fragment(settings);
    }

    private static SettingsFragment fragment(SettingsActivity settings) {
        // The fragment sits in the content view and is held by the platform fragment manager, not
        // the support one.
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void click(SettingsFragment settings, String key) {
        settings.findPreference(key).performClick(settings.getPreferenceScreen());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a value from a list setting's dialog. */
    private static void choose(SettingsFragment settings, String key, String value) {
        ListPreference list = (ListPreference) settings.findPreference(key);
        list.performClick(settings.getPreferenceScreen());
        // Clicks the dialog item at the index of the given entry value.
        shadowOf((AlertDialog) list.getDialog()).clickOnItem(list.findIndexOfValue(value));
        // The click posts the dialog's dismissal to its window, which Robolectric never attaches.
        list.getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog openPacks(SettingsFragment settings) {
        // The icon_pack preference is the custom dialog preference, and its dialog exists after
        // the click.
        IconSetPreferenceDialog packs = (IconSetPreferenceDialog) settings.findPreference("icon_pack");
        packs.performClick(settings.getPreferenceScreen());
        return packs.getDialog();
    }

    private static Preference themeEntry(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            // Searches groups depth-first and returns the first preference that has an intent, or
            // null if none has one.
            if (preference instanceof PreferenceGroup && themeEntry((PreferenceGroup) preference) != null) {
                return themeEntry((PreferenceGroup) preference);
            }
            if (preference.getIntent() != null) {
                return preference;
            }
        }
        return null;
    }

    private static Dialog sheet(SettingsFragment settings) {
        DialogFragment sheet = (DialogFragment) ((SettingsActivity) settings.getActivity())
                .getSupportFragmentManager().findFragmentByTag("tag");
        return sheet == null ? null : sheet.getDialog();
    }

    /** Today's row of the main screen's week. */
    private static View today(MainActivity main) {
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(1);
        // When position 1 is not laid out, a new detached View stands in for the row. Callers can
        // then test its parent or background without a null check.
        return row == null ? new View(main) : row.itemView;
    }

    private static int degrees(String temperature) {
        // Strips the degree sign and surrounding spaces, so any other unit text would throw
        // NumberFormatException.
        return Integer.parseInt(temperature.replace("°", "").trim());
    }
}
