/*
 * Edits a delivery address in a dialog. The address passed to newInstance fills the fields and the
 * coordinates. Choosing a country resets the fields and switches the state and postal code hints
 * and filters. Tapping the first address line opens the place picker, and its result fills the
 * fields and coordinates. OK builds a new address from the fields plus latNew/lonNew and hands it
 * to the listener, with a flag telling whether it differs from the starting address.
 * newAddressEdit holds the last built snapshot and is what the picker is launched with.
 */
package com.lannoren.wms.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.AddressEdit;
import com.lannoren.wms.data.models.Coordinate;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.ui.address.Country;
import com.lannoren.wms.ui.models.ClientAddressViewModel;
import com.lannoren.wms.ui.placepicker.PlacePickerActivity;
import com.lannoren.wms.ui.views.CountrySelectView;
import com.lannoren.wms.utils.InjectorHelper;

import java.util.List;

public class EditAddressDialogFragment extends BaseDialogFragment {
    private static final String ADDRESS_EDIT_KEY = "oldAddressEdit";
    /**
     * onActivityResult handles only results that carry this code; results with any other code are
     * ignored.
     */
    private static final int PLACE_PICKER_REQUEST_CODE = 106;
    /**
     * selectedStateIndex holds this value until a state is picked from the list.
     */
    private static final int NO_SELECTION = -1;

    @BindView(R.id.etAddress1) TextInputEditText etAddress1;
    @BindView(R.id.etAddress2) TextInputEditText etAddress2;
    @BindView(R.id.countrySelectView) CountrySelectView countrySelectView;
    @BindView(R.id.etCity) TextInputEditText etCity;
    @BindView(R.id.etState) TextInputEditText etState;
    @BindView(R.id.etPostalCode) TextInputEditText etPostal;
    @BindView(R.id.tilState) TextInputLayout tilState;
    @BindView(R.id.tilPostalCode) TextInputLayout tilPostal;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    private Button proceedButton;
    /**
     * oldAddressEdit is the baseline for isDataChanged. newAddressEdit starts as the same object
     * and is replaced by a freshly built one after each picker result and on OK.
     */
    private AddressEdit oldAddressEdit;
    private AddressEdit newAddressEdit;
    private onButtonOkClickListener onButtonOkClickListener;
    @Inject
    ILoggerService logger;
    /**
     * These are the coordinates written into every built address. They start from the old address
     * and are set by the picker.
     */
    private double latNew;
    private double lonNew;

    private int selectedStateIndex = NO_SELECTION;

    /**
     * The US postal code accepts digits only, at most 5 characters.
     */
    private final InputFilter[] usaZipCodeFilters = {
            DigitsKeyListener.getInstance("1234567890"),
            new InputFilter.LengthFilter(5)
    };

    /**
     * Filters run in array order, so AllCaps upper-cases letters before the whitelist, which keeps
     * only upper-case letters and digits, at most 6. For example, typing "k1a" becomes "K1A".
     */
    private final InputFilter[] canadaPostalCodeFilters = {
            new InputFilter.AllCaps(),
            DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"),
            new InputFilter.LengthFilter(6)
    };

    public interface onButtonOkClickListener {
        /**
         * isDataChanged is true when the built address is not equal to the starting one.
         */
        void onButtonOkClick(AddressEdit newAddressEdit, boolean isDataChanged);
    }


    /**
     * The address is stored in the arguments, where onCreate reads it back. The listener is not
     * stored there and must be set with setOnButtonOkClickListener.
     */
    public static EditAddressDialogFragment newInstance(AddressEdit oldAddressEdit) {
        EditAddressDialogFragment fragment = new EditAddressDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ADDRESS_EDIT_KEY, oldAddressEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires the fragment to have been made through newInstance; otherwise
        // getArguments() is null and this line throws.
        oldAddressEdit = getArguments().getParcelable(ADDRESS_EDIT_KEY);
        newAddressEdit = oldAddressEdit;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.edit_address_dialog, null);
        // Views must be bound before the listeners and initFields below touch them.
        InjectorHelper.injectViews(view, this);

        // Tapping the state field opens a list of the selected country's states instead of being
        // typed into.
        etState.setOnClickListener(v -> onSelectState());

        // Changing country empties every text field and the coordinates before hints and filters
        // switch, so nothing typed or picked for the previous country is kept.
        countrySelectView.setOnCountrySelectedListener(newCountry -> {
            clearFields();
            latNew = 0;
            lonNew = 0;
            updateUIForCountry(newCountry);
        });

        etAddress1.setOnClickListener( v-> {
            startSelectPlace();
        });

        initFields();

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    proceed();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Replacing the positive button's listener after show removes AlertDialog's automatic
        // dismiss, so the dialog stays open until the postal code has at least 5 characters. For
        // example, "9021" shows the error, while "90210" or "K1A0B1" calls proceed and then
        // dismisses.
        dialog.setOnShowListener(dialogInterface -> {

            proceedButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            proceedButton.setOnClickListener(view1 -> {
                if(etPostal.getText().toString().length()>=5){
                    proceed();
                    dismiss();
                }else{
                    tilPostal.setErrorEnabled(true);
                    tilPostal.setError(getString(R.string.deliveryDetails_toast_invalidPostalCode));
                }
            });
        });
        return dialog;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker, or one with another request code, leaves the fields and coordinates
        // unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == PLACE_PICKER_REQUEST_CODE) {

            boolean isManual = PlacePickerActivity.getIsManual(data);

            // Manual entry fills only the first address line and sets the coordinates to 0, which
            // startSelectPlace treats as no coordinate. newAddressEdit is rebuilt in this
            // branch too, so the next launch sees them.
            if(isManual){

                etAddress1.setText(PlacePickerActivity.getCurrentAddress(data));

                latNew = 0;
                lonNew = 0;

                newAddressEdit = getCurrentAddressEdit();

            }else{
                // A picked place fills four fields and both coordinates; the second address line
                // keeps its text.
                etAddress1.setText(PlacePickerActivity.getPlaceAddress(data));
                etCity.setText(PlacePickerActivity.getPlaceCity(data));
                etState.setText(PlacePickerActivity.getPlaceState(data));
                etPostal.setText(PlacePickerActivity.getPlacePostalCode(data));

                latNew = PlacePickerActivity.getPlaceLat(data);
                lonNew = PlacePickerActivity.getPlaceLon(data);

                newAddressEdit = getCurrentAddressEdit();

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns this so it can be chained after newInstance. Without a listener, OK still closes the
     * dialog but reports nothing.
     */
    public EditAddressDialogFragment setOnButtonOkClickListener(onButtonOkClickListener listener) {
        onButtonOkClickListener = listener;
        return this;
    }





    /**
     * Only the codes CA and US change the hints, input type and filters; for any other code the
     * previous settings stay.
     */
    private void updateUIForCountry(Country country) {
        switch (country.getCode()) {
            case "CA":
                tilState.setHint(getString(R.string.newDeliveryOrder_hint_addressState_ca));
                tilPostal.setHint(getString(R.string.newDeliveryOrder_hint_postalCode_ca));
                etPostal.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_FILTER);
                etPostal.setFilters(canadaPostalCodeFilters);
                break;
            case "US":
                tilState.setHint(getString(R.string.newDeliveryOrder_hint_addressState_us));
                tilPostal.setHint(getString(R.string.newDeliveryOrder_hint_postalCode_us));
                etPostal.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etPostal.setFilters(usaZipCodeFilters);
                break;
        }
    }

    private void initFields() {
        countrySelectView.setSelectedCountry(oldAddressEdit.country());
        etAddress1.setText(oldAddressEdit.address());
        etAddress2.setText(oldAddressEdit.address2());
        etCity.setText(oldAddressEdit.city());
        etState.setText(oldAddressEdit.state());
        etPostal.setText(oldAddressEdit.postalCode());
        latNew=oldAddressEdit.lat();
        lonNew=oldAddressEdit.lon();
    }

    private boolean isDataChanged(AddressEdit addr) {
        // The comparison uses AddressEdit.equals against the address the dialog started with.
        return !addr.equals(oldAddressEdit);
    }

    private void proceed() {
        // Rebuilds from the fields so the listener gets what is on screen, even when no picker
        // result has run.
        newAddressEdit = getCurrentAddressEdit();
        boolean isDataChanged = isDataChanged(newAddressEdit);
        if (onButtonOkClickListener != null) {
            onButtonOkClickListener.onButtonOkClick(newAddressEdit, isDataChanged);
        }
    }

    private void onSelectState() {
        // The list comes from the country selected at tap time. Picking a state writes its code,
        // not its display text, into the field.
        List<Country.State> states = countrySelectView.getSelectedCountry().getStates();

        ArrayAdapter<Country.State> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, states);

        new AlertDialog.Builder(getContext())
                .setAdapter(adapter, (dialog, which) -> {
                    selectedStateIndex = which;
                    etState.setText(states.get(selectedStateIndex).getCode());
                })
                .show();
    }

    private void clearFields() {
        etAddress1.getText().clear();
        etAddress2.getText().clear();
        etCity.getText().clear();
        etState.getText().clear();
        etPostal.getText().clear();
    }

    private void startSelectPlace() {

        // This reads the last built snapshot rather than the fields, so text typed since the last
        // picker result or OK is not sent to the picker.
        double lat = newAddressEdit.lat();
        double lon = newAddressEdit.lon();
        String selectedCountry = countrySelectView.getSelectedCountry().getCode();
        String addr = new ClientAddressViewModel(getContext(), newAddressEdit.toClientAddress())
                .getFullAddress();
        // A coordinate is sent only when both values are nonzero and the address text exists. For
        // example, lat 43.65 with lon 0 sends null, as does any manual entry.
        Coordinate addressCoordinate = (lat!=0 && lon!=0 && addr!=null) ?
                new Coordinate(lat,lon) : null;

        startActivityForResult(PlacePickerActivity.newIntent(
                getContext(),
                addr,
                selectedCountry,
                addressCoordinate
        ), PLACE_PICKER_REQUEST_CODE);

    }

    private AddressEdit getCurrentAddressEdit() {
        // The country code comes from the selector and the coordinates from latNew/lonNew, not
        // from any text field.
        return AddressEdit.Builder()
                .address(etAddress1.getText().toString())
                .address2(etAddress2.getText().toString())
                .city(etCity.getText().toString())
                .state(etState.getText().toString())
                .postalCode(etPostal.getText().toString())
                .country(countrySelectView.getSelectedCountry().getCode())
                .lat(latNew)
                .lon(lonNew)

                .build();
    }
}
