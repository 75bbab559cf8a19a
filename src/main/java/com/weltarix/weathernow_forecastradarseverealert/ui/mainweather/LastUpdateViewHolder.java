/*
 * Shows the footer row that tells when the data was last updated. The adapter creates it for type
 * 103 and passes the row's title as the time text.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.databinding.RowUpdateTimeBinding;

public class LastUpdateViewHolder extends RecyclerView.ViewHolder {

    private RowUpdateTimeBinding binding;

    LastUpdateViewHolder(View itemView) {
        super(itemView);
        // getBinding looks up the binding already attached when the adapter inflated this view
        // through DataBindingUtil.
        binding = DataBindingUtil.getBinding(itemView);
    }

    void bindData(String data) {
        // For example, "10:30" is shown as "Updated 10:30".
        binding.updatedTv.setText(String.format("Updated %s", data));
    }

}
