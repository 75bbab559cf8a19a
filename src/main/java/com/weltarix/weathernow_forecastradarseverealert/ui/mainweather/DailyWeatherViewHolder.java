/*
 * Binds one daily-forecast row: its click listener, its day, summary and temperature text, and its
 * weather icon. When the "prefs_key_colours" preference is on, it also colours the background from
 * the icon. The adapter creates it for daily rows and calls bindData on every rebind.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.databinding.RowDailyForecastBinding;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

class DailyWeatherViewHolder extends RecyclerView.ViewHolder {

    private RowDailyForecastBinding binding;
    private IconManager iconManager;
    private SharedPreferences sharedPreferences;

    DailyWeatherViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Preferences and the icon manager are fetched once per holder and reused on each rebind.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(itemView.getContext());
        iconManager = new IconManager(itemView.getContext());
    }

    void bindData(final DailyWeatherAdapter.OnDailyRowClick onDailyRowClick, final int position, final DailyWeatherData dailyDetailObject) {
        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // position and time.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the time from the original data object, not from the copy below.
                onDailyRowClick.onDailyRowClick(position, dailyDetailObject.time);
            }
        });

        // Only day, summary and temperature are copied into a fresh object for the layout.
        // String.valueOf turns a null day or temperature into the text "null".
        DailyWeatherData dailyWeather = new DailyWeatherData();
        dailyWeather.day = String.valueOf(dailyDetailObject.day);
        dailyWeather.summary = dailyDetailObject.summary;
        dailyWeather.temperature = String.valueOf(dailyDetailObject.temperature);

        binding.setDaily(dailyWeather);

        // With the preference off, the background is never set here, so a recycled row keeps
        // whatever colour it had before.
        if (sharedPreferences.getBoolean("prefs_key_colours", false)) {
            int color = Utils.getBackgroundColour(binding.getRoot().getContext(),dailyDetailObject.icon);
            binding.getRoot().setBackgroundColor(color);
        }

        binding.weatherIv.setImageDrawable(iconManager.getIconDrawable(dailyDetailObject.icon));
        // Applies the binding now, so the row shows the new values before it is drawn, without
        // waiting a frame.
        binding.executePendingBindings();
    }
}
