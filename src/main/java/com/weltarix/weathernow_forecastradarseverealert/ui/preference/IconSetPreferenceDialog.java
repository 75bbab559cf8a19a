package com.weltarix.weathernow_forecastradarseverealert.ui.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.databinding.IconSetPreferenceBinding;
import com.weltarix.weathernow_forecastradarseverealert.ui.mainweather.MainActivityViewModel;

/**
 * The icon pack setting (key icon_pack). Its dialog lists the five packs that IconManager reads,
 * each with five of its icons, marks the stored one and stores the pack that is tapped. Only the
 * default pack is free: the others need the purchase or demo mode, and without either a tap asks
 * the host to show the purchase sheet instead.
 */
public class IconSetPreferenceDialog extends DialogPreference {

    private static final String DEFAULT = "default";
    /**
     * Pack names as IconManager reads them, in the order of the layout's groups D, Cl, Al, Du, Gr.
     */
    private static final String[] PACKS = {DEFAULT, "climacon", "alt_colour", "duck_duck_go", "graphberry"};
    /**
     * Clear day, partly cloudy day, rain, snow and wind of each pack, as IconManager maps them.
     */
    private static final int[][] ICONS = {
            {R.drawable.ic_clear_day, R.drawable.ic_partial_cloudy_day, R.drawable.ic_rain, R.drawable.ic_snow, R.drawable.ic_windy},
            {R.drawable.ic_clear_day_cl, R.drawable.ic_partly_cloudy_day_cl, R.drawable.ic_rain_cl, R.drawable.ic_snow_cl, R.drawable.ic_windy_cl},
            {R.drawable.ic_clear_day_al, R.drawable.ic_partly_cloudy_day_al, R.drawable.ic_rain__al, R.drawable.ic_snow_al, R.drawable.ic_windy_al},
            {R.drawable.ic_clear_day_du, R.drawable.ic_partly_cloudy_day_du, R.drawable.ic_rain_du, R.drawable.ic_snow_du, R.drawable.ic_windy_du},
            {R.drawable.ic_clear_day_gr, R.drawable.ic_partly_cloudy_day_gr, R.drawable.ic_rain_gr, R.drawable.ic_snow_gr, R.drawable.ic_windy_gr}
    };

    private OnIconChange onIconChange;

    public IconSetPreferenceDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap on a pack chooses it, so the dialog has no OK button.
        setPositiveButtonText(null);
    }

    @Override
    protected View onCreateDialogView() {
        IconSetPreferenceBinding binding = IconSetPreferenceBinding.inflate(LayoutInflater.from(getContext()));
        View[] rows = {binding.parentLayoutD, binding.parentLayoutCl, binding.parentLayoutAl,
                binding.parentLayoutDu, binding.parentLayoutGr};
        RadioButton[] radioButtons = {binding.radioBtD, binding.radioBtCl, binding.radioBtAl,
                binding.radioBtDu, binding.radioBtGr};
        ImageView[][] icons = {
                {binding.icon1D, binding.icon2D, binding.icon3D, binding.icon4D, binding.icon5D},
                {binding.icon1Cl, binding.icon2Cl, binding.icon3Cl, binding.icon4Cl, binding.icon5Cl},
                {binding.icon1Al, binding.icon2Al, binding.icon3Al, binding.icon4Al, binding.icon5Al},
                {binding.icon1Du, binding.icon2Du, binding.icon3Du, binding.icon4Du, binding.icon5Du},
                {binding.icon1Gr, binding.icon2Gr, binding.icon3Gr, binding.icon4Gr, binding.icon5Gr}
        };

        String selectedPack = getPersistedString(DEFAULT);
        for (int i = 0; i < PACKS.length; i++) {
            final String pack = PACKS[i];
            radioButtons[i].setChecked(pack.equals(selectedPack));
            for (int j = 0; j < ICONS[i].length; j++) {
                icons[i][j].setImageResource(ICONS[i][j]);
            }
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPackClick(pack);
                }
            };
            rows[i].setOnClickListener(onClickListener);
            radioButtons[i].setOnClickListener(onClickListener);
        }
        return binding.getRoot();
    }

    private void onPackClick(String pack) {
        getDialog().dismiss();
        SharedPreferences sharedPreferences = getSharedPreferences();
        boolean premium = sharedPreferences.getBoolean("purchased", false)
                || MainActivityViewModel.isDemoMode(sharedPreferences);
        if (!DEFAULT.equals(pack) && !premium) {
            onIconChange.showPurchaseDialog();
        } else {
            persistString(pack);
        }
    }

    public void setOnIconChange(OnIconChange onIconChange) {
        this.onIconChange = onIconChange;
    }

    public interface OnIconChange {
        void showPurchaseDialog();
    }
}
