/*
 * Shows a list of DailyWeatherData rows in a RecyclerView, where each item's own viewType field
 * picks its layout. onCreateViewHolder inflates a header, update-time or daily-forecast layout,
 * and onBindViewHolder casts the holder to the matching class and fills it. Daily rows get the
 * OnDailyRowClick callback passed to the constructor, so taps go back to the owner. updateData
 * swaps in a whole new list and redraws everything.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowDailyForecastBinding;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHeaderBinding;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowUpdateTimeBinding;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.HeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DailyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until updateData is called.
     */
    private List<DailyWeatherData> dailyDetailObjects = new ArrayList<>();
    private OnDailyRowClick dailyRowClick;

    DailyWeatherAdapter(OnDailyRowClick onDailyRowClick) {
        this.dailyRowClick = onDailyRowClick;
    }

    @Override
    public int getItemCount() {
        return dailyDetailObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the data object, not its position, so the caller decides where
        // headers and footers appear.
        return dailyDetailObjects.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's own type is used for the switch, so each cast matches the class that
        // onCreateViewHolder built for that type. Any type other than 100, 101 or 103 binds
        // nothing.
        int viewType = holder.getItemViewType();

        // 100 = daily row, 101 = header, 103 = last update footer
        switch (viewType) {
            case 100:
                ((DailyWeatherViewHolder) holder).bindData(dailyRowClick, position, dailyDetailObjects.get(position));
                break;
            case 101:
                ((HeaderViewHolder) holder).bindData(dailyDetailObjects.get(position).title, dailyDetailObjects.get(position).description);
                break;
            case 103:
                ((LastUpdateViewHolder) holder).bindData(dailyDetailObjects.get(position).title);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int rowType) {

        RecyclerView.ViewHolder viewHolder;

        // The types here must match the casts in onBindViewHolder.
        switch (rowType) {
            case 101:
                RowHeaderBinding rowHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(rowHeaderBinding.getRoot());
                break;
            case 103:
                RowUpdateTimeBinding rowUpdateTimeBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_update_time, viewGroup, false);
                viewHolder = new LastUpdateViewHolder(rowUpdateTimeBinding.getRoot());
                break;
            // Any type that isn't 101 or 103 gets a daily-forecast holder, type 100 included.
            default:
                RowDailyForecastBinding rowDailyForecastBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_daily_forecast, viewGroup, false);
                viewHolder = new DailyWeatherViewHolder(rowDailyForecastBinding.getRoot());
                break;
        }

        return viewHolder;
    }

    /**
     * Keeps the caller's list reference instead of copying it. notifyDataSetChanged rebinds every
     * visible row, since no finer change notice is sent.
     */
    void updateData(List<DailyWeatherData> dailyWeatherData) {
        dailyDetailObjects = dailyWeatherData;
        notifyDataSetChanged();
    }

    /**
     * Gets the row's adapter position when it was bound, and the day's time value.
     */
    public interface OnDailyRowClick {
        void onDailyRowClick(int position, long time);
    }
}
