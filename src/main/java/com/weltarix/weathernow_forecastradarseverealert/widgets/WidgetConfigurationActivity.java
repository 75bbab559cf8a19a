/*
 * Lets the user bind one saved location to a newly placed home-screen widget. onCreate injects the
 * repository, sets a cancelled result, reads the widget id from the launching intent and calls
 * getData. getData loads locations with their temperatures on an I/O thread and shows them through
 * DrawerAdapter on the main thread. A row tap reaches onRowClick, which saves the location id
 * under the widget id, returns RESULT_OK and broadcasts an update to SLTransparentCWWidget before
 * finishing.
 */
package com.weltarix.weathernow_forecastradarseverealert.widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.dao.LocationDao;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityWidgetConfigurationBinding;
import com.weltarix.weathernow_forecastradarseverealert.repository.Repository;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer.DrawerAdapter;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer.DrawerData;
import com.weltarix.weathernow_forecastradarseverealert.utils.ConverterAndFormatter;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WidgetConfigurationActivity extends AppCompatActivity implements DrawerAdapter.OnLocationRowClick {

    private ActivityWidgetConfigurationBinding binding;
    private CompositeDisposable disposable;
    private DrawerAdapter drawerAdapter;
    /**
     * Id of the widget being configured. It is the key under which the chosen location is saved,
     * and it is echoed back in the result and in the update broadcast.
     */
    private int appWidgetId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ((ReferenceApp)getApplicationContext()).getDaggerAppComponent().doInjection(this);
        super.onCreate(savedInstanceState);
        // Set before anything else, so leaving the screen with the back button or by an early
        // finish tells the widget host not to add the widget.
        setResult(Activity.RESULT_CANCELED);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_widget_configuration);
        drawerAdapter = new DrawerAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(drawerAdapter);
        disposable = new CompositeDisposable();
        Bundle extras = getIntent().getExtras();
        if (extras!= null){
            // If extras are null the field keeps its default 0, which is also the value of
            // INVALID_APPWIDGET_ID, so the check below catches both cases.
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            String provider = extras.getString(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER,"empty");
            Toast.makeText(this,provider,Toast.LENGTH_SHORT).show();
        }
        if ( appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID){
            // Ends with the cancelled result, since without a widget id there is nothing to bind.
            finish();
        }
        getData();
    }

    private void getData() {
        // One formatter, built from the default shared preferences, is shared by every row of
        // every emission.
        final ConverterAndFormatter converterAndFormatter = new ConverterAndFormatter(PreferenceManager.getDefaultSharedPreferences(this), this);
        disposable.add(
                repository.getLocationsWithTemp()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<LocationDao.LocationWithTemp>>() {
                            @Override
                            public void accept(List<LocationDao.LocationWithTemp> locationWithTemps) throws Exception {
                                // Each emission gives the whole list anew.
                                List<DrawerData> drawerData = new ArrayList<>();
                                for (int i=0;i<locationWithTemps.size(); i++){
                                    DrawerData data = new DrawerData();
                                    data.setDrawerData(locationWithTemps.get(i), converterAndFormatter);
                                    drawerData.add(data);

                                }

                                // Hands the freshly built rows to the adapter, already on the main
                                // thread because of observeOn.
                                drawerAdapter.updateData(drawerData);
                            }
                        }, Utils.LOG_ERROR)
        );
    }

    /**
     * Filled by doInjection at the top of onCreate, before getData first reads it.
     */
    @Inject
    Repository repository;

    @Override
    public void onRowClick(int locationId) {
        // remember the chosen location for this widget
        Utils.saveWidgetLocationId(locationId,WidgetConfigurationActivity.this, appWidgetId);
        Toast.makeText(this,"locationId " + locationId,Toast.LENGTH_SHORT).show();
        // enable the widget 
        Intent resultValue = new Intent();
        // The host reads this id from the result to know which widget the RESULT_OK applies to.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,appWidgetId);
        setResult(RESULT_OK,resultValue);
        // update the widget 
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE,null,this,SLTransparentCWWidget.class);
        // The update is aimed explicitly at SLTransparentCWWidget and lists only this widget id.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the location stream when the screen stops. A disposed CompositeDisposable
        // immediately disposes anything added to it later, and a new one is only created in
        // onCreate.
        disposable.dispose();
        disposable.clear();
    }

    @Override
    public void onMenuItemClick(int position, int type) {
        // do nothing
    }
}
