/*
 * Tests premium access and the demo by driving the app through the main screen's menu, the
 * snackbar that asks for a purchase, and the purchase sheet, a dialog fragment tagged "tag".
 * StoreShadow's static switches decide what the store offers and holds, and setUp resets them
 * before each test. The tests check the outcome in the default preferences, through the keys
 * purchased, purchased_item, demo_mode and demo_start_time, and through which activity was
 * started. Most waits use awaitWithClock, so snackbars, sheets and posted work advance while a
 * test polls.
 */
package com.weltarix.weathernow_forecastradarseverealert.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.weltarix.weathernow_forecastradarseverealert.AppTestSupport;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.radar.RadarActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.RemindersCrudActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Premium and demo through the main screen's menu and the purchase sheet: without a purchase, with
 * the products offered, the one-time 30-minute demo and a purchase held by the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreShadow.class)
public class PremiumTest {
    /**
     * The device location every test starts at, also typed in as the reminder's place.
     */
    private static final double LAT = 52.52, LNG = 13.40;
    /**
     * The snackbar text shown when a premium feature is asked for without access; awaitText
     * matches the full text exactly.
     */
    private static final String ASK = "Purchase the premium version.";
    /**
     * One minute in milliseconds, used to offset demo_start_time from System.currentTimeMillis().
     */
    private static final long MINUTE = 60 * 1000L;

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // StoreShadow keeps its state in static fields, which keep their values from one test to
        // the next unless cleared here.
        StoreShadow.reset();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void withoutPurchaseRadarAndRemindersAskForItAndTheStoreHasNothingToSell() throws Exception {
        MainActivity main = AppTestSupport.startApp(LAT, LNG).get();
        // Both items pass the same gate: the snackbar appears, and with no products offered its
        // Purchase button shows the connection error instead of opening the sheet.
        for (int item : new int[]{R.id.menu_radar, R.id.menu_reminders}) {
            shadowOf(main).clickMenuItem(item);
            awaitText(main, ASK);
            awaitText(main, "Purchase").performClick();
            awaitText(main, main.getString(R.string.billing_connection_error));
        }
        // Nothing was started, so neither Radar nor Reminders opened.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void offeredProductsFillTheSheetAndAChoiceStartsTheBillingFlow() throws Exception {
        StoreShadow.offersProducts = true;
        MainActivity main = AppTestSupport.startApp(LAT, LNG).get();
        Dialog sheet = openSheet(main);
        assertEquals("€2.99", text(sheet, R.id.price_package_one_tv));
        assertEquals("€4.99", text(sheet, R.id.price_package_two_tv));
        assertEquals("€9.99", text(sheet, R.id.price_package_three_tv));

        // Package three picks the full product, and flowSku records which product the billing flow
        // started with. The flow then ends with the cancel message, and purchased stays false.
        sheet.findViewById(R.id.package_three_bt).performClick();
        assertEquals("com.weltarix.weathernow_full", StoreShadow.flowSku);
        awaitText(main, "Purchase process cancelled.");
        assertFalse(preferences.getBoolean("purchased", false));
    }

    @Test
    public void theDemoOpensTheStorePageThenRadarAndRemindersForOneReminder() throws Exception {
        StoreShadow.offersProducts = true;
        MainActivity main = AppTestSupport.startApp(LAT, LNG).get();
        Intent storePage = AppTestSupport.storeApp();
        // Package four is the demo. storeApp is registered first so the store page intent
        // resolves. filterEquals compares action, data, type, class and categories, not extras.
        openSheet(main).findViewById(R.id.package_four_bt).performClick();
        assertTrue(storePage.filterEquals(shadowOf(main).getNextStartedActivity()));
        assertTrue(preferences.getBoolean("demo_mode", false));

        shadowOf(main).clickMenuItem(R.id.menu_radar);
        assertEquals(RadarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.menu_reminders);
        ActivityController<RemindersListActivity> shown = AppTestSupport.next(main, RemindersListActivity.class);
        RemindersListActivity list = shown.get();
        addReminder(list);
        // The list goes through pause, stop, restart and resume, as when it is shown again after
        // the edit screen closes. The saved reminder is then expected as its only row.
        shown.pause().stop().restart().resume();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        AppTestSupport.awaitWithClock("the reminder in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 1;
            }
        });
        // Earlier intents are cleared so the null check below sees only what the second add click
        // started.
        shadowOf(list).clearNextStartedActivities();
        addButton(list).performClick();
        awaitText(list, "You cannot add more than one in Demo.");
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theDemoEndsOutsideItsThirtyMinutesAndIsOfferedOnce() throws Exception {
        StoreShadow.offersProducts = true;
        ActivityController<MainActivity> main = AppTestSupport.startApp(LAT, LNG);
        openSheet(main.get()).findViewById(R.id.package_four_bt).performClick();
        assertTrue(preferences.getBoolean("demo_mode", false));

        // Twenty-nine minutes ago is still inside the 30-minute window, so after a restart Radar
        // opens.
        preferences.edit().putLong("demo_start_time", System.currentTimeMillis() - 29 * MINUTE).commit();
        main = restart(main);
        shadowOf(main.get()).clickMenuItem(R.id.menu_radar);
        assertEquals(RadarActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // Left open 35 minutes after the start, then with the clock set back before it: Radar asks
        // for the purchase.
        preferences.edit().putLong("demo_start_time", System.currentTimeMillis() - 35 * MINUTE).commit();
        shadowOf(main.get()).clickMenuItem(R.id.menu_radar);
        awaitText(main.get(), ASK);
        // demo_mode is written back because the expired check can clear it. A start one minute in
        // the future stands for a clock set back before the start.
        preferences.edit().putBoolean("demo_mode", true).putLong("demo_start_time", System.currentTimeMillis() + MINUTE).commit();
        main = restart(main);
        shadowOf(main.get()).clickMenuItem(R.id.menu_radar);
        awaitText(main.get(), ASK);
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // Exactly 30 minutes already counts as outside the window. The restart clears demo_mode,
        // the sheet opens without starting anything, and it hides the demo button while still
        // showing package one, so the demo is offered only once.
        preferences.edit().putBoolean("demo_mode", true).putLong("demo_start_time", System.currentTimeMillis() - 30 * MINUTE).commit();
        main = restart(main);
        assertFalse(preferences.getBoolean("demo_mode", false));
        Dialog sheet = openSheet(main.get());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals(View.GONE, sheet.findViewById(R.id.package_four_bt).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.package_one_bt).getVisibility());
    }

    @Test
    public void aPurchaseIsSavedOpensRadarAndRemindersAfterARestartAndGoesWithTheStoresList() throws Exception {
        // buy(1) gives the store a held purchase. Its product, checked below, is the one-year one,
        // and the app saves it while starting.
        StoreShadow.buy(1);
        ActivityController<MainActivity> main = AppTestSupport.startApp(LAT, LNG);
        AppTestSupport.awaitWithClock("the purchase to be saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return preferences.getBoolean("purchased", false);
            }
        });
        // Only containment is checked, so purchased_item may hold more than the product id.
        assertTrue(preferences.getString("purchased_item", "").contains("com.weltarix.weathernow_oneyear"));

        main = restart(main);
        shadowOf(main.get()).clickMenuItem(R.id.menu_radar);
        assertEquals(RadarActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main.get()).clickMenuItem(R.id.menu_reminders);
        assertEquals(RemindersListActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preferences.getBoolean("purchased", false));

        // With the store's list emptied, the next start clears both keys. Access follows the
        // store's list rather than the saved flag.
        StoreShadow.bought = null;
        main = restart(main);
        assertFalse(preferences.getBoolean("purchased", true));
        assertNull(preferences.getString("purchased_item", null));
        shadowOf(main.get()).clickMenuItem(R.id.menu_radar);
        awaitText(main.get(), ASK);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /** Asks for the premium version through the radar item and opens the sheet from the snackbar. */
    private static Dialog openSheet(final MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.menu_radar);
        awaitText(main, ASK);
        awaitText(main, "Purchase").performClick();
        AppTestSupport.awaitWithClock("the purchase sheet", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment can exist before its dialog is created or shown, so the wait lasts
                // until the dialog is showing.
                DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tag");
                return sheet != null && sheet.getDialog() != null && sheet.getDialog().isShowing();
            }
        });
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("tag")).getDialog();
    }

    /** Closes the main screen and starts the app again from its launcher. */
    private static ActivityController<MainActivity> restart(ActivityController<MainActivity> main) throws Exception {
        // The old screen is destroyed before startApp builds a fresh splash and main screen.
        // settle then lets the start's background work reach the main thread before the caller
        // checks anything.
        main.pause().stop().destroy();
        ActivityController<MainActivity> again = AppTestSupport.startApp(LAT, LNG);
        AppTestSupport.settle();
        return again;
    }

    /** Adds a reminder for Berlin tomorrow morning through the edit screen. */
    private static void addReminder(RemindersListActivity list) throws Exception {
        addButton(list).performClick();
        final RemindersCrudActivity crud = AppTestSupport.next(list, RemindersCrudActivity.class).get();
        // The place field opens the Places screen for a result. Its first three fields take name,
        // latitude and longitude, its fourth child confirms, and receiveResult hands the answer
        // back to the edit screen.
        crud.findViewById(R.id.places_autocomplete_edit_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(crud).getNextStartedActivityForResult();
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, started.intent).setup().get();
        ViewGroup fields = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        String[] place = {"Berlin", String.valueOf(LAT), String.valueOf(LNG)};
        for (int i = 0; i < place.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(place[i]);
        }
        fields.getChildAt(3).performClick();
        shadowOf(crud).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // The date is one day ahead of now, so the reminder lies in the future.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Both date fields open a DatePickerDialog. Idling after each confirm runs the click's
        // posted work before the next field is clicked.
        for (int field : new int[]{R.id.textInputLayout2, R.id.textInputLayout3}) {
            crud.findViewById(field).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the second date is confirmed, the latest dialog is a time picker, which sets 8:15.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 15);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The edit screen finishing is the sign that the reminder was saved and the screen closed.
        crud.findViewById(R.id.button).performClick();
        AppTestSupport.awaitWithClock("the reminder to be saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return crud.isFinishing();
            }
        });
    }

    private static View addButton(RemindersListActivity list) {
        ArrayList<View> add = new ArrayList<>();
        // The add button is found by its content description, not by id; get(0) throws if no such
        // view exists.
        list.getWindow().getDecorView().findViewsWithText(add, "Add reminder", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return add.get(0);
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the id is missing from the dialog or is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Waits, with the clock running so that snackbars and sheets come and go, for a shown text. */
    private static View awaitText(final Activity activity, final String text) throws Exception {
        // A one-slot array lets the anonymous Callable hand back the view, since it can only
        // capture effectively final locals.
        final View[] found = new View[1];
        AppTestSupport.awaitWithClock("\"" + text + "\" to show", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ArrayList<View> views = new ArrayList<>();
                // findViewsWithText matches substrings and ignores case, so the loop keeps only a
                // shown view whose whole text is exactly equal. With this flag only TextViews
                // match, which makes the cast hold.
                activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
                for (View view : views) {
                    if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                        found[0] = view;
                        return true;
                    }
                }
                return false;
            }
        });
        // awaitWithClock fails the test on timeout, so this is non-null whenever the method
        // returns.
        return found[0];
    }
}
