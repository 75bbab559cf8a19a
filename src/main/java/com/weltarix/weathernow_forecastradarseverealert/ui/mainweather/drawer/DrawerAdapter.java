/*
 * Feeds the drawer's list of saved locations to a RecyclerView. Each row is inflated from
 * row_drawer through data binding and wrapped in a DrawerViewHolder, which binds one DrawerData
 * and wires the row's options menu, while the adapter sets the tap on the whole row. Row taps and
 * menu choices both reach the single OnLocationRowClick given to the constructor, and they name
 * the location by locationId rather than by list position. updateData swaps in a whole new list
 * and redraws every row.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowDrawerBinding;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until the first updateData, which replaces this reference
     * with the caller's list.
     */
    private List<DrawerData> data;
    private OnLocationRowClick onLocationRowClick;

    /**
     * onMenuItemClick receives the code the holder picks for the menu item: 200 for remove, 201
     * for rename.
     */
    public interface OnLocationRowClick{
        void onRowClick(int locationId);
        void onMenuItemClick(int locationId, int menuItem);
    }

    public DrawerAdapter(OnLocationRowClick onLocationRowClick) {
        this.data = new ArrayList<>();
        this.onLocationRowClick = onLocationRowClick;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final DrawerViewHolder holder, int position) {
        // The listener goes to the holder as well, so the row's options menu can report its
        // choices.
        holder.bindData(data.get(position), onLocationRowClick);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's position is read at click time, because the position given at bind
                // time can be stale once the list changes. A row that is being updated or removed
                // has no position, and its tap is ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    onLocationRowClick.onRowClick(data.get(holder.getAdapterPosition()).locationId);
            }
        });
    }

    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView adds the row to itself.
        RowDrawerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_drawer, viewGroup, false);
        return new DrawerViewHolder(binding.getRoot());
    }

    /**
     * The caller's list is kept as given, and notifyDataSetChanged rebinds every visible row,
     * since no per-item change is reported.
     */
    public void updateData(List<DrawerData> data){
        this.data = data;
        notifyDataSetChanged();
    }


}
