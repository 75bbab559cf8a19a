package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

/**
 * The location's picture and its credit. themeSelected picks the palette colour that is reported
 * once the picture has loaded.
 */
public class WeatherImage {
    public String url;
    public String attributeText;
    public String attributeUrl;
    public int themeSelected;

    private static OnPaletteColour onPaletteColour;

    public static void setOnPaletteColour(OnPaletteColour paletteColour) {
        onPaletteColour = paletteColour;
    }

    /**
     * Called by the data binding. The picture is loaded at its own size, so the colour is reported
     * even while the image view is hidden.
     */
    public static void setImageUrl(final ImageView imageView, final WeatherImage weatherImage) {
        if (weatherImage == null) return;

        Glide.with(imageView.getContext()).asBitmap().load(weatherImage.url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                if (onPaletteColour != null) {
                    onPaletteColour.onPaletteColour(Utils.getPalletColour(resource, imageView.getContext(), weatherImage.themeSelected));
                }
            }
        });
    }

    public interface OnPaletteColour {
        void onPaletteColour(int paletteColour);
    }
}
