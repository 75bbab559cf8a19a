package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView placeholder for native ad
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    /**
     * @param view row view
     */
    public AdViewHolder(View view) {
        // Keeps no view references of its own. Only the row view is held.
        super(view);
    }

}
