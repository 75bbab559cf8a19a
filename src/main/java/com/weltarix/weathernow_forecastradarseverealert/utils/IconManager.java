/*
 * Maps a weather condition string such as "rain" or "clear-night" to a drawable from the icon pack
 * named by the "icon_pack" key in the default shared preferences, and maps a moon phase fraction
 * to a moon drawable. Each public lookup reads the preference again, dispatches on the pack name
 * to one private per-pack mapping, and returns a resource id, a Drawable or a Bitmap. Each
 * per-pack mapping also writes the shared isColouredIcon flag. That flag therefore describes the
 * pack used by the most recent lookup on this instance, so it should be read after getIcon,
 * getIconBitmap or getIconDrawable.
 */
package com.weltarix.weathernow_forecastradarseverealert.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import com.weltarix.weathernow_forecastradarseverealert.R;

public class IconManager {

    /**
     * Pack names compared with the stored "icon_pack" value. Any other stored value falls through
     * to the default pack in every public lookup.
     */
    private static final String DEFAULT = "default";
    private static final String ALT_COLOUR = "alt_colour";
    private static final String CLIMACON = "climacon";
    private static final String DUCK_DUCK_GO = "duck_duck_go";
    private static final String GRAPHBERRY = "graphberry";

    private Context context;
    private SharedPreferences sharedPreferences;

    /**
     * Written by every per-pack mapping: true for the alt colour and graphberry packs, false for
     * the other three. It stays false until the first lookup.
     */
    private boolean isColouredIcon = false;

    /**
     * Preferences are read on every lookup rather than cached, so a pack change takes effect on
     * the next call without a new instance.
     */
    public IconManager(Context context) {
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Two-step lookup: the condition string becomes an index 0–9, then the index picks a drawable.
     * Unknown strings get -1 and so fall back to the clear-day icon. A null condition throws
     * NullPointerException from the string switch. The same scheme and fallback are used by the
     * other four pack mappings.
     */
    private int getAltColour(String condition) {
        isColouredIcon = true;
        int index;
        switch (condition) {
            case "clear-day":
                index = 0;
                break;
            case "clear-night":
                index = 1;
                break;
            case "cloudy":
                index = 2;
                break;
            case "fog":
                index = 3;
                break;
            case "partly-cloudy-day":
                index = 4;
                break;
            case "partly-cloudy-night":
                index = 5;
                break;
            case "rain":
                index = 6;
                break;
            case "sleet":
                index = 7;
                break;
            case "snow":
                index = 8;
                break;
            case "wind":
                index = 9;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                return R.drawable.ic_clear_day_al;
            case 1:
                return R.drawable.ic_clear_night_al;
            case 2:
                return R.drawable.ic_clouds_al;
            case 3:
                return R.drawable.ic_fog_al;
            case 4:
                return R.drawable.ic_partly_cloudy_day_al;
            case 5:
                return R.drawable.ic_partly_cloud_night_al;
            // Sleet (7) has no drawable of its own in this pack and shares the rain icon. For
            // example, "sleet" gives index 7, which returns ic_rain__al.
            case 6:
            case 7:
                return R.drawable.ic_rain__al;
            case 8:
                return R.drawable.ic_snow_al;
            case 9:
                return R.drawable.ic_windy_al;
            default:
                return R.drawable.ic_clear_day_al;
        }
    }

    /**
     * Unlike the alt colour pack, this pack has a separate sleet drawable (index 7) and clears the
     * coloured flag.
     */
    private int getClimaconIcon(String condition) {
        isColouredIcon = false;
        int index;
        switch (condition) {
            case "clear-day":
                index = 0;
                break;
            case "clear-night":
                index = 1;
                break;
            case "cloudy":
                index = 2;
                break;
            case "fog":
                index = 3;
                break;
            case "partly-cloudy-day":
                index = 4;
                break;
            case "partly-cloudy-night":
                index = 5;
                break;
            case "rain":
                index = 6;
                break;
            case "sleet":
                index = 7;
                break;
            case "snow":
                index = 8;
                break;
            case "wind":
                index = 9;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                return R.drawable.ic_clear_day_cl;
            case 1:
                return R.drawable.ic_clear_night_cl;
            case 2:
                return R.drawable.ic_cloudy_cl;
            case 3:
                return R.drawable.ic_fog_cl;
            case 4:
                return R.drawable.ic_partly_cloudy_day_cl;
            case 5:
                return R.drawable.ic_partly_cloudy_night_cl;
            case 6:
                return R.drawable.ic_rain_cl;
            case 7:
                return R.drawable.ic_sleet_cl;
            case 8:
                return R.drawable.ic_snow_cl;
            case 9:
                return R.drawable.ic_windy_cl;
            default:
                return R.drawable.ic_clear_day_cl;
        }
    }

    /**
     * Used both when "icon_pack" is "default" and when the key is missing or holds an unknown pack
     * name.
     */
    private int getDefaultIcon(String condition) {
        isColouredIcon = false;
        int index;
        switch (condition) {
            case "clear-day":
                index = 0;
                break;
            case "clear-night":
                index = 1;
                break;
            case "cloudy":
                index = 2;
                break;
            case "fog":
                index = 3;
                break;
            case "partly-cloudy-day":
                index = 4;
                break;
            case "partly-cloudy-night":
                index = 5;
                break;
            case "rain":
                index = 6;
                break;
            case "sleet":
                index = 7;
                break;
            case "snow":
                index = 8;
                break;
            case "wind":
                index = 9;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                return R.drawable.ic_clear_day;
            case 1:
                return R.drawable.ic_clear_night;
            case 2:
                return R.drawable.ic_cloudy;
            case 3:
                return R.drawable.ic_fog;
            case 4:
                return R.drawable.ic_partial_cloudy_day;
            case 5:
                return R.drawable.ic_partial_cloudy_night;
            case 6:
                return R.drawable.ic_rain;
            case 7:
                return R.drawable.ic_sleet;
            case 8:
                return R.drawable.ic_snow;
            case 9:
                return R.drawable.ic_windy;
            default:
                return R.drawable.ic_clear_day;
        }
    }

    private int getDuckDuckGo(String condition) {
        isColouredIcon = false;
        int index;
        switch (condition) {
            case "clear-day":
                index = 0;
                break;
            case "clear-night":
                index = 1;
                break;
            case "cloudy":
                index = 2;
                break;
            case "fog":
                index = 3;
                break;
            case "partly-cloudy-day":
                index = 4;
                break;
            case "partly-cloudy-night":
                index = 5;
                break;
            case "rain":
                index = 6;
                break;
            case "sleet":
                index = 7;
                break;
            case "snow":
                index = 8;
                break;
            case "wind":
                index = 9;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                return R.drawable.ic_clear_day_du;
            case 1:
                return R.drawable.ic_clear_night_du;
            case 2:
                return R.drawable.ic_cloudy_du;
            case 3:
                return R.drawable.ic_fog_du;
            case 4:
                return R.drawable.ic_partly_cloudy_day_du;
            case 5:
                return R.drawable.ic_partly_cloudy_night_du;
            case 6:
                return R.drawable.ic_rain_du;
            case 7:
                return R.drawable.ic_sleet_du;
            case 8:
                return R.drawable.ic_snow_du;
            case 9:
                return R.drawable.ic_windy_du;
            default:
                return R.drawable.ic_clear_day_du;
        }
    }

    /**
     * Coloured pack: sets the flag true, like getAltColour.
     */
    private int getGraphberry(String condition) {
        isColouredIcon = true;
        int index;
        switch (condition) {
            case "clear-day":
                index = 0;
                break;
            case "clear-night":
                index = 1;
                break;
            case "cloudy":
                index = 2;
                break;
            case "fog":
                index = 3;
                break;
            case "partly-cloudy-day":
                index = 4;
                break;
            case "partly-cloudy-night":
                index = 5;
                break;
            case "rain":
                index = 6;
                break;
            case "sleet":
                index = 7;
                break;
            case "snow":
                index = 8;
                break;
            case "wind":
                index = 9;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                return R.drawable.ic_clear_day_gr;
            case 1:
                return R.drawable.ic_clear_night_gr;
            case 2:
                return R.drawable.ic_cloudy_gr;
            case 3:
                return R.drawable.ic_fog_gr;
            case 4:
                return R.drawable.ic_partly_cloudy_day_gr;
            case 5:
                return R.drawable.ic_partly_cloudy_night_gr;
            case 6:
                return R.drawable.ic_rain_gr;
            // Sleet reuses the rain drawable here, as in the alt colour pack.
            case 7:
                return R.drawable.ic_rain_gr;
            case 8:
                return R.drawable.ic_snow_gr;
            case 9:
                return R.drawable.ic_windy_gr;
            default:
                return R.drawable.ic_clear_day_gr;
        }
    }

    // Resolve the given drawable resource id to its Drawable
    private Drawable toDrawable(int resId) {
        return context.getResources().getDrawable(resId);
    }

    /**
     * Returns only the resource id without loading it, but still updates isColouredIcon. Example:
     * with "icon_pack" set to "climacon" and condition "sleet", the index is 7, the result is
     * ic_sleet_cl and the flag becomes false.
     */
    public int getIcon(String condition) {
        // The purchase flag is read but every icon pack is available
        sharedPreferences.getBoolean("purchased", false);
        // A missing key yields DEFAULT, so a fresh install gets the default pack.
        String packName = sharedPreferences.getString("icon_pack", DEFAULT);
        switch (packName) {
            case DEFAULT:
                return getDefaultIcon(condition);
            case ALT_COLOUR:
                return getAltColour(condition);
            case CLIMACON:
                return getClimaconIcon(condition);
            case DUCK_DUCK_GO:
                return getDuckDuckGo(condition);
            case GRAPHBERRY:
                return getGraphberry(condition);
            default:
                return getDefaultIcon(condition);
        }
    }

    /**
     * Loads the chosen drawable and casts it to BitmapDrawable. Every drawable this can reach must
     * therefore decode to a bitmap; any other Drawable type makes the cast throw
     * ClassCastException.
     */
    public Bitmap getIconBitmap(String condition) {
        // The purchase flag is read but every icon pack is available
        sharedPreferences.getBoolean("purchased", false);
        String packName = sharedPreferences.getString("icon_pack", DEFAULT);
        context.getResources().getIdentifier("resource name", "drawable", context.getPackageName());
        switch (packName) {
            case DEFAULT:
                return ((BitmapDrawable) toDrawable(getDefaultIcon(condition))).getBitmap();
            case ALT_COLOUR:
                return ((BitmapDrawable) toDrawable(getAltColour(condition))).getBitmap();
            case CLIMACON:
                return ((BitmapDrawable) toDrawable(getClimaconIcon(condition))).getBitmap();
            case DUCK_DUCK_GO:
                return ((BitmapDrawable) toDrawable(getDuckDuckGo(condition))).getBitmap();
            case GRAPHBERRY:
                return ((BitmapDrawable) toDrawable(getGraphberry(condition))).getBitmap();
            default:
                return ((BitmapDrawable) toDrawable(getDefaultIcon(condition))).getBitmap();
        }
    }

    /**
     * Same dispatch as getIcon, but the resource id is resolved through the context's resources
     * before returning.
     */
    public Drawable getIconDrawable(String condition) {
        // The purchase flag is read but every icon pack is available
        sharedPreferences.getBoolean("purchased", false);
        String packName = sharedPreferences.getString("icon_pack", DEFAULT);
        switch (packName) {
            case DEFAULT:
                return toDrawable(getDefaultIcon(condition));
            case ALT_COLOUR:
                return toDrawable(getAltColour(condition));
            case CLIMACON:
                return toDrawable(getClimaconIcon(condition));
            case DUCK_DUCK_GO:
                return toDrawable(getDuckDuckGo(condition));
            case GRAPHBERRY:
                return toDrawable(getGraphberry(condition));
            default:
                return toDrawable(getDefaultIcon(condition));
        }
    }

    /**
     * Exact quarter values 0, 0.25, 0.5 and 0.75 each get their own drawable, and the open ranges
     * between them get others. For example, 0.3 falls in (0.25, 0.5) and returns ic_moon_4, and
     * 1.0 is included in the last range and returns ic_moon_6. Negative values, values above 1 and
     * NaN match no branch and reach the final return, sharing ic_moon_8 with 0.5.
     */
    public Drawable getMoonIcon(double phase) {
        if (phase == 0) {
            return context.getResources().getDrawable(R.drawable.ic_moon_1);
        } else if (phase > 0 && phase < 0.25) {
            return context.getResources().getDrawable(R.drawable.ic_moon_7);
        } else if (phase == 0.25) {
            return context.getResources().getDrawable(R.drawable.ic_moon_2);
        } else if (phase > 0.25 && phase < 0.5) {
            return context.getResources().getDrawable(R.drawable.ic_moon_4);
        } else if (phase == 0.5) {
            return context.getResources().getDrawable(R.drawable.ic_moon_8);
        } else if (phase > 0.5 && phase < 0.75) {
            return context.getResources().getDrawable(R.drawable.ic_moon_5);
        } else if (phase == 0.75) {
            return context.getResources().getDrawable(R.drawable.ic_moon_3);
        } else if (phase > 0.75 && phase <= 1.0) {
            return context.getResources().getDrawable(R.drawable.ic_moon_6);
        }
        return context.getResources().getDrawable(R.drawable.ic_moon_8);
    }

    /**
     * Reflects only the pack used by the last lookup on this instance. Before any lookup it
     * returns false.
     */
    public boolean isColouredIcon() {
        return isColouredIcon;
    }
}
