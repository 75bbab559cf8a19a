/*
 * Feeds the forecast RecyclerView from a flat list of HourlyWeatherData, where each item's own
 * viewType chooses a header, ad or hourly weather row. onCreateViewHolder inflates the matching
 * layout, onBindViewHolder fills it according to the holder's type, and updateData replaces the
 * whole list. Ad rows hand their LinearLayout, together with the activity's remove-ad callback, to
 * a single shared AdManager.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.futureweather;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHeaderBinding;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHourlyForecastBinding;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.AdManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.AdViewHolder;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.HeaderViewHolder;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;

import java.util.ArrayList;
import java.util.List;

public class FutureWeatherDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until updateData runs.
     */
    protected List<HourlyWeatherData> data = new ArrayList<>();
    private AdManager adManager;
    private AdManager.RemoveAd removeAd;

    public FutureWeatherDetailAdapter(Context context, AdManager.RemoveAd removeAd) {
        // One AdManager serves every ad row, and each bind points it at the row just bound.
        adManager = new AdManager(context);
        this.removeAd = removeAd;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself; onCreateViewHolder builds a weather row for any
        // value other than 101 or 102.
        return data.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's type matches the item at this position, since both come from
        // getItemViewType.
        switch (holder.getItemViewType()) {
            case 100: // weather row
                ((FutureWeatherViewHolder) holder).bindData(data.get(position));
                break;
            case 101: // header row
                ((HeaderViewHolder)holder).bindData(data.get(position).title, data.get(position).description);
                break;
            case 102: // native ad row
                // The row's root view becomes the ad container, so linear_layout must have a
                // LinearLayout root. The callback is set before prepareNativeAd so a remove-ad tap
                // reaches the activity.
                adManager.setNativeAdContainerLinear((LinearLayout) holder.itemView);
                adManager.setRemoveAd(removeAd);
                adManager.prepareNativeAd();
                break;
            // A type such as 5 gets a weather holder from onCreateViewHolder, but nothing is bound
            // to it here.
            default:
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case 101:
                RowHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.row_header,parent,false);
                return new HeaderViewHolder(headerBinding.getRoot());

            case 102:
                View view = inflater.inflate(R.layout.linear_layout,parent,false);
                return new AdViewHolder(view);
            default:
                RowHourlyForecastBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_hourly_forecast,parent,false);
                return new FutureWeatherViewHolder(binding.getRoot());
        }
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show; notifyDataSetChanged then redraws every row.
     */
    public void updateData(List<HourlyWeatherData> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
}
