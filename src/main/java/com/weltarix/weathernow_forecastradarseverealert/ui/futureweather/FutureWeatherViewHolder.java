/*
 * Binds one HourlyWeatherData row. Data binding fills the texts, IconManager supplies the
 * condition icon, and a colour background is applied when the "prefs_key_colours" setting is on.
 * The expanded section's visibility comes from the item's own isExpanded flag, so a recycled view
 * shows the state of the item it now holds. A click flips that flag and animates the section open
 * or closed.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.futureweather;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHourlyForecastBinding;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

class FutureWeatherViewHolder extends RecyclerView.ViewHolder
{
    private RowHourlyForecastBinding binding;
    private IconManager iconManager;

    FutureWeatherViewHolder(View itemView)
    {
        super(itemView);
        // The binding is created once per view holder and reused for each item bound to it.
        binding = DataBindingUtil.bind(itemView);
        iconManager = new IconManager(itemView.getContext());
    }

    void bindData(final HourlyWeatherData data)
    {
        binding.setData(data);
        binding.weatherConditionIv.setImageDrawable(iconManager.getIconDrawable(data.icon));
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(binding.getRoot().getContext());

        if (preference.getBoolean("prefs_key_colours", false))
        {
            int colour = Utils.getBackgroundColour(binding.getRoot().getContext(), data.icon);
            binding.getRoot().setBackgroundColor(colour);
        }

        // Visibility is set here without animation; only clicks animate.
        if (data.isExpanded.get())
        {
            binding.expandedLy.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.expandedLy.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                data.isExpanded.set(!data.isExpanded.get());

                if (data.isExpanded.get())
                {
                    Utils.expand(binding.expandedLy);
                }
                else
                {
                    Utils.collapse(binding.expandedLy);
                }
            }
        });

        // Forces the bindings to apply now rather than on the next frame, so a recycled row does
        // not briefly show the previous item.
        binding.executePendingBindings();
    }
}
