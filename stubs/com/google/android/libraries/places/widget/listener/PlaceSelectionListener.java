// Stand-in for Places 1.x's PlaceSelectionListener (com.google.android.libraries.places, not served).
package com.google.android.libraries.places.widget.listener;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(@NonNull Place place);

    void onError(@NonNull Status status);
}
