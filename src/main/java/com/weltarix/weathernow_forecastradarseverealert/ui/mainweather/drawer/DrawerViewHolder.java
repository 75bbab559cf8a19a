/*
 * Shows one drawer row. bindData hands the DrawerData to the layout, loads the row image with
 * Glide into a target that it keeps so the next bind can cancel it, and sets the weather icon
 * through IconManager. For a location that is not the current one, it also builds a popup menu on
 * the options view whose choices go to the adapter's listener as numeric codes. bindData must run
 * before the menu is used, because it stores the listener the menu calls.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowDrawerBinding;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;

class DrawerViewHolder extends RecyclerView.ViewHolder {

    private RowDrawerBinding binding;
    private DrawerAdapter.OnLocationRowClick locationRowClick;
    private IconManager iconManager;
    /**
     * Kept between binds so that a recycled row can clear the load it started for its previous
     * location.
     */
    private SimpleTarget<Drawable> imageTarget;

    /**
     * One IconManager is made per holder and reused on every bind of the row.
     */
    DrawerViewHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
        iconManager = new IconManager(view.getContext());
    }

    /**
     * Builds a new popup on each call and replaces the options view's click listener, so a tap
     * always opens the menu for the most recently bound locationId, which the callbacks capture.
     */
    private void addMenu(final int locationId){
        final PopupMenu popup = new PopupMenu(binding.getRoot().getContext(), binding.textViewOptions);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.drawer_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Remove is reported as 200 and rename as 201. Any other item reports nothing.
                if (menuItem.getItemId() == R.id.menu_remove){
                  locationRowClick.onMenuItemClick(locationId, 200);
                }else if(menuItem.getItemId() == R.id.menu_rename){
                    locationRowClick.onMenuItemClick(locationId, 201);
                }
                return false;
            }
        });
        binding.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.show();
            }
        });
    }
    /**
     * The listener is stored before addMenu runs, because the menu's callbacks read this field
     * when an item is picked.
     */
    void bindData(DrawerData data, DrawerAdapter.OnLocationRowClick locationRowClick){
        binding.setData(data);
        this.locationRowClick = locationRowClick;

        // A load still running for the row's previous location is cancelled, so it can't cover
        // this one's image.
        Glide.with(binding.getRoot().getContext()).clear(imageTarget);
        // The image view and progress bar change only in onResourceReady, once the drawable has
        // loaded.
        imageTarget = Glide.with(binding.getRoot().getContext()).load(data.imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                binding.weatherImageIv.setImageDrawable(resource);
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        // The icon is set right away from the icon code, separately from the image load.
        binding.weatherIconIv.setImageDrawable(iconManager.getIconDrawable(data.weatherIcon));
        if(data.isCurrent) {
            binding.textViewOptions.setVisibility(View.GONE);
        } else {
            // A recycled row may have shown the current location.
            binding.textViewOptions.setVisibility(View.VISIBLE);
            addMenu(data.locationId);
        }

    }
}
