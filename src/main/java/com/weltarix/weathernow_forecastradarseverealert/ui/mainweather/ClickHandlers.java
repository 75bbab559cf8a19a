/*
 * Forwards UI click events to the MainActivity given at construction, so layouts can reach its
 * handlers through one object. The View arguments are ignored, and the link, answer flag and
 * response code are passed on unchanged.
 */
package com.weltarix.weathernow_forecastradarseverealert.ui.mainweather;

import android.view.View;

public class ClickHandlers {

    private MainActivity mainActivity;

    public ClickHandlers(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Each handler only delegates, so the behaviour of every click lives in MainActivity.
     */
    public void onAddLocationClick(View view) {
        mainActivity.onAddLocationClick();
    }

    public void onSettingsClick(View view) {
        mainActivity.onSettingsClick();
    }

    public void onAttributionClick(String link) {
        mainActivity.onAttributionClick(link);
    }

    public void onTime() {mainActivity.onTimeClick();
    }

    public void onRateQuestion(boolean yes) {
        mainActivity.onRateQuestionClick(yes);
    }

    public void onRateAnswer(int response) {
        mainActivity.onRateAnswer(response);
    }
}
