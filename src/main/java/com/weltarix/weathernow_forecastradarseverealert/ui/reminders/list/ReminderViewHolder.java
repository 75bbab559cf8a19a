/*
 * Wraps one reminder row view and fills it from a ReminderRowItem. The constructor looks up the
 * data binding already attached to the view, so the view must have been inflated through
 * DataBindingUtil, as the adapter does.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.databinding.RowRemindersBinding;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;

class ReminderViewHolder extends RecyclerView.ViewHolder {

    private RowRemindersBinding binding;
    private IconManager iconManager;

    ReminderViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.findBinding(itemView);
        iconManager = new IconManager(itemView.getContext());
    }

    void bindData(ReminderRowItem data) {
        binding.setData(data);
        // The weather icon is set by hand from the icon name. executePendingBindings then applies
        // the bound values at once, not on the next frame, so a recycled row never briefly shows
        // the previous item.
        binding.weatherConditionIv.setImageDrawable(iconManager.getIconDrawable(data.icon));
        binding.executePendingBindings();
    }
}
