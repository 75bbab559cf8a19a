// Stand-in for Places 1.x's AutocompleteActivity (com.google.android.libraries.places, not served).
// Google's place search is a server that can't be had: the user types the place here, its name,
// latitude and longitude, and OK answers it as the Place (RESULT_OK). A place that can't be made
// from the input answers RESULT_ERROR with a Status; back answers RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Unlike the library's screen, which searches Google's place server, this builds a plain form in
 * code with no layout resource and checks the input itself: a blank name, an unparsable number, a
 * latitude beyond 90 or a longitude beyond 180 all answer the same CommonStatusCodes.ERROR Status.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private EditText nameText;
    private EditText latitudeText;
    private EditText longitudeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int decimal = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                | InputType.TYPE_NUMBER_FLAG_SIGNED;
        nameText = addField(layout, "Place name", InputType.TYPE_CLASS_TEXT);
        latitudeText = addField(layout, "Latitude", decimal);
        longitudeText = addField(layout, "Longitude", decimal);
        Button okButton = new Button(this);
        okButton.setText("OK");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer();
            }
        });
        layout.addView(okButton);
        setContentView(layout);
    }

    private EditText addField(LinearLayout layout, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine();
        layout.addView(field);
        return field;
    }

    private void answer() {
        String name = nameText.getText().toString().trim();
        Intent data = new Intent();
        try {
            double latitude = Double.parseDouble(latitudeText.getText().toString().trim());
            double longitude = Double.parseDouble(longitudeText.getText().toString().trim());
            if (name.isEmpty() || Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
                throw new NumberFormatException();
            }
            data.putExtra(Autocomplete.EXTRA_NAME, name);
            data.putExtra(Autocomplete.EXTRA_LATITUDE, latitude);
            data.putExtra(Autocomplete.EXTRA_LONGITUDE, longitude);
            setResult(RESULT_OK, data);
        } catch (NumberFormatException e) {
            data.putExtra(Autocomplete.EXTRA_STATUS, new Status(CommonStatusCodes.ERROR,
                    "A place needs a name, a latitude (-90 to 90) and a longitude (-180 to 180)"));
            setResult(RESULT_ERROR, data);
        }
        finish();
    }
}
