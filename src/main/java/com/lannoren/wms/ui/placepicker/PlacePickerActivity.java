/*
 * Screen that lets the user pick a location on a map or from search suggestions and returns it to
 * the caller in a result Intent. Callers build the launch Intent with newIntent and read the
 * answer with the static getters, where the Intent action separates a manual address from a
 * resolved place. onCreate hands the launch extras to the presenter, binds views, builds the
 * suggestion adapter and starts async map loading, and onMapReady then lets the presenter place
 * the camera. As the IPlacePickerView, the activity takes marker, camera, text and confirm updates
 * from the presenter, while long presses, suggestion taps and the confirm item send user input
 * back to it.
 */
package com.lannoren.wms.ui.placepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindBitmap;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.Coordinate;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.ui.BaseActivity;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.adapters.PlacesAdapter;
import com.lannoren.wms.ui.models.TomTomPlaceViewModel;
import com.lannoren.wms.ui.views.AlertButton;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.Logger;

import java.util.List;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_place_picker)
public class PlacePickerActivity extends BaseActivity implements OnMapReadyCallback, IPlacePickerView {
    /**
     * Actions on the result Intent; getIsManual compares the returned action against the manual
     * one.
     */
    private static final String INTENT_ACTION_MANUAL = "PlacePickerFragment.manual";
    private static final String INTENT_ACTION_PLACE = "PlacePickerFragment.place";
    /**
     * Extra keys for the returned place; the lat/lon values are stored as doubles.
     */
    private static final String INTENT_PLACE_ADDRESS_KEY = "INTENT_PLACE_ADDRESS_KEY";
    private static final String INTENT_PLACE_CITY_KEY = "INTENT_PLACE_CITY_KEY";
    private static final String INTENT_PLACE_STATE_KEY = "INTENT_PLACE_STATE_KEY";
    private static final String INTENT_PLACE_POSTAL_CODE_KEY = "INTENT_PLACE_POSTAL_CODE_KEY";
    private static final String INTENT_PLACE_LAT_KEY = "INTENT_PLACE_LAT_KEY";
    private static final String INTENT_PLACE_LON_KEY = "INTENT_PLACE_LON_KEY";
    /**
     * Extra keys for the launch Intent; ARG_CURRENT_ADDRESS_KEY is also reused in both result
     * Intents to carry back the search box text.
     */
    private static final String ARG_CURRENT_ADDRESS_KEY = "currentAddress";
    private static final String ARG_COUNTRY_CODE_KEY = "countryCode";
    private static final String ARG_LAT_KEY = "lat";
    private static final String ARG_LON_KEY = "lon";

    /**
     * Null until onMapReady runs; setMarker, centerOn and clearMarker dereference it, and onFindMe
     * checks it before calling the presenter.
     */
    private GoogleMap googleMap;
    /**
     * Assigned in onCreateOptionsMenu and null before the menu exists.
     */
    private MenuItem confirmMenuItem;
    /**
     * Tinted copy of pinSourceBitmap, built once in onCreate and reused for every marker.
     */
    private Bitmap pinBitmap;
    private PlacesAdapter placesAdapter;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.actvSearch)
    AutoCompleteTextView searchView;
    @BindView(R.id.ivClear)
    ImageView clearButton;
    @BindView(R.id.llSearchContainer)
    LinearLayout searchContainer;
    @BindView(R.id.fabFindMe)
    FloatingActionButton fabFindMe;
    @Inject
    PlacePickerPresenter presenter;
    @Inject
    @Named("Dialog")
    IAlertService dialogAlertService;
    @Inject
    Logger logger;
    /**
     * The bitmap and color are filled during view injection and must be set before initBitmap
     * tints the pin.
     */
    @BindBitmap(R.drawable.ic_place_black_48dp)
    Bitmap pinSourceBitmap;
    @BindColor(R.color.blue)
    int pinColor;

    /**
     * Shows the clear icon only while the search box holds text.
     */
    private final TextWatcher clearWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * A manual-entry row finishes at once with the manual result; a place row puts its full
     * address in the search box and passes it to the presenter, which stores it, moves the marker
     * and shows confirm. Other item types are ignored.
     */
    private final AdapterView.OnItemClickListener clickListener = (parent, view, position, id) -> {
        hideKeyBoard(searchView);
        AutoCompleteItem autoCompleteItem = placesAdapter.getItem(position);

        if (autoCompleteItem instanceof PlacesAdapter.AutoCompleteItemManual) {
            showManualAddressConfirmed();
        } else if (autoCompleteItem instanceof PlacesAdapter.AutoCompleteItemPlace) {
            PlacesAdapter.AutoCompleteItemPlace autoCompleteItemPlace = (PlacesAdapter.AutoCompleteItemPlace) placesAdapter.getItem(position);
            setAddressText(new TomTomPlaceViewModel(autoCompleteItemPlace.prediction.getResult()).getFullAddress());
            presenter.processPlace(autoCompleteItemPlace);
        }
    };

    /**
     * lat/lon are only added when a location is given; onCreate reads missing ones as 0, which the
     * presenter then treats as no location.
     */
    public static Intent newIntent(Context context, String currentAddress, String countryCode, Coordinate currentLocation) {
        Intent intent = new Intent(context, PlacePickerActivity.class);
        intent.putExtra(ARG_CURRENT_ADDRESS_KEY, currentAddress);
        intent.putExtra(ARG_COUNTRY_CODE_KEY, countryCode);

        if (currentLocation != null) {
            intent.putExtra(ARG_LAT_KEY, currentLocation.getLatitude());
            intent.putExtra(ARG_LON_KEY, currentLocation.getLongitude());
        }

        return intent;
    }

    /**
     * Static readers for the result Intent; a manual result holds only the search text, so these
     * return null for it.
     */
    public static String getPlaceAddress(Intent intent) {
        return intent.getStringExtra(INTENT_PLACE_ADDRESS_KEY);
    }

    public static String getPlaceCity(Intent intent) {
        return intent.getStringExtra(INTENT_PLACE_CITY_KEY);
    }

    public static String getPlaceState(Intent intent) {
        return intent.getStringExtra(INTENT_PLACE_STATE_KEY);
    }

    public static String getPlacePostalCode(Intent intent) {
        return intent.getStringExtra(INTENT_PLACE_POSTAL_CODE_KEY);
    }

    /**
     * Defaults to 0 when the extra is absent, as on a manual result.
     */
    public static double getPlaceLat(Intent intent) {
        return intent.getDoubleExtra(INTENT_PLACE_LAT_KEY, 0f);
    }

    public static double getPlaceLon(Intent intent) {
        return intent.getDoubleExtra(INTENT_PLACE_LON_KEY, 0f);
    }

    /**
     * True only for the result built from the manual-entry row.
     */
    public static boolean getIsManual(Intent intent) {
        return INTENT_ACTION_MANUAL.equals(intent.getAction());
    }

    /**
     * Reads the search text stored in either result Intent; the same key also holds the launch
     * address.
     */
    public static String getCurrentAddress(Intent intent) {
        return intent.getStringExtra(ARG_CURRENT_ADDRESS_KEY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        View parentView = findViewById(android.R.id.content);
        // Views and resources must be bound here, before initComponents and initUI touch
        // searchContainer, fabFindMe, mapView and the pin bitmaps.
        InjectorHelper.injectViews(parentView, this);

        // Without extras setData is never called, so the presenter's address, country code and
        // location stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String currentAddress = extras.getString(ARG_CURRENT_ADDRESS_KEY);
            String countryCode = extras.getString(ARG_COUNTRY_CODE_KEY);
            double lat = extras.getDouble(ARG_LAT_KEY, 0);
            double lon = extras.getDouble(ARG_LON_KEY, 0);
            presenter.setData(currentAddress, countryCode, lat, lon);
        }

        // Order matters: the presenter needs its view and the pin must be tinted before the map
        // callback can place a marker.
        initComponents();
        initBitmap();
        initUI(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.place_picker_fragment, menu);
        // Kept so the presenter can later show or hide the confirm item.
        confirmMenuItem = menu.findItem(R.id.confirm_item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.confirm_item:
                // setConfirmEnabled(true) is only called after a non-null place was stored, which
                // is when this item becomes visible.
                showPlaceConfirmed(presenter.getSelectedPlace());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // MapView needs the host lifecycle forwarded; pausing also unsubscribes any pending
        // reverse-geocode request in the presenter.
        mapView.onPause();
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Prefills the search box with the launch address only when it is empty, so existing text
        // is kept when the screen returns to the foreground.
        initSearchText();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A NullPointerException from the map's own teardown is logged instead of failing
        // onDestroy.
        if (mapView != null) {
            try {
                mapView.onDestroy();
            } catch (NullPointerException ex) {
                logger.warn("Can't destroy mapView. Google map is null");
            }
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A long press drops a pin and asks the presenter to reverse-geocode that point.
        this.googleMap.setOnMapLongClickListener(this::onLongClick);

        // Camera setup waits for this callback because the presenter's calls end in googleMap.
        presenter.initCamera();
    }

    @OnClick(R.id.ivClear)
    void onClear() {
        clearAddressText();
    }

    @OnClick(R.id.fabFindMe)
    void onFindMe() {
        // Ignored until the map is ready, since centerOn needs googleMap.
        if (googleMap != null) {
            presenter.findMe();
        }
    }

    private void initComponents() {
        presenter.setView(this);
        // Runs after setView and before the adapter is built; hides the search bar and find-me
        // button when Play services are not available.
        checkGooglePlayServices();

        // Create and set the list adapter.
        PlacesAutocompleteListener placesAutocompleteListener = new PlacesAutocompleteListener(presenter.getCountryCode());
        placesAdapter = new PlacesAdapter(this, placesAutocompleteListener);
    }

    private void initUI(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        searchView.setAdapter(placesAdapter);
        searchView.setOnItemClickListener(clickListener);
        searchView.addTextChangedListener(clearWatcher);
        searchView.requestFocusFromTouch();
    }

    private void initBitmap() {
        this.pinBitmap = tintPinBitmap();
    }

    private void initSearchText() {
        if (searchView.getText().toString().isEmpty()) {
            setAddressText(presenter.getCurrentAddress());
        }
    }

    @Override
    public void setMarker(LatLng latLng) {
        // Clearing first keeps a single pin on the map.
        clearMarker();
        MarkerOptions marker = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(pinBitmap));
        googleMap.addMarker(marker);
    }

    @Override
    public void centerOn(LatLng latLng, boolean isCameraAnimated) {
        // Zoom 17 is applied on every centering; find-me and suggestion taps animate, while the
        // initial camera moves instantly.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
        if (isCameraAnimated) {
            googleMap.animateCamera(cameraUpdate);
        } else {
            googleMap.moveCamera(cameraUpdate);
        }

    }

    @Override
    public void setConfirmEnabled(boolean isEnabled) {
        // Null until the options menu has been created
        if (confirmMenuItem != null) {
            // Shown or hidden rather than enabled, so the confirm action only appears while a
            // place is selected.
            confirmMenuItem.setVisible(isEnabled);
        }
    }

    @Override
    public void setPredictions(List<FuzzySearchResponse.Result> response) {
    }

    @Override
    public void setAddressText(String address) {
        // Setting text on the AutoCompleteTextView also runs clearWatcher and can start filtering
        // suggestions.
        searchView.setText(address);
    }

    @Override
    public void clearAddressText() {
        // Clearing fires clearWatcher, which hides the clear icon.
        searchView.getText().clear();
    }

    @Override
    public void showGeocodeFail() {
        // Error dialog with no title and a single OK button.
        dialogAlertService.showError(null,
                getString(R.string.placePickerActivity_alertDialog_geocodingFail),
                new AlertButton(getString(R.string.common_alerts_ok)));
    }

    @Override
    public void showPlaceConfirmed(FuzzySearchResponse.Result place) {
        // Ends the screen with RESULT_OK and the place extras; place must be non-null because its
        // fields are read.
        returnResult(makePlaceFoundIntent(place));
    }

    @Override
    public void showManualAddressConfirmed() {
        // The manual result carries only the current search text.
        returnResult(makeManualEditIntent());
    }

    @Override
    public void clearMarker() {
        // GoogleMap.clear removes every marker and overlay, not just the pin, and needs the map to
        // be ready.
        googleMap.clear();
    }

    private void onLongClick(LatLng latLng) {
        // Confirm is hidden while the new point is unresolved; the lookup itself only updates the
        // search text.
        setConfirmEnabled(false);
        setMarker(latLng);
        presenter.reverseGeocode(latLng);
    }

    private void returnResult(Intent intent) {
        // The caller reads the outcome through the static getters above.
        setResult(RESULT_OK, intent);
        finish();
    }

    private Intent makeManualEditIntent() {
        Intent intent = new Intent(INTENT_ACTION_MANUAL);
        // Reuses the launch-address key so getCurrentAddress reads the edited text.
        intent.putExtra(ARG_CURRENT_ADDRESS_KEY, searchView.getText().toString());
        return intent;
    }

    /**
     * Address parts come from the view model, while coordinates come straight from the result's
     * position.
     */
    private Intent makePlaceFoundIntent(FuzzySearchResponse.Result place) {
        Intent intent = new Intent(INTENT_ACTION_PLACE);

        TomTomPlaceViewModel tomTomPlaceViewModel = new TomTomPlaceViewModel(place);
        intent.putExtra(INTENT_PLACE_ADDRESS_KEY, tomTomPlaceViewModel.getAddress());
        intent.putExtra(INTENT_PLACE_CITY_KEY, tomTomPlaceViewModel.getCity());
        intent.putExtra(INTENT_PLACE_STATE_KEY, tomTomPlaceViewModel.getState());
        intent.putExtra(INTENT_PLACE_POSTAL_CODE_KEY, tomTomPlaceViewModel.getPostalCode());
        intent.putExtra(INTENT_PLACE_LAT_KEY, place.getPosition().getLat());
        intent.putExtra(INTENT_PLACE_LON_KEY, place.getPosition().getLon());
        intent.putExtra(ARG_CURRENT_ADDRESS_KEY, searchView.getText().toString());
        return intent;
    }

    private Bitmap tintPinBitmap() {
        Paint paint = new Paint();
        // SRC_IN keeps the source alpha and replaces the color of every visible pixel with
        // pinColor.
        paint.setColorFilter(new PorterDuffColorFilter(pinColor, PorterDuff.Mode.SRC_IN));
        // Same size and pixel config as the source so the tinted copy matches it exactly.
        Bitmap result = Bitmap.createBitmap(pinSourceBitmap.getWidth(), pinSourceBitmap.getHeight(), pinSourceBitmap.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(pinSourceBitmap, 0f, 0f, paint);
        return result;
    }

    private void hideKeyBoard(View view) {
        if (view != null) {
            // Uses the view's window token; a null view is skipped.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void checkGooglePlayServices() {
        // Any status other than SUCCESS, including one that asks for an update, hides the search
        // UI.
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        boolean googlePlayServicesExist = availability == ConnectionResult.SUCCESS;

        // INVISIBLE, unlike GONE, keeps the views' space in the layout.
        int visibility = googlePlayServicesExist ? View.VISIBLE : View.INVISIBLE;
        searchContainer.setVisibility(visibility);
        fabFindMe.setVisibility(visibility);
    }
}
