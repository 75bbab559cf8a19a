/*
 * Feeds the hourly list to a RecyclerView, where each HourlyWeatherData carries its own viewType:
 * 101 gives a header row showing title and description, any other type an hourly forecast row.
 * getItemViewType reads the type from the item, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the holder back by that same type. updateData swaps in a whole new
 * list.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHeaderBinding;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHourlyForecastBinding;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.HeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HourlyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 until the first updateData.
     */
    protected List<HourlyWeatherData> data = new ArrayList<>();

    HourlyWeatherAdapter() {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A type other than 100 or 101 gets a forecast holder from onCreateViewHolder but is never
        // bound here.
        switch (viewHolder.getItemViewType()) {
            case 100:
                ((HourlyWeatherViewHolder) viewHolder).bindData(data.get(position));
                break;
            case 101:
                ((HeaderViewHolder) viewHolder).bindData(data.get(position).title, data.get(position).description);
                break;
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 101:
                RowHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.row_header, parent, false);
                return new HeaderViewHolder(headerBinding.getRoot());
            // Taken for every type but 101, including 100.
            default:
                RowHourlyForecastBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_hourly_forecast, parent, false);
                return new HourlyWeatherViewHolder(binding.getRoot());
        }
    }

    public void updateData(List<HourlyWeatherData> data) {
        // The caller's list is kept as passed, and notifyDataSetChanged rebinds every row since no
        // diff is computed.
        this.data = data;
        notifyDataSetChanged();
    }
}
