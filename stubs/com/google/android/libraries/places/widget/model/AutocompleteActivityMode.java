// Stand-in for Places 1.x's AutocompleteActivityMode (com.google.android.libraries.places, not served).
// The stand-in's AutocompleteActivity looks the same in both modes.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY, FULLSCREEN
}
