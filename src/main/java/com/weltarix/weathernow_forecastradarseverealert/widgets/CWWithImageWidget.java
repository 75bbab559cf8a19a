/*
 * Fills each instance of a home-screen widget with the current weather, the location name and a
 * weather picture from a URL, all for the location saved for that instance. On each update the
 * provider first injects its repository and formatter. Then, for every widget id, it builds one
 * RemoteViews with a tap action and subscribes to three repository streams, reading on the io
 * scheduler and applying results on the main thread. Each callback writes its own views into that
 * shared RemoteViews and pushes all of it. All subscriptions sit in one CompositeDisposable, which
 * is cleared on deletion or when the widget is disabled.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.models.room.CurrentWeatherEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.models.room.WeatherImageEntity;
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

public class CWWithImageWidget extends AppWidgetProvider {

    /**
     * Set by doInjection in onUpdate, not at construction, so it stays null until the first update
     * runs.
     */
    @Inject
    Repository repository;

    @Inject
    ConverterAndFormatter formatter;

    /**
     * Holds the subscriptions of every instance updated by this provider object, so one clear
     * disposes them together.
     */
    private CompositeDisposable disposable;
    /**
     * Recreated on each onUpdate with that call's context and shared by every icon callback of
     * that update.
     */
    private IconManager iconManager;

    /**
     * The container is made here so that onDeleted or onDisabled can clear it even if onUpdate
     * never ran.
     */
    public CWWithImageWidget(){
        disposable = new CompositeDisposable();
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // clear disposes each held subscription but leaves the container open for later additions,
        // unlike dispose.
        disposable.clear();
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // When the last instance goes, the same clear stops any stream that is still pushing
        // views.
        disposable.clear();
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        ReferenceApp referenceApp = (ReferenceApp) context.getApplicationContext();
        // Injection must come before the loop, because every subscription below reads repository
        // and formatter.
        referenceApp.getDaggerAppComponent().doInjection(this);

        final int N = appWidgetIds.length;
        iconManager = new IconManager(context);

        for (int i = 0; i < N; i++) {
            final int appWidgetId = appWidgetIds[i];
            // Each widget id maps to its own saved location id, so several instances can show
            // different places.
            int locationId = Utils.getWidgetLocationId(context, appWidgetId);
            // Every instance gets an intent to SplashScreenActivity with request code 0 and no
            // flags; because the intent and code are equal, the system returns the same
            // PendingIntent for each.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, SplashScreenActivity.class), 0);
            // One RemoteViews per instance is captured by all three callbacks below, so their
            // changes build up one combined state whatever order they arrive in.
            final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.c_w_image_widget);
            views.setOnClickPendingIntent(R.id.root_ly, pendingIntent);

            // current weather
            disposable.add(
                    repository.getCurrentWeather(locationId,false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CurrentWeatherEntity>() {
                                @Override
                                public void accept(CurrentWeatherEntity currentWeatherEntity) throws Exception {
                                    // A null entity skips the push and leaves the widget showing
                                    // its earlier content.
                                    if(currentWeatherEntity!=null){
                                        views.setTextViewText(R.id.weather_condition_tv, currentWeatherEntity.currentWeather.summary);
                                        views.setTextViewText(R.id.temp_tv, formatter.temperature(currentWeatherEntity.currentWeather.temperature));
                                        views.setImageViewBitmap(R.id.weather_condition_iv, iconManager.getIconBitmap(currentWeatherEntity.currentWeather.icon));
                                        // Pushes the whole RemoteViews, so the location or picture
                                        // already set by callbacks that ran earlier is sent again
                                        // with it.
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );

            // location
            disposable.add(
                    repository.getLocationForId(locationId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<LocationEntity>() {
                                @Override
                                public void accept(LocationEntity locationEntity) throws Exception {
                                    // With no stored location the name text is left unchanged.
                                    if(locationEntity!=null){
                                        views.setTextViewText(R.id.location_tv, locationEntity.locationName);
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );

            // weather image
            disposable.add(
                    repository.getWeatherImage(locationId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<WeatherImageEntity>() {
                                @Override
                                public void accept(WeatherImageEntity imageEntity) throws Exception {
                                    // Without an image entity no load starts and the picture view
                                    // keeps its last bitmap.
                                    if(imageEntity!=null){

                                        // The AppWidgetTarget updates only appWidgetId when the
                                        // bitmap is ready, so other instances keep their views.
                                        AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context,R.id.weather_image_iv,views,appWidgetId){
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                super.onResourceReady(resource, transition);
                                            }
                                        };

                                        // DiskCacheStrategy.ALL keeps both the downloaded data and
                                        // the decoded result on disk, so later updates can load
                                        // the picture again from the cache.
                                        RequestOptions cacheOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                                        RequestManager requestManager = Glide.with(context);
                                        // Set as the manager's default options, this caching
                                        // applies to the request below together with its own size
                                        // options.
                                        requestManager.setDefaultRequestOptions(cacheOption);

                                        // The bitmap is decoded for an 800 by 600 target, which
                                        // bounds the pixel data sent through RemoteViews.
                                        RequestOptions requestOptions = new RequestOptions().override(800, 600);
                                        // Loading is asynchronous: the target sets
                                        // weather_image_iv and pushes the views once the bitmap is
                                        // ready.
                                        requestManager
                                                .asBitmap()
                                                .load(imageEntity.imageUrl)
                                                .apply(requestOptions)
                                                .into(appWidgetTarget);

                                        // Pushes at once, before the picture arrives, so text that
                                        // is already set shows even if the load is slow or fails.
                                        appWidgetManager.updateAppWidget(appWidgetId, views);
                                    }
                                }
                            }, Utils.LOG_ERROR)
            );

        }
    }


}
