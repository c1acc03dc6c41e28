/*
 * Builds a new delivery order from a form and submits it. initUI hooks the address field to a
 * place picker and country changes to state and postal-code hints and input rules. It also builds
 * one combined validator over the required fields and attaches error-clearing listeners to them.
 * onActivityResult and the next onResume fill or unlock the address fields from the picker's
 * result. The confirm menu item validates the form, copies it into a DeliveryOrderCreate and hands
 * it to the use case; the inner subscriber then hides the progress view and either dispatches the
 * error or shows the main screen. Back presses ask for confirmation while the validator reports
 * any field filled in.
 */
package com.lannoren.wms.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.AddressEdit;
import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.data.models.ClientInfo;
import com.lannoren.wms.data.models.Coordinate;
import com.lannoren.wms.data.models.DeliveryOrder;
import com.lannoren.wms.data.models.DeliveryOrderCreate;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.interactor.CreateDeliveryOrderUseCase;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.ui.DefaultErrorDispatcher;
import com.lannoren.wms.ui.IAlertService;
import com.lannoren.wms.ui.ICustomizableBackListener;
import com.lannoren.wms.ui.address.Country;
import com.lannoren.wms.ui.date.formatter.IDateFormatter;
import com.lannoren.wms.ui.dialogs.VendorPickerDialog;
import com.lannoren.wms.ui.models.ClientAddressViewModel;
import com.lannoren.wms.ui.placepicker.PlacePickerActivity;
import com.lannoren.wms.ui.validator.BDONumberValidator;
import com.lannoren.wms.ui.validator.EditTextValidator;
import com.lannoren.wms.ui.validator.FormValidator;
import com.lannoren.wms.ui.validator.IValidator;
import com.lannoren.wms.ui.validator.LengthIntervalValidator;
import com.lannoren.wms.ui.validator.MinLengthValidator;
import com.lannoren.wms.ui.validator.PhoneGroupValidator;
import com.lannoren.wms.ui.views.AlertButton;
import com.lannoren.wms.ui.views.CountrySelectView;
import com.lannoren.wms.ui.views.ProgressView;
import com.lannoren.wms.utils.KeyboardUtils;
import com.lannoren.wms.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

public class NewDeliveryOrderFragment extends BaseFragment implements ICustomizableBackListener,
        VendorPickerDialog.OnVendorDialogListener {

    /**
     * Request code checked in onActivityResult to recognise the place picker's result; results for
     * any other code are ignored.
     */
    private static final int PLACE_PICKER_REQUEST = 130;
    /**
     * Marks selectedStateIndex as having no state picked from the list yet.
     */
    private static final int NO_SELECTION = -1;

    @Inject
    ILoggerService logger;
    @Inject
    CreateDeliveryOrderUseCase createDeliveryOrderUseCase;
    @Inject
    DefaultErrorDispatcher defaultErrorDispatcher;
    @Inject
    @Named("FullDate")
    IDateFormatter dateFormatter;
    @Inject
    @Named("Time12")
    IDateFormatter time12Formatter;
    @Inject
    @Named("Snackbar")
    IAlertService snackbarAlertService;
    @Inject
    @Named("Dialog")
    IAlertService dialogAlertService;

    @BindView(R.id.clNewDeliveryOrder)
    CoordinatorLayout clNewDeliveryOrder;
    @BindView(R.id.etBdoNumber)
    EditText etBdoNumber;
    @BindView(R.id.etVendor)
    EditText etVendor;
    @BindView(R.id.etDeliveryDate)
    EditText etDeliveryDate;
    @BindView(R.id.etDeliveryTimeSpan)
    EditText etDeliveryTimeSpan;
    @BindView(R.id.etClientFirstName)
    EditText etFirstName;
    @BindView(R.id.etClientLastName)
    EditText etLastName;

    @BindView(R.id.etClientAddress)
    EditText etClientAddress;
    @BindView(R.id.tilClientAddress)
    TextInputLayout tilAddress;
    @BindView(R.id.etClientAddress2)
    EditText etClientAddress2;
    @BindView(R.id.etClientCity)
    EditText etClientCity;
    @BindView(R.id.etState)
    EditText etClientState;
    @BindView(R.id.tilState)
    TextInputLayout tilState;
    @BindView(R.id.etPostalCode)
    EditText etPostalCode;
    @BindView(R.id.tilPostalCode)
    TextInputLayout tilPostalCode;

    @BindView(R.id.countrySelectView)
    CountrySelectView countrySelectView;

    @BindView(R.id.etLocalPhone)
    EditText etLocalPhone;
    @BindView(R.id.etHomePhone)
    EditText etHomePhone;
    @BindView(R.id.etMobilePhone)
    EditText etMobilePhone;
    @BindView(R.id.etEmailAddress)
    EditText etEmail;

    @BindView(R.id.etItems)
    EditText etNumberItems;
    @BindView(R.id.etNoteVal)
    EditText etNoteVal;
    @BindView(R.id.cbVip)
    CheckBox cbVip;
    @BindView(R.id.rgServiceLevel)
    RadioGroup rgServiceLevel;

    @BindView(R.id.pvLoading)
    ProgressView pvLoading;
    @BindView(R.id.llGeocodedFields)
    LinearLayout llGeocodedFields;

    /**
     * A random UUID created once in initUI and passed as the first DeliveryOrderCreate argument. A
     * new one is generated each time the view is created.
     */
    private String syncClientGUID;
    /**
     * Mirrors whether the state, city and postal-code fields are editable. initUI reapplies the
     * value, and makeClientAddress sends coordinates only while it is false.
     */
    private boolean manualAddressEditEnabled;
    /**
     * Kept so initUI can restore whether the geocoded address fields are visible.
     */
    private boolean showAllAddressFields;

    private Date deliveryDate;
    private int selectedStateIndex = NO_SELECTION;

    /**
     * Coordinates from the last place chosen in the picker (not manual mode). Every country change
     * resets it to null together with the address fields, so coordinates never outlive the address
     * they came with.
     */
    private Coordinate location;
    /**
     * Text the picker returned in manual mode. onActivityResult stores it, onResume applies it
     * through updateAddress, and it is then reset to null so it is applied only once.
     */
    private String currentManualAddress;

    private IValidator<Void> screenValidator;
    /**
     * Set only by onVendorSelect and stays 0 until a vendor is picked from the dialog.
     */
    private int vendorId;
    private DeliveryOrderCreate deliveryOrder;

    /**
     * US ZIP input rules: digits only and at most 5 characters.
     */
    private final InputFilter[] usaZipCodeFilters = new InputFilter[] {
        DigitsKeyListener.getInstance("1234567890"),
        new InputFilter.LengthFilter(5) };

    /**
     * Canadian postal-code input rules: upper-case letters and digits, at most 6 characters and no
     * space. AllCaps comes first so typed lower-case letters are converted before the digits
     * filter, which accepts only upper-case letters, would drop them.
     */
    private final InputFilter[] canadaPostalCodeFilters = new InputFilter[] {
        new InputFilter.AllCaps(),
        DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"),
        new InputFilter.LengthFilter(6) };

    public static NewDeliveryOrderFragment newInstance() {
        return new NewDeliveryOrderFragment();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_delivery_order, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the confirm item never shows.
        setHasOptionsMenu(true);
        initUI();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.new_delivery_order_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The confirm item runs validation and submission; any other item goes to the base class.
        if (id == R.id.confirm_item) {
            confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void selectPlace() {

        // The current fields are joined into one address string so the picker starts from what was
        // already typed. It also gets the country code and the last location, which is null if
        // nothing was picked or the country changed since.
        ClientAddressViewModel model = new ClientAddressViewModel(
                getContext(),
                getCurrentAddressEdit().toClientAddress()
        );

        String address = model.getFullAddress();
        String countryCode = countrySelectView.getSelectedCountry().getCode();

        Intent i = PlacePickerActivity.newIntent(getContext(), address, countryCode, location);
        startActivityForResult(i, PLACE_PICKER_REQUEST);
    }

    private AddressEdit getCurrentAddressEdit() {
        // Latitude and longitude are left at 0.0 because the only caller uses this value just to
        // build the address text.
        return AddressEdit.Builder()
                .address(etClientAddress.getText().toString())
                .address2(etClientAddress2.getText().toString())
                .city(etClientCity.getText().toString())
                .state(etClientState.getText().toString())
                .postalCode(etPostalCode.getText().toString())
                .country(countrySelectView.getSelectedCountry().getCode())
                .lat(0.0)
                .lon(0.0)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick or any other request code leaves the form as it is.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {

            // Manual mode: the typed text is stored and the state, city and postal fields are
            // unlocked for hand entry. The text itself is written into the address field later, by
            // updateAddress in onResume.
            if (PlacePickerActivity.getIsManual(data)) {
                currentManualAddress = PlacePickerActivity.getCurrentAddress(data);

                setManualAddressEditEnabled(true);
                setShowAllAddressFields(true);
            } else {
                // Chosen place: the fields are locked, filled from the result and shown, and the
                // address hint switches to the plain one. The place's coordinates are kept so
                // makeClientAddress can send them.
                setManualAddressEditEnabled(false);
                setShowAllAddressFields(true);
                showAddressTapHint(false);

                etClientState.setText(PlacePickerActivity.getPlaceState(data));
                etPostalCode.setText(PlacePickerActivity.getPlacePostalCode(data));
                etClientCity.setText(PlacePickerActivity.getPlaceCity(data));
                etClientAddress.setText(PlacePickerActivity.getPlaceAddress(data));
                location = new Coordinate(
                        PlacePickerActivity.getPlaceLat(data),
                        PlacePickerActivity.getPlaceLon(data)
                );
            }
        }
    }

    @Override public void onResume() {
        super.onResume();

        if (getNavigator().isLockProgressBarShowing()) {
            getNavigator().hideLockProgressBar();
        }

        getNavigator().setTitle(getString(R.string.newDeliveryOrder_screenTitle));

        // onActivityResult runs before onResume, so a manual address returned by the picker is
        // applied here on the way back to this screen.
        updateAddress();
    }

    @Override public void onPause() {
        super.onPause();
        // Leaving the screen unsubscribes from any order request in flight and hides the spinner.
        createDeliveryOrderUseCase.unsubscribe();
        pvLoading.hide();
    }

    /**
     * Returning true consumes the back press. Yes then navigates back itself and No only closes
     * the dialog. If nothing is filled in, false lets normal back handling go ahead.
     */
    @Override public boolean onCustomizedBackPressed() {

        if (isDataChanged()) {
            dialogAlertService.showSuccess(
                    null,
                    getString(R.string.newDeliveryOrder_alert_areYouSure),
                    new AlertButton(getString(R.string.common_alerts_yes), view -> getNavigator().back()),
                    new AlertButton(getString(R.string.common_alerts_no), view -> {})
            );
            return true;
        }

        return false;
    }

    private boolean isDataChanged() {
        if (screenValidator != null) {
            // This cast works because createScreenValidator always returns a FormValidator.
            FormValidator validator = (FormValidator) screenValidator;
            return !validator.isAllFieldsEmpty();
        }

        return false;
    }

    private void initUI() {

        // Tapping the address field opens the place picker instead of a plain edit.
        etClientAddress.setOnClickListener((v) -> selectPlace());

        // The initial country is applied before the listener is set. Every later change again
        // clears the address fields and location and resets the postal-code rules.
        updateUIForCountry(countrySelectView.getSelectedCountry());
        countrySelectView.setOnCountrySelectedListener(country -> updateUIForCountry(country));

        // createScreenValidator fills this list with each validated EditText, so
        // setErrorRemoveListener must run after it to see them.
        List<EditText> fieldsWithErrors = new ArrayList<>();
        screenValidator = createScreenValidator(fieldsWithErrors);
        setErrorRemoveListener(fieldsWithErrors);

        showAddressTapHint(true);
        // Reapplies the stored flags so visibility and enabled state match them after the view is
        // created again.
        setShowAllAddressFields(showAllAddressFields);
        setManualAddressEditEnabled(manualAddressEditEnabled);

        this.syncClientGUID = UUID.randomUUID().toString();

        // The date and time-span fields are hidden, and createDeliveryOrder does not put
        // deliveryDate into the order.
        etDeliveryDate.setVisibility(View.GONE);
        etDeliveryTimeSpan.setVisibility(View.GONE);
    }

    private void updateUIForCountry(Country country) {

        location = null;
        clearAddress();

        // Only "US" and "CA" change hints and input rules. For any other code the address is still
        // cleared, but the previous hints and filters stay.
        switch (country.getCode()) {
            case "US":
                tilState.setHint(getString(R.string.newDeliveryOrder_hint_addressState_us));
                tilPostalCode.setHint(getString(R.string.newDeliveryOrder_hint_postalCode_us));
                // Numeric keyboard for US ZIPs; usaZipCodeFilters still limit the field to 5
                // digits.
                etPostalCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                etPostalCode.setFilters(usaZipCodeFilters);
                break;
            case "CA":
                tilState.setHint(getString(R.string.newDeliveryOrder_hint_addressState_ca));
                tilPostalCode.setHint(getString(R.string.newDeliveryOrder_hint_postalCode_ca));
                etPostalCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_FILTER
                        | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                etPostalCode.setFilters(canadaPostalCodeFilters);
                break;
        }
    }

    @OnClick(R.id.etItems)
    void onSelectItems() {
        // Picking a row copies that row's text into the items field. createDeliveryOrder later
        // parses it as an int, passing 0 as the fallback.
        String[] items = getContext().getResources().getStringArray(R.array.items_count);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.newDeliveryOrder_pickItemCount)
                .setCancelable(true)
                .setItems(items, (dialog, which) -> etNumberItems.setText(items[which]));
        builder.show();
    }

    @OnClick(R.id.etVendor)
    void onSelectVendor() {
        VendorPickerDialog dialog = new VendorPickerDialog();
        dialog.show(getChildFragmentManager(), "vendorPickerDialog");
    }

    @Override
    public void onVendorSelect(Vendor vendor) {
        // The vendor is shown as name, airport code and airline code separated by single spaces.
        // The id is stored separately because it is what goes into the order.
        String displayText = String.format("%s %s %s",
                vendor.getVendorName(),
                vendor.getAirportCode(),
                vendor.getAirlineCode());
        etVendor.setText(displayText);
        vendorId = vendor.getVendorId();
    }

    @OnClick(R.id.etState)
    void onSelectState() {
        // The list follows the currently selected country. Only the chosen state's code is written
        // to the field, and the tapped position is stored in selectedStateIndex.
        final List<Country.State> states = countrySelectView.getSelectedCountry().getStates();
        ArrayAdapter<Country.State> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1,
                states);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder
                .setAdapter(adapter, (dialog, which) -> {
                    selectedStateIndex = which;
                    etClientState.setText(states.get(selectedStateIndex).getCode());
                }).show();
    }

    @OnClick(R.id.etDeliveryDate)
    void onSelectDeliveryDate() {
        // The dialog opens on the previous pick if there is one, otherwise on today.
        Calendar calendar = new GregorianCalendar();
        if (deliveryDate != null) {
            calendar.setTime(deliveryDate);
        }

        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                (view1, year, month, dayOfMonth) -> {
                    // The picker's month is zero-based, like GregorianCalendar's constructor, so
                    // it is passed through unchanged. The resulting Date is at midnight of the
                    // chosen day.
                    deliveryDate = (new GregorianCalendar(year, month, dayOfMonth)).getTime();
                    etDeliveryDate.setText(dateFormatter.format(deliveryDate));
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    /**
     * Callbacks for the create request; both the error and the success path hide the progress view
     * first.
     */
    class NewDeliveryOrderSubscriber extends DefaultSubscriber<Void> {

        @Override public void onError(Throwable e) {
            logger.error(e, "Create delivery order failed");
            pvLoading.hide();
            defaultErrorDispatcher.dispatch(e, pvLoading);
        }

        @Override public void onCompleted() {
            pvLoading.hide();
            getNavigator().showMain();
            // On the screens' container, which stays when the main screen replaces this one.
            snackbarAlertService.showSuccess((View) getView().getParent(),
                    getString(R.string.newDeliveryOrder_successfully));
        }
    }

    /**
     * Each helper also adds its EditText to fieldsWithErrors. BDO number, last name, address,
     * vendor, items, notes and postal code are checked. First name, phones and email are not.
     */
    private IValidator<Void> createScreenValidator(List<EditText> fieldsWithErrors) {

        IValidator<Void> valBdoNumber = makeEditTextBdoNumberValidator(
                R.string.newDeliveryOrder_error_bdoNumber,
                etBdoNumber,
                fieldsWithErrors
        );

        IValidator<Void> valLastname = makeEditTextRequiredValidator(
                R.string.newDeliveryOrder_error_lastName,
                etLastName,
                fieldsWithErrors
        );

        IValidator<Void> valAddress1 = makeEditTextRequiredValidator(
                R.string.newDeliveryOrder_error_address1,
                etClientAddress,
                fieldsWithErrors
        );

        IValidator<Void> valVendor = makeEditTextRequiredValidator(
                R.string.newDeliveryOrder_error_vendor,
                etVendor,
                fieldsWithErrors
        );

        IValidator<Void> valPostalCode = makePostalCodeValidator(
                etPostalCode,
                fieldsWithErrors
        );

        IValidator<Void> valItems = makeEditTextRequiredValidator(
                R.string.newDeliveryOrder_error_items,
                etNumberItems,
                fieldsWithErrors
        );

        IValidator<Void> valNotes = makeEditTextRequiredValidator(
                R.string.newDeliveryOrder_error_notes,
                etNoteVal,
                fieldsWithErrors
        );

        return new FormValidator(
                valBdoNumber,
                valLastname,
                valAddress1,
                valVendor,
                valItems,
                valNotes,
                valPostalCode
        );
    }

    /**
     * Adding the field to fieldsWithErrors is a side effect that every validated field goes
     * through. It makes the field a candidate for the error-clearing listener.
     */
    private IValidator<Void> makeEditTextValidator(IValidator<String> validator,
                                                   EditText editText,
                                                   List<EditText> fieldsWithErrors) {
        fieldsWithErrors.add(editText);
        return new EditTextValidator(validator, getContext(), editText);
    }

    private IValidator<Void> makePhoneValidator(String errorMsg, List<EditText> fieldsWithErrors) {
        return new PhoneGroupValidator(errorMsg, getContext(), fieldsWithErrors);
    }

    private IValidator<Void> makePostalCodeValidator(EditText postalCodeEditText, List<EditText> fieldsWithErrors) {
        String errorMsg = getString(R.string.newDeliveryOrder_error_postalCode);
        // The same length interval of 5 to 6 is used whatever country is selected. The per-country
        // input filters narrow it further: a US field cannot go past 5 digits.
        return makeEditTextValidator(new LengthIntervalValidator(5, 6, errorMsg), postalCodeEditText, fieldsWithErrors);
    }

    private IValidator<Void> makeEditTextRequiredValidator(int errorResId,
                                                           EditText editText,
                                                           List<EditText> fieldsWithErrors) {
        return makeEditTextValidator(makeRequiredValidator(getString(errorResId)), editText, fieldsWithErrors);
    }

    private IValidator<Void> makeEditTextBdoNumberValidator(int errorResId,
                                                 EditText editText,
                                                 List<EditText> fieldsWithErrors) {
        return makeEditTextValidator(makeBdoNumberValidator(getString(errorResId)), editText, fieldsWithErrors);
    }

    /**
     * "Required" here means a minimum length of 1. The field's error text is formatted into the
     * shared min-length message.
     */
    private IValidator<String> makeRequiredValidator(String fieldName) {
        String errorMsg = getString(R.string.validator_min_length_validator_error, fieldName);
        return new MinLengthValidator(1, errorMsg);
    }

    private IValidator<String> makeBdoNumberValidator(String fieldName) {
        // The field's error text is formatted into the BDO message before BDONumberValidator is
        // built with it.
        String errorMsg = getString(R.string.validator_bdo_number, fieldName);
        return new BDONumberValidator(errorMsg);
    }

    /**
     * The order is sent only when every validator passes.
     */
    private void confirm() {
        if (checkData()) {
            sendDeliveryOrder();
        }
    }

    private boolean checkData() {
        // deliveryOrder is rebuilt only when validation passes, so sendDeliveryOrder always gets a
        // copy of the form that just passed.
        boolean isValid = screenValidator.validate(null);
        if (isValid) {
            deliveryOrder = createDeliveryOrder();
        }
        return isValid;
    }

    private void sendDeliveryOrder() {

        // A confirm during a running request does nothing more here, although checkData has
        // already replaced deliveryOrder.
        if (createDeliveryOrderUseCase.isExecuting())
            return;

        KeyboardUtils.hideSoft(getContext(), getView());

        pvLoading.show();

        createDeliveryOrderUseCase.execute(new NewDeliveryOrderSubscriber(), deliveryOrder);
    }

    // Applies an address typed manually in the place picker, if one was returned.
    private void updateAddress() {
        if (currentManualAddress != null) {
            // The address fields are cleared first so parts of an earlier pick do not mix with the
            // manual text.
            clearAddress();
            etClientAddress.setText(currentManualAddress);
            currentManualAddress = null;
        }
    }

    private void clearAddress() {
        etClientState.getText().clear();
        etClientCity.getText().clear();
        etClientAddress.getText().clear();
        etClientAddress2.getText().clear();
        etPostalCode.getText().clear();
    }

    /**
     * Only state, city and postal code are toggled. The main address field stays clickable so the
     * picker can be opened again.
     */
    private void setManualAddressEditEnabled(boolean isEnabled) {
        manualAddressEditEnabled = isEnabled;
        etClientState.setEnabled(isEnabled);
        etClientCity.setEnabled(isEnabled);
        etPostalCode.setEnabled(isEnabled);
    }

    private DeliveryOrder.ServiceLevel getServiceLevel() {

        // Stays null when neither button is checked (the group then reports -1), and null is
        // passed on into the order.
        DeliveryOrder.ServiceLevel level = null;

        switch (rgServiceLevel.getCheckedRadioButtonId()) {
            case R.id.rbSpecial:
                level = DeliveryOrder.ServiceLevel.Special;
                break;
            case R.id.rbStandard:
                level = DeliveryOrder.ServiceLevel.Standard;
                break;
        }

        return level;
    }

    private void setShowAllAddressFields(boolean show) {
        showAllAddressFields = show;
        // GONE rather than INVISIBLE, so the hidden fields take no space in the layout.
        llGeocodedFields.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showAddressTapHint(boolean show) {
        String hint = show ? getString(R.string.newDeliveryOrder_hint_address1_tap) :
                getString(R.string.newDeliveryOrder_hint_address1);
        tilAddress.setHint(hint);
    }

    private DeliveryOrderCreate createDeliveryOrder() {

        // For example, "3" becomes 3; text that does not parse uses the fallback of 0.
        int numItems = NumberUtils.parseInt(etNumberItems.getText().toString(), 0);

        ClientAddress clientAddress = makeClientAddress();

        ClientInfo clientInfo = new ClientInfo(
                etFirstName.getText().toString(),
                etLastName.getText().toString(),
                etLocalPhone.getText().toString(),
                etHomePhone.getText().toString(),
                etMobilePhone.getText().toString(),
                etEmail.getText().toString(),
                clientAddress
        );

        DeliveryOrder.ServiceLevel serviceLevel = getServiceLevel();

        // The false and null arguments are fixed for every order created from this screen.
        DeliveryOrderCreate order = new DeliveryOrderCreate(
                syncClientGUID,
                etBdoNumber.getText().toString(),
                false,
                vendorId,
                etNoteVal.getText().toString(),
                null,
                clientInfo,
                numItems,
                serviceLevel
        );

        return order;
    }

    private ClientAddress makeClientAddress() {
        // Coordinates are attached only to a place chosen in the picker whose fields are still
        // locked. With manual entry or no location, the address is sent without coordinates.
        if (!manualAddressEditEnabled && location != null) {
            return new ClientAddress(
                    etClientAddress.getText().toString(),
                    etClientAddress2.getText().toString(),
                    etClientCity.getText().toString(),
                    etClientState.getText().toString(),
                    etPostalCode.getText().toString(),
                    countrySelectView.getSelectedCountry().getCode(),
                    location.getLatitude(),
                    location.getLongitude()
            );
        }

        return new ClientAddress(
                etClientAddress.getText().toString(),
                etClientAddress2.getText().toString(),
                etClientCity.getText().toString(),
                etClientState.getText().toString(),
                etPostalCode.getText().toString(),
                countrySelectView.getSelectedCountry().getCode()
        );
    }

    private void setErrorRemoveListener(List<EditText> fieldsWithErrors) {

        for (final EditText editText : fieldsWithErrors) {
            // Only fields inside a TextInputLayout (in its input frame) get the listener, because
            // the error is cleared on that layout as well.
            if (editText.getParent() != null &&
                    editText.getParent().getParent() instanceof TextInputLayout) {

                final TextInputLayout parent = (TextInputLayout) editText.getParent().getParent();

                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any edit clears the error on both the field and its layout, and turning
                        // error mode off removes the space kept for the message.
                        editText.setError(null);
                        parent.setError(null);
                        parent.setErrorEnabled(false);
                    }
                });
            }
        }
    }
}
