/*
 * Wraps the ads SDK for the screens: it builds banner, interstitial, native banner and native ads,
 * inflates their layouts into containers the caller supplies, and destroys them. Callers hand in
 * containers and the remove-ad callback through the setters before calling the prepare or load
 * methods, because those methods read the fields directly. Native ads go through the object
 * returned by MyNativeAdsManager.getInstance, while native banners are inflated here once their
 * load callback fires. Each prepare or load method returns early at the disabled-ads guard, so in
 * that state no ad request is made and prepareNativeAd only hides the native containers.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook ads initializes here
 */
public class AdManager {

    /**
     * Used to inflate ad layouts and to build the SDK views, so it must stay valid for as long as
     * the ads are shown.
     */
    private Context context;
    private CardView nativeAdContainer;
    private LinearLayout nativeAdContainerLinear;
    private NativeAdLayout nativeBannerAdLayout;
    private LinearLayout nativeBanneradContainer;

    private SharedPreferences sharedPreferences;
    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private NativeBannerAd nativeBannerAd;
    /**
     * Caller callback run by the premium button in the native ad layout.
     */
    private RemoveAd removeAd;
    private MyNativeAdsManager myNativeAdsManager;

    public interface RemoveAd {
        void onRemoveAdClicked();
    }

    /**
     * Creates the ad manager.
     * @param context context
     */
    public AdManager(Context context){
        this.context=context;
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        // Default preferences back the demo-mode checks in the prepare methods.
        myNativeAdsManager=MyNativeAdsManager.getInstance(context);
    }

    /**
     * Loads interstitial ad
     */
    public void loadInterstitialAd(){
        // Each call creates a fresh interstitial, destroying the one before. showInterstitialAd
        // shows it only after it reports loaded.
        if (interstitialAd != null) interstitialAd.destroy();
        interstitialAd = new InterstitialAd(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
    }

    /**
     * Loads banner ad
     * @param adContainer linear layout where ad will appear
     */
    public void loadBannerAd(LinearLayout adContainer){
        sharedPreferences.getBoolean("purchased",false);
        // Ads are currently disabled
        if(true) return;
        // A fixed-height 50dp banner. It is added to the container before loading so the view
        // already has a place on screen when the fill arrives.
        adView = new AdView(context, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Must be set before prepareNativeBannerAd, because the load callback inflates the banner
     * layout into this layout.
     */
    public void setNativeBannerAdLayout(NativeAdLayout nativeBannerAdLayout) {
        this.nativeBannerAdLayout = nativeBannerAdLayout;
    }

    /**
     * inflateNativeBannerAd replaces this field with its newly inflated row, so a value set here
     * only lasts until the first banner loads.
     */
    public void setNativeBanneradContainer(LinearLayout nativeBanneradContainer) {
        this.nativeBanneradContainer = nativeBanneradContainer;
    }

    /**
     * Requests a native banner. The load happens asynchronously, and its layout is built only in
     * onAdLoaded.
     */
    public void prepareNativeBannerAd(){
        sharedPreferences.getBoolean("purchased",false);
        // Ads are currently disabled
        if(true || Utils.isDemoMode(sharedPreferences)) return;

        nativeBannerAd = new NativeBannerAd(context, "YOUR_NATIVE_BANNER_PLACEMENT_ID");
        // Only the load callback acts. Errors, clicks, media downloads and impressions are
        // ignored, so a failed load leaves the layout empty.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops callbacks from any ad that is no longer the current nativeBannerAd, for
                // example a stale load finishing after the field was cleared or replaced.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    /**
     * Inflates the banner row with attachToRoot false and then adds it by hand, so each call
     * appends a new row to nativeBannerAdLayout. unregisterView first releases the views from any
     * earlier registration.
     */
    private void inflateNativeBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);

        nativeBanneradContainer = (LinearLayout) inflater
                .inflate(R.layout.banner_ad_native, nativeBannerAdLayout, false);
        nativeBannerAdLayout.addView(nativeBanneradContainer);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = nativeBanneradContainer.findViewById(R.id.ad_choices_container);
        // The options view is tied to the outer NativeAdLayout. The choices slot is emptied first
        // so the options view is its only, first child.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeBannerAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Retrieve the view
        TextView nativeAdTitle = nativeBanneradContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBanneradContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBanneradContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBanneradContainer.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBanneradContainer.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE instead of GONE keeps the button's space, so the row layout does not shift
        // when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Creating a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button start a click-through; the rest of the row
        // does not respond.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registering the Ad View and its Clickable Views
        nativeBannerAd.registerViewForInteraction(
                nativeBanneradContainer,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * In the disabled or demo state, whichever of the two native containers was set gets hidden,
     * so no empty ad card shows. Otherwise the CardView container is preferred, the linear one is
     * used when it is null, and the remove-ad callback is handed to the native ads manager.
     */
    public void prepareNativeAd(){
        sharedPreferences.getBoolean("purchased",false);
        // Ads are currently disabled
        if(true || Utils.isDemoMode(sharedPreferences)){
            if(nativeAdContainer!=null)nativeAdContainer.setVisibility(View.GONE);
            if(nativeAdContainerLinear!=null)nativeAdContainerLinear.setVisibility(View.GONE);
        }else{
            myNativeAdsManager.setNativeAdContainer(nativeAdContainer==null?nativeAdContainerLinear:nativeAdContainer);
            myNativeAdsManager.inflateNativeAd();
            myNativeAdsManager.setRemoveAd(removeAd);
        }
    }

    /**
     * Set this before any native ad is inflated, because the premium button's click calls it
     * without a null check.
     */
    public void setRemoveAd(RemoveAd removeAd) {
        this.removeAd = removeAd;
    }

    /**
     * Inflates native ad
     */
    private void inflateNativeAd() {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        ConstraintLayout adView;
        // Same preference as prepareNativeAd: the CardView container wins when both are set, so
        // exactly one container receives the ad view.
        if(nativeAdContainer!=null){
            adView = (ConstraintLayout) inflater.inflate(R.layout.ad_view, nativeAdContainer, false);
            nativeAdContainer.addView(adView);
        }else{
            adView = (ConstraintLayout) inflater.inflate(R.layout.ad_view, nativeAdContainerLinear, false);
            nativeAdContainerLinear.addView(adView);
        }

        // Add the AdChoicesView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // This local button shadows the removeAd field, which is why the click handler reaches the
        // callback through AdManager.this.
        Button removeAd=adView.findViewById(R.id.buy_premium_bt);
        removeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdManager.this.removeAd.onRemoveAdClicked();
            }
        });


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button's space is kept when there is no call to action, as in the native banner.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Destroys banner ad
     */
    public void destroyBannerAd(){
        // Safe before any banner exists, because adView stays null until loadBannerAd gets past
        // its guard.
        if(adView!=null) adView.destroy();
    }

    /**
     * Destroys native ad
     */
    public void destroyNativeAd(){
        // The containers are hidden only when a native ad exists here, but the manager's ads are
        // destroyed on every call.
        if(nativeAd!=null){
            nativeAd.destroy();
            if(nativeAdContainerLinear!=null)nativeAdContainerLinear.setVisibility(View.GONE);
            if(nativeAdContainer!=null)nativeAdContainer.setVisibility(View.GONE);
        }
        myNativeAdsManager.destroyAds();
    }

    /**
     * Shows interstitial ad
     */
    private void showInterstitialAd(){
        // interstitialAd must already exist from loadInterstitialAd. An ad that is still loading
        // or failed to load is not shown.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Either this or setNativeAdContainerLinear must be set before native ads are prepared. If
     * both are set, this one is used.
     */
    public void setNativeAdContainer(CardView nativeAdContainer) {
        this.nativeAdContainer = nativeAdContainer;
    }

    public void setNativeAdContainerLinear(LinearLayout nativeAdContainerLinear) {
        this.nativeAdContainerLinear = nativeAdContainerLinear;
    }
}
