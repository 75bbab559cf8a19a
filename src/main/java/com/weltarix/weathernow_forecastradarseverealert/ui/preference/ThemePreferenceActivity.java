package com.weltarix.weathernow_forecastradarseverealert.ui.preference;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

import com.weltarix.weathernow_forecastradarseverealert.R;
import com.weltarix.weathernow_forecastradarseverealert.ReferenceApp;
import com.weltarix.weathernow_forecastradarseverealert.databinding.ThemeSetPreferenceBinding;
import com.weltarix.weathernow_forecastradarseverealert.utils.Utils;

import javax.inject.Inject;

/**
 * Opened from the settings screen. Each card stores the "theme" code that Utils.getTheme maps to
 * its theme; the chosen card is framed.
 */
public class ThemePreferenceActivity extends AppCompatActivity {

    @Inject
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ((ReferenceApp) getApplication()).getDaggerAppComponent().doInjection(this);
        // The theme is applied before super.onCreate so the cards are drawn with it. 3000 is the
        // default when no theme is stored.
        int selectedTheme = sharedPreferences.getInt("theme", 3000);
        setTheme(Utils.getTheme(selectedTheme));
        super.onCreate(savedInstanceState);
        ThemeSetPreferenceBinding binding = DataBindingUtil.setContentView(this, R.layout.theme_set_preference);

        setThemeCard(binding.cardView1, 3000, selectedTheme); // default_iv
        setThemeCard(binding.cardView2, 3001, selectedTheme); // amoled_black_iv
        setThemeCard(binding.cardView4, 3002, selectedTheme); // dark_iv
        setThemeCard(binding.cardView3, 3003, selectedTheme); // light_iv
    }

    private void setThemeCard(CardView cardView, final int theme, int selectedTheme) {
        if (theme == selectedTheme) {
            // The chosen card is framed in the accent colour.
            int frame = (int) (4 * getResources().getDisplayMetrics().density);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            cardView.setContentPadding(frame, frame, frame, frame);
        }
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recreating shows this screen in the new theme at once; screens opened afterwards
                // read it in their onCreate.
                sharedPreferences.edit().putInt("theme", theme).apply();
                recreate();
            }
        });
    }
}
