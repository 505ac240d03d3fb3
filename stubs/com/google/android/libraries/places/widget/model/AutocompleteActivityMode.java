// Stand-in for the Places Autocomplete widget (not in the served Places 6.x): the display mode.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
