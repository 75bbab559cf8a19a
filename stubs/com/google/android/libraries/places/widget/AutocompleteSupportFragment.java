// Stand-in for Places 1.x's AutocompleteSupportFragment (com.google.android.libraries.places, not
// served): a search field (id places_autocomplete_edit_text, declared in the app's ids.xml as the
// library's merged resources would) that opens the stand-in's AutocompleteActivity when clicked,
// then shows the chosen place's name and hands the place, or the error's Status, to the listener.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private static final int REQUEST_PLACE = 1;

    private EditText searchText;
    private List<Place.Field> placeFields;
    private PlaceSelectionListener placeSelectionListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        searchText = new EditText(getContext());
        searchText.setId(getResources().getIdentifier("places_autocomplete_edit_text", "id",
                getContext().getPackageName()));
        searchText.setHint("Search");
        searchText.setFocusable(false);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY,
                        placeFields).build(getContext()), REQUEST_PLACE);
            }
        });
        // The fragment's root takes the <fragment> tag's id, so the field sits inside it.
        FrameLayout root = new FrameLayout(getContext());
        root.addView(searchText);
        return root;
    }

    public void setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener placeSelectionListener) {
        this.placeSelectionListener = placeSelectionListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PLACE || placeSelectionListener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            searchText.setText(place.getName());
            placeSelectionListener.onPlaceSelected(place);
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            placeSelectionListener.onError(Autocomplete.getStatusFromIntent(data));
        }
    }
}
