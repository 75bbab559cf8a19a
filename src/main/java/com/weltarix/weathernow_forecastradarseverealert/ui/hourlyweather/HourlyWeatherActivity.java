/*
 * Shows an hourly forecast list for one stored location, with a toolbar and a native banner ad.
 * onCreate applies the saved theme, gets its ViewModelFactory injected, builds the view model for
 * the location id from the launching intent, and observes its list so each new value goes to the
 * adapter. It then asks the view model to load and starts the ad, which onDestroy tears down.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityHourlyBinding;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.AdManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class HourlyWeatherActivity extends AppCompatActivity {

    @Inject
    ViewModelFactory viewModelFactory;

    private HourlyWeatherViewModel viewModel;
    private HourlyWeatherAdapter adapter;
    private AdManager adManager;
    private ActivityHourlyBinding binding;


    private void loadBannerAd(){
        adManager = new AdManager(this);
        adManager.setNativeBannerAdLayout(binding.nativeBannerAdContainer);
        adManager.prepareNativeBannerAd();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and the layout inflation so the inflated
        // views use it; a missing preference falls back to 3000.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme", 3000);
        setTheme(Utils.getTheme(theme));
        super.onCreate(savedInstanceState);

        ((ReferenceApp)getApplication()).getDaggerAppComponent().doInjection(this);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_hourly);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Initialize the toolbar
        setSupportActionBar((Toolbar) binding.include);
        getSupportActionBar().setTitle(R.string.app_name_short);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = ViewModelProviders.of(this,viewModelFactory).get(HourlyWeatherViewModel.class);
        // getInt yields 0 when no "location_id" extra is present.
        int locationId = getIntent().getExtras().getInt("location_id");
        viewModel.setLocationId(locationId);

        // The observer uses adapter, which is only assigned a few lines later; LiveData delivers
        // only to an owner that is at least started, which is after onCreate returns, so adapter
        // is set by the first call.
        viewModel.getWeatherData().observe(this, new Observer<List<HourlyWeatherData>>() {
            @Override
            public void onChanged(@Nullable List<HourlyWeatherData> list) {
                adapter.updateData(list);
            }
        });

        adapter = new HourlyWeatherAdapter();
        binding.recyclerView.setAdapter(adapter);
        // getHourlyWeather reads the location id, so setLocationId above must come first.
        viewModel.getHourlyWeather();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        if (adManager != null)
            adManager.destroyBannerAd();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
