/*
 * Shows the forecast for one place and time. It reads latitude, longitude and time from the
 * launching intent, asks FutureWeatherDetailViewModel for the data, and fills a summary binding
 * and a RecyclerView of hourly rows from its LiveData. Meanwhile a BillingLifeCycle tied to this
 * activity's lifecycle queries two subscriptions once billing connects, then one one-time product,
 * and prepares a FullBottomSheet once all three details have arrived. A remove-ad tap in an ad row
 * opens that sheet. The product chosen there either starts the billing flow or, for "demo", opens
 * app rating and turns on demo mode.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.futureweather;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.billing.BillingLifeCycle;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ActivityFutureWeatherDetailBinding;
import com.weltarix.weathernow_forecastradarseverealert.models.iap.IapDetail;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.AdManager;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.FullBottomSheet;
import com.weltarix.weathernow_forecastradarseverealert.ui.common.ViewModelFactory;
import com.weltarix.weathernow_forecastradarseverealert.ui.hourlyweather.HourlyWeatherData;
import com.weltarix.weathernow_forecastradarseverealert.utils.Constants;
import com.weltarix.weathernow_forecastradarseverealert.utils.IconManager;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FutureWeatherDetailActivity extends AppCompatActivity implements AdManager.RemoveAd, FullBottomSheet.Subscription {

    private ActivityFutureWeatherDetailBinding binding;
    private FutureWeatherDetailAdapter adapter;
    private FutureWeatherDetailViewModel viewModel;
    private BillingLifeCycle billingLifeCycle;
    private FullBottomSheet fullBottomSheet;

    @Inject
    ViewModelFactory viewModelFactory;

    private void configureIap(){

        billingLifeCycle = new BillingLifeCycle(this);
        // Registered as a lifecycle observer so it receives this activity's lifecycle events.
        getLifecycle().addObserver(billingLifeCycle);

        billingLifeCycle.getPurchaseUpdateEvent().observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(@Nullable List<Purchase> purchases) {
            }
        });

        // Runs on every value of the connection flag, including false or null, and queries both
        // subscription ids each time.
        billingLifeCycle.getIsBillingConnected().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                List<String> subs = new ArrayList<>();
                subs.add("com.weltarix.weathernow_six");
                subs.add("com.weltarix.weathernow_oneyear");
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                // These two ids are queried as SUBS; the full-version id is queried separately as
                // INAPP because one SkuDetailsParams carries a single type.
                builder.setSkusList(subs).setType(BillingClient.SkuType.SUBS);
                billingLifeCycle.querySkuDetails(builder.build());

            }
        });
        billingLifeCycle.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMsg) {
            }
        });
        billingLifeCycle.getIapDetails().observe(this, new Observer<ArrayList<IapDetail>>() {
            @Override
            public void onChanged(@Nullable ArrayList<IapDetail> iapDetails) {
                // subscriptions loaded, now query the one-time product
                if (iapDetails != null && iapDetails.size() == 2) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("com.weltarix.weathernow_full");
                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                    builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    billingLifeCycle.querySkuDetails(builder.build());
                }
                // The list first arrives with 2 entries, which triggers the INAPP query; the sheet
                // is built when the list holds 3 entries. Any other count leaves fullBottomSheet
                // as it was.
                if(iapDetails != null && iapDetails.size() == 3){
                    initBottomSheet(iapDetails);
                }

            }
        });
        // LiveData delivers only after the activity has started, by which point onCreate has
        // assigned viewModel, so it is non-null here.
        billingLifeCycle.getPurchases().observe(this, new Observer<List<Purchase>>() {
            @Override
            public void onChanged(@Nullable List<Purchase> purchases) {
                // Only the first purchase is saved, and a null or empty list clears the stored
                // purchase.
                if(purchases != null && purchases.size() > 0){
                    viewModel.savePurchase(purchases.get(0));
                }else{
                    viewModel.removePurchase();
                }
            }
        });
    }

    private void initBottomSheet(ArrayList<IapDetail> iapDetails){
        // bottom sheet initialization
        fullBottomSheet = new FullBottomSheet();
        fullBottomSheet.setSubscription(this);
        Bundle bundle = new Bundle();
        // The details travel in the fragment's argument bundle as a Serializable ArrayList, so
        // they survive when the system recreates the sheet.
        bundle.putSerializable(Constants.IAP_DETAILS, iapDetails);
        fullBottomSheet.setArguments(bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView to take effect; 3000 is
        // the value used when none has been saved.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int theme = sharedPreferences.getInt("theme", 3000);
        setTheme(Utils.getTheme(theme));

        super.onCreate(savedInstanceState);
        ((ReferenceApp) getApplication()).getDaggerAppComponent().doInjection(this);

        configureIap();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_future_weather_detail);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FutureWeatherDetailViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice: as the Context for the adapter's AdManager and as its
        // RemoveAd callback.
        adapter = new FutureWeatherDetailAdapter(this, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        IconManager iconManager = new IconManager(this);

        // A second observer on the same LiveData is added below; this one fills the
        // current-details layout from getLiveMainWeather, and the other binds the summary and its
        // icon.
        viewModel.getLiveWeatherSummary().observe(this, new Observer<WeatherSummary>() {
            @Override
            public void onChanged(@Nullable WeatherSummary weatherSummary) {
                binding.currentDetailsLy.setData(viewModel.getLiveMainWeather());
            }
        });
        // getExtras must not be null, so the activity has to be started with extras; a missing key
        // reads as 0.
        viewModel.getData(getIntent().getExtras().getDouble("latitude"),
                getIntent().getExtras().getDouble("longitude")
                , getIntent().getExtras().getLong("time"));

        viewModel.getLiveWeatherSummary().observe(this, new Observer<WeatherSummary>() {
            @Override
            public void onChanged(@Nullable WeatherSummary weatherSummary) {
                binding.setData(weatherSummary);
                // Only the icon lookup needs a guard, since the summary may be null here.
                if(weatherSummary != null)
                    binding.weatherConditionIv.setImageDrawable(iconManager.getIconDrawable(weatherSummary.icon));
            }
        });
        viewModel.getHourlyData().observe(this, new Observer<List<HourlyWeatherData>>() {
            @Override
            public void onChanged(@Nullable List<HourlyWeatherData> hourlyWeatherData) {
                adapter.updateData(hourlyWeatherData);
                // The spinner hides and the list shows on the first hourly result, even an empty
                // one.
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        });

        viewModel.getErrorMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // A null message is ignored; on an error the spinner hides but the list stays
                // hidden.
                if(s != null) {
                    Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
                    binding.progressBar.setVisibility(View.GONE);

                }
            }
        });

    }

    @Override
    public void onRemoveAdClicked() {
        // the sheet exists only once the product details have loaded
        if (fullBottomSheet != null) {
            fullBottomSheet.show(getSupportFragmentManager(), "tag");
        }
    }

    @Override
    public void onSubscribeClicked(String productId, String productType) {
        // The sheet is dismissed before either path, so it closes whether the choice goes to
        // billing or to rating.
        fullBottomSheet.dismiss();
        // The id "demo" skips billing entirely and only opens app rating and demo mode.
        if(productId.equals("demo")){
            Utils.rateApp(this);
            viewModel.enableDemoMode();
        } else{
            // The flow uses the product id and type exactly as the sheet passed them.
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSku(productId)
                    .setType(productType).build();

            billingLifeCycle.launchBillingFlow(this,billingFlowParams);
        }

    }
}
