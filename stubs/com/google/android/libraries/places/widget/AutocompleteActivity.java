// Stand-in for the Places Autocomplete widget (not in the served Places 6.x): AutocompleteActivity.
// It opens the served PlaceAutocompleteActivity, fetches the chosen prediction's place with the
// fields asked for, and finishes with RESULT_OK and the place, RESULT_ERROR and a status, or
// RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends ComponentActivity {
    public static final int RESULT_ERROR = PlaceAutocompleteActivity.RESULT_ERROR;

    private final ActivityResultLauncher<Intent> search =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSearchResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            search.launch(new PlaceAutocomplete.IntentBuilder().build(this));
        }
    }

    private void onSearchResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == PlaceAutocompleteActivity.RESULT_OK && data != null) {
            AutocompletePrediction prediction = PlaceAutocomplete.getPredictionFromIntent(data);
            if (prediction != null) {
                fetchPlace(prediction.getPlaceId(), data);
                return;
            }
        }
        if (result.getResultCode() == PlaceAutocompleteActivity.RESULT_ERROR && data != null) {
            finishWithError(PlaceAutocomplete.getResultStatusFromIntent(data));
            return;
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    private void fetchPlace(String placeId, Intent data) {
        List<Place.Field> fields = new ArrayList<>();
        ArrayList<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (names != null) {
            for (String name : names) {
                fields.add(Place.Field.valueOf(name));
            }
        }
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, fields)
                .setSessionToken(PlaceAutocomplete.getSessionTokenFromIntent(data))
                .build();
        Places.createClient(this).fetchPlace(request)
                .addOnSuccessListener(response -> {
                    setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, response.getPlace()));
                    finish();
                })
                .addOnFailureListener(e -> finishWithError(e instanceof ApiException
                        ? ((ApiException) e).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
    }

    private void finishWithError(Status status) {
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        finish();
    }
}
