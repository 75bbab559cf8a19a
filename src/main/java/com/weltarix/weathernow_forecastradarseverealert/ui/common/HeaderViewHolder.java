/*
 * Binds a list header row through its generated data binding and fills its title and description
 * text.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.databinding.RowHeaderBinding;

/**
 * Header placeholder
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private RowHeaderBinding headerBinding;

    /**
     * @param view row view
     */
    public HeaderViewHolder(View view) {
        super(view);
        // Binds to the row view once, so bindData can set the two texts directly each time the
        // holder is reused.
        headerBinding= DataBindingUtil.bind(view);
    }

    public void bindData(String title,String description){
        headerBinding.titleTv.setText(title);
        headerBinding.descriptionTv.setText(description);
    }
}
