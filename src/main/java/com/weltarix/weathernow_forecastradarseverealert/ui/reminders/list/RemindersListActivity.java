/*
 * Shows the saved reminders as a list and opens the edit screen to add one or to edit a tapped
 * one. onCreate injects the factory, gets the view model, wires the adapter and observes the view
 * model's LiveData; each list it emits replaces the adapter's rows and toggles the empty-state
 * text. The view model only loads when it sees ON_START, and it is registered as a lifecycle
 * observer in onResume. Adding it then brings it up to the current state, which delivers ON_START
 * and starts the load.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityRemindersListBinding;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.crud.RemindersCrudActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class RemindersListActivity extends AppCompatActivity implements ReminderListAdapter.OnRowClick {

    @Inject
    ViewModelFactory viewModelFactory;

    private RemindersViewModel viewModel;
    private ActivityRemindersListBinding binding;

    /**
     * In demo mode only one reminder may exist: with one or more rows on screen, the tap shows a
     * message instead of opening the edit screen. The count comes from the adapter, so it is the
     * number of rows currently shown.
     */
    public void onAddNewReminderClick(View view) {
        if (viewModel.isDemoMode() && binding.recyclerView.getAdapter().getItemCount() >= 1) {
            Snackbar.make(binding.getRoot(), "You cannot add more than one in Demo.", Snackbar.LENGTH_LONG).show();
            return;
        }
        startActivity(new Intent(this, RemindersCrudActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme id falls back to 3000 when no "theme" preference is stored. It is applied
        // before super.onCreate and setContentView so that every view is inflated with it.
        int themeId = PreferenceManager.getDefaultSharedPreferences(this).getInt("theme", 3000);
        setTheme(Utils.getTheme(themeId));
        ((ReferenceApp)getApplication()).getDaggerAppComponent().doInjection(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reminders_list);
        setSupportActionBar((Toolbar) binding.toolbar.findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.reminders);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // ViewModelProviders keeps the same view model across configuration changes. A recreated
        // activity therefore gets the last list replayed from the LiveData at once.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RemindersViewModel.class);
        final ReminderListAdapter adapter = new ReminderListAdapter();
        adapter.setOnRowClick(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.getReminderRowItem().observe(this, new Observer<List<ReminderRowItem>>() {
            @Override
            public void onChanged(@Nullable List<ReminderRowItem> data) {
                // An empty list shows the no-record text and a non-empty one hides it; for a null
                // value the text is left as it was.
                if (data != null) {
                    binding.noRecordTv.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                }
                adapter.updateData(data);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not once, and it is the only place the view model is hooked
        // to this lifecycle.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    public void onRowClick(ReminderRowItem data) {
        // A tapped row travels whole under "reminder_data"; the add button starts the same screen
        // without that extra.
        Intent intent = new Intent(this, RemindersCrudActivity.class);
        intent.putExtra("reminder_data", data);
        startActivity(intent);
    }
}
