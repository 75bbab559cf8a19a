/*
 * Keeps one Audience Network NativeAdsManager per process, which starts loading one ad with all
 * media cached as soon as it is created. Callers set a container and a remove-ad callback, then
 * call inflateNativeAd. That method runs getNativeAd at once if the inventory has loaded, or from
 * the load listener once it does. inflateAd fills the ad_view layout from the ad's metadata and
 * registers it for clicks. destroyAds releases the current ad and hides the container.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;
import com.weltarix.weathernow_forecastradarseverealert.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyNativeAdsManager {

    /**
     * Static, so the loaded inventory outlives any one screen and getInstance can reuse it.
     */
    private static NativeAdsManager nativeAdsManager;
    private static MyNativeAdsManager myNativeAdsManager;
    private NativeAd nativeAd;
    private ViewGroup nativeAdContainer;
    private AdManager.RemoveAd removeAd;
    private SharedPreferences sharedPreferences;

    /**
     * Package-private, so other packages go through getInstance; the argument 1 asks the manager
     * for a single ad.
     */
    MyNativeAdsManager(Context context){
        nativeAdsManager = new NativeAdsManager(context, "YOUR_PLACEMENT_ID", 1);
        nativeAdsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
    public static MyNativeAdsManager getInstance(Context context){
        // The test is on the static NativeAdsManager, which the constructor sets. After the first
        // call, every later call returns the same instance and ignores the Context it is given.
        if(nativeAdsManager == null){
            myNativeAdsManager = new MyNativeAdsManager(context);
        }
        return myNativeAdsManager;

    }
    public void setRemoveAd(AdManager.RemoveAd removeAd){
        this.removeAd = removeAd;
    }

    public void setNativeAdContainer(ViewGroup nativeAdContainer){
        this.nativeAdContainer = nativeAdContainer;
    }
    private void getNativeAd(){
        sharedPreferences.getBoolean("purchased", false);

        if(true) return;//native ads are always skipped

        nativeAd = nativeAdsManager.nextNativeAd();
        if(nativeAd == null) return;//inventory is not yet loaded
        // Detaches any views an earlier registration bound to this ad before it is bound again.
        nativeAd.unregisterView();
        inflateAd(nativeAd);
    }
    private void inflateAd(NativeAd nativeAd) {

        // setNativeAdContainer must have been called first, because a null container throws here;
        // the inflater uses the container's context, so the row picks up its theme.
        LayoutInflater layoutInflater = LayoutInflater.from(nativeAdContainer.getContext());
        // attachToRoot is false so the layout params come from the container while the view is
        // added explicitly on the next line.
        ConstraintLayout adView = (ConstraintLayout) layoutInflater.inflate(R.layout.ad_view, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(adView.getContext(), nativeAd, true);
        // Index 0 puts the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        Button removeAdBt = adView.findViewById(R.id.buy_premium_bt);

        // setRemoveAd must have been called before a tap, or the click throws
        // NullPointerException.
        removeAdBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAd.onRemoveAdClicked();
            }
        });

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift.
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
     * Both null checks let this run before any ad was fetched or any container was set; the
     * container is hidden, not emptied.
     */
    public void destroyAds(){
        if(nativeAd != null)
            nativeAd.destroy();

        if(nativeAdContainer != null)
            nativeAdContainer.setVisibility(View.GONE);
        Timber.d("ads destroying");

    }
    public void inflateNativeAd(){
        // If the inventory is not loaded yet, the listener defers getNativeAd until onAdsLoaded; a
        // load error leaves the container untouched.
        if(!nativeAdsManager.isLoaded()){
            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    getNativeAd();
                }
                @Override
                public void onAdError(AdError adError) {
                }
            });
        }else {
            getNativeAd();
        }
    }
}
