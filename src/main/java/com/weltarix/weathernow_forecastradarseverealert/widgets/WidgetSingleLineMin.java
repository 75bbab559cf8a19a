/*
 * Keeps each placed instance of a single-line home-screen widget showing current weather, a date
 * and the name of the location saved for it. For every id passed to onUpdate it looks up the saved
 * location id and prepares a RemoteViews on widget_single_min whose root launches
 * SplashScreenActivity. It then starts two repository streams, each of which writes into those
 * views and pushes them through AppWidgetManager. Because both streams share one RemoteViews per
 * widget, the later push includes what the earlier one set. All subscriptions go into one
 * CompositeDisposable, which onDeleted and onDisabled clear.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.splash.SplashScreenActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WidgetSingleLineMin extends AppWidgetProvider {

    /**
     * Created anew on each onUpdate. The weather callback uses it to map the entity's icon to a
     * bitmap.
     */
    private IconManager iconManager;
    @Inject
    Repository repository;

    /**
     * Shared by all widget ids handled by this provider instance.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    ConverterAndFormatter formatter;


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        disposable.clear();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Called when the last instance is removed; clearing disposes every pending subscription.
        disposable.clear();
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ((ReferenceApp)context.getApplicationContext()).getDaggerAppComponent().doInjection(this);
        final int N = appWidgetIds.length;
        iconManager = new IconManager(context);
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int i=0; i<N; i++) {
            final int appWidgetId = appWidgetIds[i];
            // The location id comes from Utils.getWidgetLocationId for this widget id, which is
            // the value the configuration screen saves on a row tap.
            final int locId = Utils.getWidgetLocationId(context,appWidgetId);
            // Create an Intent to launch SplashScreenActivity
            Intent splashActivity = new Intent(context, SplashScreenActivity.class);
            // Every widget gets an identical intent with request code 0 and no flags, so they all
            // resolve to one shared PendingIntent.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context,0,splashActivity,0);
            // Get the layout for the App Widget and attach an on-click listener
            // to its root layout

            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_single_min);
            views.setOnClickPendingIntent(R.id.root_ly, pendingIntent);


            // The two streams below are independent. Either may finish first, and each triggers
            // its own updateAppWidget call.
            disposable.add(
                    repository.getCurrentWeather(locId,false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CurrentWeatherEntity>() {
                                @Override
                                public void accept(CurrentWeatherEntity currentWeatherEntity) throws Exception {
                                    if (currentWeatherEntity!= null) {
                                        // Temperature text comes from the injected formatter, and
                                        // the summary, icon and date are written in the same pass.
                                        String temperature = formatter.temperature(currentWeatherEntity.currentWeather.temperature);
                                        views.setTextViewText(R.id.weather_condition_tv, currentWeatherEntity.currentWeather.summary);
                                        views.setTextViewText(R.id.temp_tv, temperature);
                                        views.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeatherEntity.currentWeather.icon));
                                        String date = formatter.todaysDate();
                                        views.setTextViewText(R.id.day_tv,date);
                                        // Instruct the widget manager to update the widget
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );
            disposable.add(
                    repository.getLocationForId(locId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<LocationEntity>() {
                                @Override
                                public void accept(LocationEntity locationEntity) throws Exception {
                                    // Without a location entity, this callback pushes nothing and
                                    // the name is left untouched.
                                    if (locationEntity!= null){
                                        views.setTextViewText(R.id.location_name_tv,locationEntity.locationName);
                                        // Re-sends the whole views object, so weather fields set
                                        // earlier go out again with the name.
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );
        }
    }
}
