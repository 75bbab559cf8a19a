/*
 * Shows the forecast carried by a reminder notification. onCreate applies the stored theme,
 * injects the factory and binds the detail layout, then connects two LiveData streams of
 * DetailedForecastViewModel. The summary stream fills the header and the current-details card. The
 * hourly stream fills the RecyclerView and replaces the progress bar with it. Only after both
 * observers are attached is the notification's weather object given to the view model; without
 * that object the activity closes.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.deatiledforecast;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityFutureWeatherDetailBinding;
import com.weltarix.weathernow_forecastradarseverealert.models.gson.WeatherDataObject;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailAdapter;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.WeatherSummary;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * Opened from a reminder notification. Shows the forecast that the notification carries, laid out
 * as FutureWeatherDetailActivity shows a day.
 */
public class DetailedForecastActivity extends AppCompatActivity {

    @Inject
    ViewModelFactory viewModelFactory;

    private ActivityFutureWeatherDetailBinding binding;
    private DetailedForecastViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate so the inflated views pick it up.
        int theme = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme", 3000);
        setTheme(Utils.getTheme(theme));
        super.onCreate(savedInstanceState);
        ((ReferenceApp) getApplication()).getDaggerAppComponent().doInjection(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_future_weather_detail);
        // viewModelFactory must already be injected here. ViewModelProviders keeps the same view
        // model for this activity across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailedForecastViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Ads are off, so the adapter's ad rows need no remove-ad handler.
        final FutureWeatherDetailAdapter adapter = new FutureWeatherDetailAdapter(this, null);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Built once and reused on every summary change to turn the summary's icon name into a
        // drawable.
        final IconManager iconManager = new IconManager(this);

        viewModel.getLiveWeatherSummary().observe(this, new Observer<WeatherSummary>() {
            @Override
            public void onChanged(@Nullable WeatherSummary weatherSummary) {
                // The current-details card has no observer of its own. It is rebound from the view
                // model each time a summary arrives, so it shows whatever main weather the view
                // model holds at that moment.
                binding.currentDetailsLy.setData(viewModel.getLiveMainWeather());
                binding.setData(weatherSummary);
                // A null summary is still passed to setData, but the icon is only replaced when a
                // summary exists, so a null leaves the last icon showing.
                if (weatherSummary != null)
                    binding.weatherConditionIv.setImageDrawable(iconManager.getIconDrawable(weatherSummary.icon));
            }
        });
        viewModel.getHourlyData().observe(this, new Observer<List<HourlyWeatherData>>() {
            @Override
            public void onChanged(@Nullable List<HourlyWeatherData> hourlyWeatherData) {
                adapter.updateData(hourlyWeatherData);
                // The spinner is hidden on the first hourly emission, whatever the list holds,
                // null included.
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        });

        // ReminderNotification nests a Bundle under "weather_object" that holds the object under
        // the same key. It is null when the weather had not arrived before the notification.
        WeatherDataObject weatherDataObject = (WeatherDataObject) getIntent()
                .getBundleExtra("weather_object").getSerializable("weather_object");
        // Returning here skips setWeatherDataObject, so the observers above never receive data
        // from this launch.
        if (weatherDataObject == null) {
            finish();
            return;
        }
        // Starts the view model's mapping of the object; its results reach the two observers
        // registered above.
        viewModel.setWeatherDataObject(weatherDataObject);
    }
}
