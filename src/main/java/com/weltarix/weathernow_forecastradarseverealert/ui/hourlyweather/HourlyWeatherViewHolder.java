/*
 * Binds one hourly forecast row: sets the data-binding variable, the weather icon, an optional
 * icon-based background colour and the expanded section's visibility, and toggles that section on
 * tap. The expanded state lives on the HourlyWeatherData item rather than the holder, so it
 * follows the item when the holder is recycled.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather;

import android.databinding.DataBindingUtil;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHourlyForecastBinding;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

class HourlyWeatherViewHolder extends RecyclerView.ViewHolder {

    private RowHourlyForecastBinding binding;
    private IconManager iconManager;

    HourlyWeatherViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        iconManager  = new IconManager(itemView.getContext());
    }

    void bindData(final HourlyWeatherData data){
        binding.setData(data);
        binding.weatherConditionIv.setImageDrawable(iconManager.getIconDrawable(data.icon));
        //set background colour
        if (PreferenceManager.getDefaultSharedPreferences(binding.getRoot().getContext()).getBoolean("prefs_key_colours", false)){
            int colour = Utils.getBackgroundColour(binding.getRoot().getContext(), data.icon);
            binding.getRoot().setBackgroundColor(colour);
        }

        // Visibility is set on every bind because a recycled holder may still show the previous
        // item's state.
        if (data.isExpanded.get()) {
            binding.expandedLy.setVisibility(View.VISIBLE);
        }
        else {
            binding.expandedLy.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The flag on the item is flipped first so the branch below picks expand or
                    // collapse from the new state.
                    data.isExpanded.set(!data.isExpanded.get());
                    if (data.isExpanded.get())
                        Utils.expand(binding.expandedLy);
                    else
                        Utils.collapse(binding.expandedLy);
                }
        });

        // Applies the bindings now instead of on the next frame, so the row is measured with its
        // new content.
        binding.executePendingBindings();
    }

}
