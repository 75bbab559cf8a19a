package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.RowRemindersBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list, so a caller changing the list it passed to updateData has no effect on the
 * rows.
 */
public class ReminderListAdapter extends RecyclerView.Adapter<ReminderViewHolder> {
    private List<ReminderRowItem> data = new ArrayList<>();
    private OnRowClick onRowClick;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderViewHolder holder, int position) {
        holder.bindData(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row was bound, because
                // rows can move after binding. Each bind replaces the previous listener. A row that
                // is being updated or removed has no position, and its tap is ignored.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    onRowClick.onRowClick(data.get(holder.getAdapterPosition()));
            }
        });
    }

    @NonNull
    @Override
    public ReminderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowRemindersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_reminders, parent, false);
        return new ReminderViewHolder(binding.getRoot());
    }


    public void setOnRowClick(OnRowClick onRowClick) {
        this.onRowClick = onRowClick;
    }


    /**
     * Copies the items in rather than keeping the caller's list. Every call redraws the whole
     * list, with no per-item animations.
     */
    void updateData(List<ReminderRowItem> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    interface OnRowClick {
        void onRowClick(ReminderRowItem data);
    }
}
