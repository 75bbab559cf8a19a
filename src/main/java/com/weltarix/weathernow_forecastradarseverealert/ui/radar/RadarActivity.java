/*
 * Shows a radar map for one saved location in a full-screen WebView, with a banner ad in its own
 * container. onCreate applies the stored theme, injects the repository, hides the system bars and
 * loads a local HTML page. Once that page has finished loading, it reads the location's
 * coordinates and passes them to the page's loadRadar JavaScript function. That subscription is
 * held in a CompositeDisposable, which onDestroy clears along with the banner ad.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.radar;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityRadarBinding;
import com.weltarix.weathernow_forecastradarseverealert.models.room.LocationEntity;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.AdManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RadarActivity extends AppCompatActivity {

    @Inject
    Repository repository;

    private AdManager adManager;
    /**
     * Holds the location subscription made in onPageFinished, so onDestroy can dispose it and the
     * callback cannot reach the WebView after the activity is gone.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Theme and injection both run before super.onCreate, so the theme applies to the layout
        // inflated below and repository is set before it is read.
        int theme=PreferenceManager.getDefaultSharedPreferences(this).getInt("theme",3000);
        setTheme(Utils.getTheme(theme));
        ((ReferenceApp)getApplication()).getDaggerAppComponent().doInjection(this);
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
// Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        final ActivityRadarBinding binding= DataBindingUtil.setContentView(this,R.layout.activity_radar);

        Bundle bundle=getIntent().getExtras();
        int locationId=bundle.getInt("location_id");
        // The first location for this id is read on the io scheduler, without blocking, once the
        // page-finished callback below subscribes.
        final Maybe<LocationEntity> location=repository.getLocationForId(locationId).firstElement()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The coordinates are pushed only from onPageFinished, because the page's loadRadar
        // function exists only after this asset has loaded.
        binding.radarView.loadUrl("file:///android_asset/windy.html");
        // JavaScript must be on both for the asset page itself and for the javascript: URL call in
        // the callback.
        binding.radarView.getSettings().setJavaScriptEnabled(true);
        binding.radarView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                disposable.add(location.subscribe(new Consumer<LocationEntity>() {
                    @Override
                    public void accept(LocationEntity entity) throws Exception {
                        // For example, latitude 51.5 and longitude -0.12 become
                        // javascript:loadRadar('51.5','-0.12'), so the page receives both values
                        // as quoted strings.
                        binding.radarView.loadUrl("javascript:loadRadar('"+entity.latitude+"','"+entity.longitude+"')");
                    }
                }));
            }
        });
       adManager=new AdManager(this);
        adManager.loadBannerAd(binding.bannerContainer);

    }


    @Override
    protected void onDestroy() {
        if(adManager!=null)
        adManager.destroyBannerAd();
        // clear disposes a location read that is still pending but leaves the container reusable.
        disposable.clear();
        super.onDestroy();
    }
}
