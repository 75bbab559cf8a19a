/*
 * Drives the main weather screen. It ties a view model, data binding, billing, native ads and a
 * location drawer to this activity's lifecycle. onCreate applies the stored theme, injects
 * dependencies, builds the view model and binding, starts billing, saves the launch coordinates as
 * location 1, then registers LiveData observers and requests drawer and weather data. Billing runs
 * as a chain: a connection change triggers a subscription query, a two-item result triggers an
 * in-app query, and a three-item result builds the premium sheet that gated menu items open.
 * Drawer rows, forecast rows and menu items call back into the view model. onResume reloads data
 * except on the resume that directly follows onCreate.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.billing.BillingLifeCycle;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityMainBinding;
import com.weltarix.weathernow_forecastradarseverealert.models.iap.IapDetail;
import com.weltarix.weathernow_forecastradarseverealert.notification.ForecastNotification;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.AdManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.FullBottomSheet;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.ui.futureweather.FutureWeatherDetailActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer.DrawerAdapter;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.drawer.DrawerData;
import com.weltarix.weathernow_forecastradarseverealert.ui.preference.SettingsActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.radar.RadarActivity;
import com.weltarix.weathernow_forecastradarseverealert.ui.reminders.list.RemindersListActivity;
import com.weltarix.weathernow_forecastradarseverealert.utils.Constants;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements DailyWeatherAdapter.OnDailyRowClick, DrawerAdapter.OnLocationRowClick, FullBottomSheet.Subscription, AdManager.RemoveAd {
    /**
     * Request code that onActivityResult matches to recognise the place-autocomplete result
     * started by onAddLocationClick.
     */
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private DailyWeatherAdapter adapter;
    private DrawerAdapter drawerAdapter;
    /**
     * Read from the launching intent in onCreate and saved as location id 1 together with
     * currentLng.
     */
    private double currentLat;
    private double currentLng;
    private ActivityMainBinding binding;
    private MainActivityViewModel viewModel;

    /**
     * Set by initBottomSheet once three product details arrive and null until then;
     * openPremiumSheet treats null as a billing connection error, and onSettingsClick passes it on
     * as it is.
     */
    private ArrayList<IapDetail> iapDetails;
    /**
     * Theme preference value, default 3000, copied onto every WeatherImage before it is bound.
     */
    private int selectedTheme = 3000;

    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Created lazily; onRemoveAdClicked uses its nullness to decide whether billing setup must run
     * again.
     */
    private FullBottomSheet fullBottomSheet;
    private BillingLifeCycle billingLifeCycle;
    private AdManager adManager;

    @Inject
    ForecastNotification forecastNotification;

    /**
     * Set in onCreate and cleared by the first onResume, so that resume does not repeat the
     * loading onCreate has just done.
     */
    private boolean onCreateCalled = false;

    private SharedPreferences sharedPreferences;

    /**
     * Each call creates a new BillingLifeCycle tied to the activity lifecycle and registers a
     * fresh set of observers on it; onRemoveAdClicked may call this a second time.
     */
    private void configureIap() {

        billingLifeCycle = new BillingLifeCycle(this);
        getLifecycle().addObserver(billingLifeCycle);

        // The subscription query is issued on every change of the connection value, whatever that
        // value is.
        billingLifeCycle.getIsBillingConnected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean connected) {

                List<String> skuList = new ArrayList<>();
                skuList.add("com.weltarix.weathernow_six");
                skuList.add("com.weltarix.weathernow_oneyear");

                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                billingLifeCycle.querySkuDetails(params.build());
            }
        });

        // Billing errors appear as a short snackbar; null messages are ignored.
        billingLifeCycle.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if(s != null) {
                    Snackbar.make(
                            binding.getRoot(),
                            s,
                            Snackbar.LENGTH_SHORT
                    ).show();
                }
            }
        });

        // The list size selects the stage: exactly two details mean the subscriptions have
        // arrived, so the one-time product is queried next, and exactly three mean every product
        // is known and the sheet is built. Any other size does nothing.
        billingLifeCycle.getIapDetails().observe(this, new Observer<ArrayList<IapDetail>>() {
            @Override
            public void onChanged(@Nullable ArrayList<IapDetail> iapDetails) {
                if (iapDetails != null && iapDetails.size() == 2) {

                    List<String> skuList = new ArrayList<>();
                    skuList.add("com.weltarix.weathernow_full");

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    billingLifeCycle.querySkuDetails(params.build());
                }

                if (iapDetails != null && iapDetails.size() == 3) {
                    initBottomSheet(iapDetails);
                }
            }
        });

        // Only the first purchase is stored, and a non-empty list also removes the native ad. A
        // null or empty list clears the stored purchase.
        billingLifeCycle.getPurchases().observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(@Nullable List<Purchase> purchases) {
                if(purchases != null && purchases.size() > 0) {
                    viewModel.savePurchase(purchases.get(0));
                    adManager.destroyNativeAd();
                    Timber.e("ads destroy ");
                } else {
                    viewModel.removePurchase();
                    Timber.e("ads remove purchase");
                }
            }
        });
    }

    /**
     * Serializes the details into the sheet's arguments and registers this activity as its
     * Subscription callback, so onSubscribeClicked receives the choice. The details are also kept
     * for openPremiumSheet and onSettingsClick.
     */
    private void initBottomSheet(ArrayList<IapDetail> iapDetails) {
        fullBottomSheet = new FullBottomSheet();
        fullBottomSheet.setSubscription(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.IAP_DETAILS, iapDetails);
        fullBottomSheet.setArguments(bundle);
        this.iapDetails = iapDetails;
    }

    /**
     * Without product details only an error is shown; otherwise the existing sheet is reused or
     * rebuilt from the stored details.
     */
    private void openPremiumSheet() {
        if (iapDetails == null) {
            Snackbar.make(binding.getRoot(), R.string.billing_connection_error, Snackbar.LENGTH_LONG).show();
        } else {
            if(fullBottomSheet == null) {
                initBottomSheet(iapDetails);
            }
            fullBottomSheet.show(getSupportFragmentManager(), "tag");
        }
    }

    private void setObservables() {
        // Each daily update refreshes the list, recreates the forecast notification and sets the
        // moon icon from moonPhaseDouble of the weather value held by the binding.
        viewModel.getLiveDailyDetails().observe(this, new Observer<List<DailyWeatherData>>() {
            @Override
            public void onChanged(@Nullable List<DailyWeatherData> dailyWeatherData) {
                adapter.updateData(dailyWeatherData);
                forecastNotification.createNotification();

                // update moon phase icon
                IconManager iconManager = new IconManager(MainActivity.this);
                // This reads the current value of the bound weather LiveData, so that LiveData
                // must already hold a value when the daily list arrives.
                binding.detailsLy.moonPhaseIv.setImageDrawable(iconManager.getMoonIcon(binding.getWeather().getValue().moonPhaseDouble));
            }
        });

        // Drawer rows are replaced wholesale with each new list of locations.
        viewModel.getLiveDrawerData().observe(this, new Observer<List<DrawerData>>() {
            @Override
            public void onChanged(@Nullable List<DrawerData> drawerData) {
                drawerAdapter.updateData(drawerData);
            }
        });

        // Each new image is stamped with the theme read in onCreate before it is handed to the
        // layout.
        viewModel.getLiveWeatherImage().observe(this, new Observer<WeatherImage>() {
            @Override
            public void onChanged(@Nullable WeatherImage weatherImage) {
                weatherImage.themeSelected = selectedTheme;
                binding.setWeatherImageData(weatherImage);
                // The listener is set statically, replaced on every new image and cleared in
                // onDestroy. The drawer closes only once a palette colour has been delivered.
                WeatherImage.setOnPaletteColour(new WeatherImage.OnPaletteColour() {
                    @Override
                    public void onPaletteColour(int paletteColour) {
                        // The delivered palette colour becomes the background of the summary area.
                        binding.weatherSummaryLy.setBackgroundColor(paletteColour);
                        binding.drawerLayout.closeDrawers();
                    }
                });
            }
        });

        // View-model errors appear as a long snackbar; null messages are skipped.
        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if(s != null) {
                    Snackbar.make(
                            binding.getRoot(),
                            s,
                            Snackbar.LENGTH_LONG
                    ).show();
                }
            }
        });
    }

    /**
     * Only ever shows the rate prompt; hiding it is left to onRateAnswer.
     */
    private void setRateApp() {
        if(viewModel.showRate()) {
            binding.rateMeLy.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerViews() {
        // With nested scrolling off, the daily list scrolls together with its parent instead of on
        // its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerRecyclerView.setAdapter(drawerAdapter);
    }

    /**
     * Every call builds a new AdManager and replaces the previous one; later resumes call this
     * again. Registering this activity as RemoveAd routes the ad's remove button to
     * onRemoveAdClicked.
     */
    private void setupAds() {
        adManager = new AdManager(this);
        adManager.setNativeAdContainer(binding.nativeAdContainer);
        adManager.setRemoveAd(this);
        adManager.prepareNativeAd();
    }

    private void setupDatabinding() {
        // One ClickHandlers instance serves both the main and header layouts. Setting the
        // lifecycle owner lets bound LiveData update views, and the same weather LiveData feeds
        // both the main layout and the details section.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        ClickHandlers clickHandlers = new ClickHandlers(this);
        binding.setClick(clickHandlers);
        binding.headerLayout.setClick(clickHandlers);
        binding.setLifecycleOwner(this);
        binding.setWeather(viewModel.getData());
        binding.detailsLy.setData(viewModel.getData());
    }

    /**
     * Shown when a premium feature is requested without premium or demo mode; its action opens the
     * premium sheet.
     */
    private void showPurchaseSnackbar() {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "Purchase the premium version.", Snackbar.LENGTH_LONG);
        snackbar.setAction("Purchase", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPremiumSheet();
            }
        });
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result saves the chosen place, an error result logs its status, and a cancelled
        // pick is ignored.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The last argument is 0 here, while the launch-location call in onCreate passes
                // 1.
                viewModel.saveLocation(this, place.getLatLng().latitude, place.getLatLng().longitude, place.getName(), 0);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Timber.i(status.getStatusMessage());
            }
        }
    }

    /**
     * Asks autocomplete for only the id, coordinates and name, and closes the drawer before the
     * overlay opens.
     */
    public void onAddLocationClick() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .build(this);
        binding.drawerLayout.closeDrawer(Gravity.START);
        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Hands the link to whatever app handles a VIEW intent for that URI.
     */
    public void onAttributionClick(String link) {
        Uri uri = Uri.parse(link);
        Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(webIntent);
    }

    @Override
    public void onBackPressed() {
        // A drawer that is even partly visible is closed instead of leaving the screen.
        if(binding.drawerLayout.isDrawerVisible(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate to affect the views created
        // afterwards. The same key and default are read for both selectedTheme and setTheme.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        selectedTheme = sharedPreferences.getInt("theme", 3000);

        setTheme(Utils.getTheme(sharedPreferences.getInt("theme", 3000)));
        super.onCreate(savedInstanceState);

        ((ReferenceApp)getApplication()).getDaggerAppComponent().doInjection(this);
        onCreateCalled = true;

        // The view model has to exist before setupDatabinding binds its data and before
        // configureIap's observers use it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainActivityViewModel.class);
        setupDatabinding();
        configureIap();

        // getExtras is used without a null check, so the launching intent must carry extras;
        // getDouble returns 0.0 for a missing key.
        currentLat = getIntent().getExtras().getDouble("latitude");
        currentLng = getIntent().getExtras().getDouble("longitude");

        // The home button shows a menu icon, and onOptionsItemSelected opens the drawer when it is
        // pressed.
        setSupportActionBar((Toolbar) binding.toolbar.findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        actionBar.setTitle(R.string.app_name_short);

        // The adapters must exist before setObservables and setRecyclerViews, since observer
        // callbacks call updateData on them.
        adapter = new DailyWeatherAdapter(this);
        drawerAdapter = new DrawerAdapter(this);

        // update current location id
        viewModel.saveLocation(this, currentLat, currentLng, null, 1);
        setObservables();
        setRecyclerViews();
        setRateApp();

        // Loads the drawer list, selects location 1 (the launch location saved above) and fetches
        // its weather.
        viewModel.getLocationsWithTemp();
        viewModel.setLocationId(1);
        viewModel.getWeatherData();

        viewModel.checkDemoExpiration();

        setupAds();

        // Opening the drawer asks the view model to refresh everything; the other drawer events
        // are ignored.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                viewModel.updateAll();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // if stock image feature is disabled hide image icon
        if(sharedPreferences.getBoolean("stock_image", false)) {
            binding.weatherTypeIv.setVisibility(View.GONE);
        }

        // Shows the one-time feature snackbar once the layout is ready.
        showNewSnackbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.main_activity_menu, menu);
        return true;
    }

    /**
     * The position argument alone decides which screen opens, so row order in the daily list
     * matters.
     */
    @Override
    public void onDailyRowClick(int position, long time) {
        // Row position 1 opens the hourly view by location id. Every other row opens the detail
        // view with the chosen location's coordinates and the row's time.
        if(position == 1) {
            Intent intent = new Intent(this, HourlyWeatherActivity.class);
            intent.putExtra("location_id", viewModel.getLocationId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, FutureWeatherDetailActivity.class);
            intent.putExtra("latitude", viewModel.getLocation().latitude);
            intent.putExtra("longitude", viewModel.getLocation().longitude);
            intent.putExtra("time", time);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.getLiveDrawerData().removeObservers(this);
        viewModel.getData().removeObservers(this);
        viewModel.getLiveDailyDetails().removeObservers(this);
        billingLifeCycle.removeObservers(this);
        WeatherImage.setOnPaletteColour(null);
    }

    @Override
    public void onMenuItemClick(int id, int action) {
        // 200: remove location
        if(action == 200) {
            // Id 1 is the launch location saved in onCreate, and it is never removed.
            if (id == 1) {
                return;
            } else {
                viewModel.removeLocation(id);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                binding.drawerLayout.openDrawer(Gravity.START);
                return true;
            case R.id.menu_radar:
                if(viewModel.isPremium() || viewModel.isDemoMode()) {
                    Intent intent = new Intent(this, RadarActivity.class);
                    // Radar receives the currently selected location id.
                    intent.putExtra("location_id", viewModel.getLocationId());
                    startActivity(intent);
                } else {
                    showPurchaseSnackbar();
                }
                return true;
            case R.id.menu_reminders:
                if(viewModel.isPremium() || viewModel.isDemoMode()) {
                   startActivity(new Intent(this, RemindersListActivity.class));
                } else {
                    showPurchaseSnackbar();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void onRateAnswer(int response) {
        // 200: user agreed to rate
        if(response == 200) {
            Utils.rateApp(this);
        }

        // The prompt is hidden for any answer, and every response is passed to the view model.
        binding.rateMeLy.setVisibility(View.GONE);
        viewModel.rateAnswer(response);
    }

    /**
     * Swaps the question for the answer layout and logs a rate_app event whose liked value
     * defaults to "no" and is overwritten with "yes" when agreed.
     */
    void onRateQuestionClick(boolean yes) {
        binding.rateQuestionLy.setVisibility(View.GONE);
        binding.rateAnsLy.setVisibility(View.VISIBLE);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("liked", "no");

        if(yes) {
            bundle.putString("liked", "yes");
        }
        
        mFirebaseAnalytics.logEvent("rate_app", bundle);
    }

    @Override
    public void onRemoveAdClicked() {
        if(fullBottomSheet != null) {
            fullBottomSheet.show(getSupportFragmentManager(), "tag");
        } else {
            if(billingLifeCycle.isBillingReady()) {
                configureIap();
            } else {
                Snackbar.make(binding.getRoot(), "Could not initiate InApp purchase.", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after onCreate only clears the flag; every later resume reloads the
        // locations and weather and rebuilds the ad.
        if(!onCreateCalled) {
            viewModel.getLocationsWithTemp();
            viewModel.getWeatherData();
            setupAds();
        } else {
            onCreateCalled = false;
        }
    }

    @Override
    public void onRowClick(int locationId) {
        viewModel.setLocationId(locationId);
        viewModel.getWeatherData();
        viewModel.setLocationName(locationId);
    }

    public void onSettingsClick() {
        Intent intent = new Intent(this, SettingsActivity.class);
        // Settings receives the product details, which are null until billing has produced them.
        intent.putExtra(Constants.IAP_DETAILS, iapDetails);

        startActivity(intent);
    }

    @Override
    public void onSubscribeClicked(String sku, String skuType) {
        // The sheet is dismissed before either path runs.
        fullBottomSheet.dismiss();

        // The "demo" choice starts the rating flow, enables demo mode and removes the ad; any
        // other sku starts the billing flow with its sku and type.
        if(sku.equals("demo")) {
            Utils.rateApp(this);
            viewModel.enableDemoMode();
            adManager.destroyNativeAd();
        } else {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSku(sku)
                    .setType(skuType)
                    .build();
            billingLifeCycle.launchBillingFlow(this, billingFlowParams);
        }
    }

    void onTimeClick() {
        // The setting is toggled first, so the message describes the new mode.
        viewModel.toggleTimeSettings();
        if(viewModel.isLocalTimezone()) {
            // The snackbar stays until the OK action is tapped; the empty listener exists only to
            // add that button, which dismisses the snackbar.
            Snackbar snackbar = Snackbar.make(binding.getRoot(), "Showing time in your timezone", Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

            snackbar.show();
        } else {
            // The city name is taken from the text currently shown in the location name view.
            String cityName = binding.locationNameTv.getText().toString();
            String text = String.format("Showing time in %s timezone", cityName);
            Snackbar snackbar = Snackbar.make(binding.getRoot(), text, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

            snackbar.show();
        }
    }

    void showNewSnackbar() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is saved right after show, so the message appears at most once even if it is
        // never read.
        if(!preferences.getBoolean("stock_show_snackbar", false)){
            SpannableString ss1=  new SpannableString("NEW: Now you can disable stock images. Requires reopening of app.");
            // The span from 0 to 4 colours the "NEW:" prefix with the accent colour.
            ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

           final Snackbar snackbar = Snackbar.make(binding.getRoot(), ss1, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Settings", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                    // Dismissed after Settings is launched so the snackbar does not remain when
                    // the user returns.
                    snackbar.dismiss();
                }
            });

            snackbar.show();

            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("stock_show_snackbar", true).apply();
        }
    }
}
