package com.weltarix.weathernow_forecastradarseverealert;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.weltarix.weathernow_forecastradarseverealert.di.AppComponent;
import com.weltarix.weathernow_forecastradarseverealert.di.AppModule;
import com.weltarix.weathernow_forecastradarseverealert.di.DaggerAppComponent;
import com.weltarix.weathernow_forecastradarseverealert.di.retrofit.ApiModule;
import com.weltarix.weathernow_forecastradarseverealert.di.room.RoomModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Application class of the app; sets up the Dagger component and the app-wide libraries.
 */
public class ReferenceApp extends MultiDexApplication implements HasActivityInjector {

    /**
     * Injector for activities, filled in by Dagger.
     */
    @Inject
    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    /**
     * Assigned in onCreate, so getDaggerAppComponent returns null before that runs.
     */
    private AppComponent daggerAppComponent;

    /**
     * Return an {@link AndroidInjector} of {@link Activity}s.
     *
     * @return the injected activity injector
     */
    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns whatever the members injector last assigned, or null if injection has not run.
        return dispatchingAndroidInjector;
    }
    
    public AppComponent getDaggerAppComponent() {
        return daggerAppComponent;
    }

    /**
     * Initializes logging, the ads SDK, the Dagger component, crash reporting and Firebase.
     */
    @Override
    public void onCreate() {

        super.onCreate();

        //Plant debug logging
        Timber.plant(new Timber.DebugTree());

        // The ads SDK is initialized before the Dagger component is built.
        AudienceNetworkAds.initialize(this);
        AudienceNetworkAds.isInAdsProcess(this);


        // Modules are created fresh on each onCreate, and AppModule receives this application
        // instance.
        daggerAppComponent = DaggerAppComponent.builder().
                appModule(new AppModule(this)).
                roomModule(new RoomModule()).apiModule(new ApiModule()).build();


        // Registers the given device hash with the ads SDK as a test device.
        AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");
        Fabric.with(this, new Crashlytics());

        // Analytics and performance collection are both enabled explicitly on every start.
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);


    }
}
