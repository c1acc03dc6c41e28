/*
 * Gives an injector ready-made lookup tables of this program's injection points, written as
 * literal class names, field names and signature strings. Five fill methods each write into a
 * collection the caller passes in. Three add to a two-level map keyed by annotation class name and
 * then by target class name, holding field names, method signatures or constructor signatures. The
 * other two add class names to flat sets: one of classes with injection points and one of bindable
 * types. The class holds no state, so the methods may run in any order or more than once; a null
 * argument fails with a NullPointerException.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/**
 * Annotation database listing the injection points and bindable classes for RoboGuice.
 */
public class AnnotationDatabaseImpl extends AnnotationDatabase {

    /**
     * Fills the field table for two annotations, com.google.inject.Inject and
     * roboguice.inject.InjectView, each in its own block with its own members variable. For each
     * annotation it takes the inner map already stored under that name, or creates one, then
     * builds a fresh HashSet of field names for each target class and stores it with members.put.
     * Each string is a bare field name with no type and no class prefix, so it has to equal the
     * declared name letter for letter; the class it belongs to comes only from the key it is
     * stored under.
     */
    @Override
    public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> result) {
        {
            // annotation class class com.google.inject.Inject
            // annotation target class
            Map<String, Set<String>> members = result.get("com.google.inject.Inject");
            // The get-then-put keeps any inner map the caller already stored under this
            // annotation, so entries for classes not listed below outlive the call. Class-level
            // sets are replaced rather than merged, because members.put swaps out whatever set a
            // key already held. Example: if the caller's map already tied MapFragment to a set
            // holding one other name, that set is dropped for the fourteen-name set built next,
            // while a key for a class absent from this method is left as it was.
            if (members == null)
                result.put("com.google.inject.Inject", members = new HashMap<String,Set<String>>());
            {
                // annotation target class com.lannoren.wms.ui.fragments.MapFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Fourteen names go into this set, one add call per field. A HashSet keeps no
                // order and ignores repeats, so the order of these lines carries no meaning and
                // adding the same name twice still leaves one element. Removing a line takes that
                // name out of the set; nothing else in this method refers to it.
                fields.add("getMapRouteOriginDestUseCase");
                fields.add("createPolylineOptionsUseCase");
                fields.add("requestLocationPermissionUseCase");
                fields.add("internetStatusUseCase");
                fields.add("logger");
                fields.add("updateDeliveryOrderUseCase");
                fields.add("deliveryOrdersMapAdapter");
                fields.add("getMapRoutesUseCase");
                fields.add("defaultErrorDispatcher");
                fields.add("sendDeliveryOrderLocationUseCase");
                fields.add("getDeliveryOrderLocationsUseCase");
                fields.add("alertService");
                fields.add("getDeliveryOrderDetailsUseCase");
                fields.add("clusterItemInfoAdapter");
                // The key is the fully qualified class name with dots, so a simple name such as
                // MapFragment on its own would be a different string and match nothing stored
                // here. Each block creates its own HashSet rather than sharing one, so changing
                // one class's names does not alter another class's set, even when both list the
                // same name.
                members.put("com.lannoren.wms.ui.fragments.MapFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.models.DeliveryOrderGroupViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // A class with one injected field still gets its own one-element set. Every block
                // in this method adds at least one name before its put, so no empty set is stored
                // for any class.
                fields.add("logger");
                members.put("com.lannoren.wms.ui.models.DeliveryOrderGroupViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.utils.comparator.DeliveryOrderTimeComparator
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Only the name dateParser is recorded; the field's declared type is not written
                // anywhere in this table. Changing that type leaves this line as it is, while
                // renaming the field means changing this string too, since the set would otherwise
                // still hold the old name.
                fields.add("dateParser");
                members.put("com.lannoren.wms.utils.comparator.DeliveryOrderTimeComparator", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.sync.OfflineSyncService
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Service classes sit in the same table as fragments, dialogs and view models. The
                // map records nothing about what kind of component a class is; it only pairs a
                // class name with field names.
                fields.add("syncAdapter");
                members.put("com.lannoren.wms.data.sync.OfflineSyncService", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.ProceedScanDialogFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The field name getScanResultsUseCase is recorded both here and for
                // ScanResultsFragment further down. Each copy is its own element in its own set,
                // so removing it from one class leaves the other untouched.
                fields.add("getScanResultsUseCase");
                members.put("com.lannoren.wms.ui.fragments.ProceedScanDialogFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.MainScreenFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Twelve names for the main screen fragment. Three of them, logger,
                // defaultErrorDispatcher and requestLocationPermissionUseCase, are also in the
                // MapFragment set above. A name has meaning only together with its class key, so
                // each occurrence is separate and editing one does nothing to the other.
                fields.add("getDeliveryOrdersGroupsUseCase");
                fields.add("updateAvailabilityUseCase");
                fields.add("adapter");
                fields.add("requestLocationPermissionUseCase");
                fields.add("geoLocationService");
                fields.add("logger");
                fields.add("defaultErrorDispatcher");
                fields.add("scanner");
                fields.add("logoutUseCase");
                fields.add("getUserUseCase");
                fields.add("pushRepository");
                fields.add("scanActiveMessageProvider");
                members.put("com.lannoren.wms.ui.fragments.MainScreenFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.sync.auth.AuthenticatorService
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // A single field, authenticator. The class is also added to the injection-point
                // set further down, which is filled by a different method from its own list of
                // strings, so renaming the class means changing both places.
                fields.add("authenticator");
                members.put("com.lannoren.wms.data.sync.auth.AuthenticatorService", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.ErrorListDialog
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The name adapter is recorded for seven classes in this method:
                // MainScreenFragment, ErrorListDialog, CriterionFilterView, ClusterInfoDialog,
                // ScanResultsFragment, DeliveryOrdersFragment and DurationCodesFragment. Lookups
                // go through the class key first, and each of the seven is a separate element in a
                // separate set.
                fields.add("adapter");
                members.put("com.lannoren.wms.ui.dialogs.ErrorListDialog", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // This factory is listed in two tables: a cache field here, and a constructor
                // taking the data factory in the constructor table. The two entries describe
                // different members and are written by different methods, so each is kept in step
                // with the class on its own. ICacheDeliveryOrderDataStore is in the bindable set.
                fields.add("cacheDeliveryOrderDataStore");
                members.put("com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.models.BaggageItemViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The same single logger name is recorded for many view model classes in this
                // method, for example BaggageItemViewModel, BaggageItemDetailsViewModel,
                // PlaceViewModel and PlaceResponseViewModel, each in a one-element set of its own.
                fields.add("logger");
                members.put("com.lannoren.wms.ui.models.BaggageItemViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.filter.criterion.CriterionFilterView
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four names, three of them date helpers: modelDateFormatter, viewDateFormatter
                // and viewDateParser. Strings are compared exactly, so a change of case, such as
                // ViewDateParser, would produce a different element rather than the declared name.
                fields.add("adapter");
                fields.add("modelDateFormatter");
                fields.add("viewDateFormatter");
                fields.add("viewDateParser");
                members.put("com.lannoren.wms.ui.filter.criterion.CriterionFilterView", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Mirrors the delivery-order data store factory entry above: one cache field here,
                // a constructor entry taking the data factory in the constructor table, and an
                // ICacheMessageDataStore name in the bindable set.
                fields.add("cacheMessageDataStore");
                members.put("com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Eleven names for the edit fragment, tied with NavigatorActivity for the largest
                // set after MapFragment and MainScreenFragment. DeliveryOrderDetailsBaseFragment
                // and DeliveryOrderDetailsViewFragment have keys of their own elsewhere in this
                // method, and nothing here is copied into or read from their sets.
                fields.add("phonesPresenter");
                fields.add("errorPresenter");
                fields.add("baggagePresenter");
                fields.add("scanMessageProvider");
                fields.add("scannerPresenter");
                fields.add("editPresenter");
                fields.add("toastAlertService");
                fields.add("deliverPresenter");
                fields.add("photosPresenter");
                fields.add("dialogAlertService");
                fields.add("deliveryActionDialogFactory");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsViewFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The view fragment records one field, dialogAlertService, which the edit fragment
                // above lists as well; the two copies live in separate sets.
                fields.add("dialogAlertService");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsViewFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.MessagesFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four names for the message list. readMessagesUseCase, logger and
                // defaultErrorDispatcher are also under MessageInfoFragment further down, again as
                // separate elements.
                fields.add("readMessagesUseCase");
                fields.add("getMessagesUseCase");
                fields.add("logger");
                fields.add("defaultErrorDispatcher");
                members.put("com.lannoren.wms.ui.fragments.MessagesFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.LoginFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Three names. As in every block, the set carries names only; the types of these
                // fields are not recorded anywhere in this table.
                fields.add("authorizeUserUseCase");
                fields.add("environmentService");
                fields.add("updateVersionDialog");
                members.put("com.lannoren.wms.ui.fragments.LoginFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.MarkOrderDeliveredFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // All four names here, updateDeliveryOrderUseCase, logger, defaultErrorDispatcher
                // and getDeliveryOrderDetailsUseCase, also appear in the MapFragment set; under
                // this key they form a separate four-element set.
                fields.add("updateDeliveryOrderUseCase");
                fields.add("logger");
                fields.add("defaultErrorDispatcher");
                fields.add("getDeliveryOrderDetailsUseCase");
                members.put("com.lannoren.wms.ui.fragments.MarkOrderDeliveredFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.ClusterInfoDialog
                // annotation target field
                Set<String> fields = new HashSet<String>();
                fields.add("adapter");
                members.put("com.lannoren.wms.ui.dialogs.ClusterInfoDialog", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.BaseAutoDispatchOrderDialogFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four names stored under this class's own key. This method adds only what it
                // spells out, so the set holds exactly these four strings and no names are merged
                // in from other classes.
                fields.add("updateDeliveryOrderUseCase");
                fields.add("cancelAssignOrderUseCase");
                fields.add("logger");
                fields.add("getLocationUseCase");
                members.put("com.lannoren.wms.ui.dialogs.BaseAutoDispatchOrderDialogFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.views.CountrySelectView
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Two names, countries and preferenceService. A class named Countries has a
                // constructor entry taking Context in the constructor table, but this entry
                // records only the lower-case field name.
                fields.add("countries");
                fields.add("preferenceService");
                members.put("com.lannoren.wms.ui.views.CountrySelectView", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.ImagePageFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // ImagePageFragment is the only class that also appears in the method table, with
                // newInstance taking PhotoDetails. The field set here and the method set there are
                // written by separate fill methods into whatever maps each is handed.
                fields.add("imageDownloader");
                members.put("com.lannoren.wms.ui.fragments.ImagePageFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The field repository is recorded here, and the class's constructor entry also
                // takes IDeliveryOrdersRepository. Both members are listed, one in each table;
                // CancelAssignOrderUseCase further down is paired the same way.
                fields.add("repository");
                members.put("com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.gcm.GcmPushReceiver
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Two names for the push receiver. The key is a plain string with no link to the
                // class itself, so moving or renaming the class means updating this key and the
                // matching string in the injection-point set.
                fields.add("dispatchPushNotificationUseCase");
                fields.add("logger");
                members.put("com.lannoren.wms.ui.gcm.GcmPushReceiver", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.models.DeliveryOrderViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Three names; dateParser is also recorded for DeliveryOrderTimeComparator above.
                // dateTime12Formatter is a field name and a different string from
                // DateTime12Formatter, the class with a no-argument constructor entry in the
                // constructor table.
                fields.add("dateParser");
                fields.add("dateTime12Formatter");
                fields.add("logger");
                members.put("com.lannoren.wms.ui.models.DeliveryOrderViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.models.PlaceResponseViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Another one-name logger set; PlaceViewModel further down has the same single
                // entry under its own key.
                fields.add("logger");
                members.put("com.lannoren.wms.ui.models.PlaceResponseViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.DefaultErrorDispatcher
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four fields here and, in the constructor table, a constructor taking only
                // Context. Together the two tables describe a class that gets one dependency as a
                // constructor argument and four as fields.
                fields.add("loggerService");
                fields.add("errorMessageBundle");
                fields.add("authRepository");
                fields.add("snackbarDialogService");
                members.put("com.lannoren.wms.ui.DefaultErrorDispatcher", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.PushRepository
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // One field named loggerService, while this repository's constructor entry also
                // takes an ILoggerService parameter. Both are listed, one in each table, and
                // neither entry is derived from the other.
                fields.add("loggerService");
                members.put("com.lannoren.wms.data.repository.PushRepository", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.AddNoteFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // One name; updateDeliveryOrderUseCase is also recorded for three other classes in
                // this method, each in its own set.
                fields.add("updateDeliveryOrderUseCase");
                members.put("com.lannoren.wms.ui.fragments.AddNoteFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.parser.BaseDateParser
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The base parser and the base formatter further down each carry a logger field
                // under their own key. The concrete parsers ServerDateParser, ClientDateParser and
                // DateParserWithMillis appear only with bare <init> entries in the constructor
                // table.
                fields.add("logger");
                members.put("com.lannoren.wms.ui.date.parser.BaseDateParser", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.MessageInfoFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four names; getMessageByIdUseCase is the only one not also in the
                // MessagesFragment set above.
                fields.add("readMessagesUseCase");
                fields.add("getMessageByIdUseCase");
                fields.add("defaultErrorDispatcher");
                fields.add("logger");
                members.put("com.lannoren.wms.ui.fragments.MessageInfoFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.models.PlaceViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                fields.add("logger");
                members.put("com.lannoren.wms.ui.models.PlaceViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.VendorPickerDialog
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Three names. vendorAdapter is the field name; VendorAdapter, a different string,
                // is the class with a constructor taking Context in the constructor table.
                fields.add("vendorAdapter");
                fields.add("getVendorsUseCase");
                fields.add("defaultErrorDispatcher");
                members.put("com.lannoren.wms.ui.dialogs.VendorPickerDialog", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.ScanResultsFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Two names. getScanResultsUseCase is shared with ProceedScanDialogFragment and
                // adapter with six other classes; each still sits only in this class's set.
                fields.add("getScanResultsUseCase");
                fields.add("adapter");
                members.put("com.lannoren.wms.ui.fragments.ScanResultsFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.location.SendUserLocationService
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Three names for the location-sending service; authRepository is also recorded
                // for DefaultErrorDispatcher and NavigatorActivity.
                fields.add("logger");
                fields.add("authRepository");
                fields.add("sendUserLocationUseCase");
                members.put("com.lannoren.wms.data.location.SendUserLocationService", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.BaseDateFormatter
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The base formatter has a logger field entry, while concrete formatters such as
                // TimeFormatter and ShortDateFormatter are listed in the constructor table with
                // bare <init> only.
                fields.add("logger");
                members.put("com.lannoren.wms.ui.date.formatter.BaseDateFormatter", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.models.BaggageItemDetailsViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                fields.add("logger");
                members.put("com.lannoren.wms.ui.models.BaggageItemDetailsViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.DeliveryOrdersRepository
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // A single field, photoEncoder, beside a seven-parameter constructor entry for the
                // same class in the constructor table. PhotoEncoder is itself in the bindable set
                // and has its own one-name field entry further down.
                fields.add("photoEncoder");
                members.put("com.lannoren.wms.data.repository.DeliveryOrdersRepository", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.gcm.GcmInstanceIDListenerService
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Two names. The logging field is spelled loggerService here rather than logger,
                // and the string has to match the spelling the class declares.
                fields.add("loggerService");
                fields.add("registerPushUseCase");
                members.put("com.lannoren.wms.ui.gcm.GcmInstanceIDListenerService", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.placepicker.PlacePickerActivity
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Three names for an activity; presenter is also recorded for
                // DeliveryOrderDetailsBaseFragment, in that class's own set.
                fields.add("presenter");
                fields.add("logger");
                fields.add("dialogAlertService");
                members.put("com.lannoren.wms.ui.placepicker.PlacePickerActivity", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.models.TomTomPlaceViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                fields.add("logger");
                members.put("com.lannoren.wms.ui.models.TomTomPlaceViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.CancelAssignOrderUseCase
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Same pairing as RegisterCallOnServerUseCase: a repository field here and, in the
                // constructor table, a constructor whose last parameter is
                // IDeliveryOrdersRepository.
                fields.add("repository");
                members.put("com.lannoren.wms.domain.interactor.CancelAssignOrderUseCase", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.NewDeliveryOrderFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Seven names, several of them date or alert helpers. Each is compared by exact
                // spelling, digits included, so time12Formatter and a field spelled timeFormatter
                // would be two different entries.
                fields.add("time12Formatter");
                fields.add("defaultErrorDispatcher");
                fields.add("logger");
                fields.add("createDeliveryOrderUseCase");
                fields.add("dateFormatter");
                fields.add("snackbarAlertService");
                fields.add("dialogAlertService");
                members.put("com.lannoren.wms.ui.fragments.NewDeliveryOrderFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The field geoLocationService is listed here, while this use case's constructor
                // entry takes only IThreadExecutor and IPostExecutionThread, so the service is
                // recorded as a field only. IGeoLocationService is in the bindable set.
                fields.add("geoLocationService");
                members.put("com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase", fields);
            }
            {
                // annotation target class com.lannoren.wms.utils.photo.PhotoEncoder
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // PhotoEncoder has this logger field entry and no entry in the constructor table.
                fields.add("logger");
                members.put("com.lannoren.wms.utils.photo.PhotoEncoder", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.DeliveryOrdersFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Nine names, the fifth-largest set in this method after MapFragment (14),
                // MainScreenFragment (12), DeliveryOrderDetailsEditFragment (11) and
                // NavigatorActivity (11).
                fields.add("adapter");
                fields.add("assignOrdersUseCase");
                fields.add("logger");
                fields.add("defaultErrorDispatcher");
                fields.add("filtersProvider");
                fields.add("updateDeliveryOrdersUseCase");
                fields.add("getUserUseCase");
                fields.add("alertService");
                fields.add("getDeliveryOrdersUseCase");
                members.put("com.lannoren.wms.ui.fragments.DeliveryOrdersFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.PhoneCallService
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Two fields here and, in the constructor table, a constructor taking an Activity.
                // The bindable set lists IPhoneCallService, the type that PhonesPresenter's
                // constructor entry asks for.
                fields.add("requestCallPhonePermissionUseCase");
                fields.add("logger");
                members.put("com.lannoren.wms.ui.PhoneCallService", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.BarcodeScanFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                fields.add("logger");
                fields.add("requestCameraPermissionUseCase");
                members.put("com.lannoren.wms.ui.fragments.BarcodeScanFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.DriverPickerDialog
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four names for the driver picker. driverAdapter is the field name, while
                // DriverAdapter, a separate string, is the class whose constructor entry takes
                // Context.
                fields.add("getDriversUseCase");
                fields.add("logger");
                fields.add("driverAdapter");
                fields.add("alertService");
                members.put("com.lannoren.wms.ui.dialogs.DriverPickerDialog", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.BaseActivity
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // The one name here is ignored, used as it stands; it is matched by exact spelling
                // like any other entry.
                fields.add("ignored");
                members.put("com.lannoren.wms.ui.BaseActivity", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.notifications.PushNotificationService
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // A logger field here and, in the constructor table, a constructor taking Context
                // and NotificationManager; NotificationManager is also in the bindable set.
                fields.add("logger");
                members.put("com.lannoren.wms.ui.notifications.PushNotificationService", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.NavigatorActivity
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Eleven names under Inject for this activity; three more for the same class
                // follow under InjectView. The two sets live under different annotation keys, so a
                // name added to one is not seen through the other, and a field goes in the set for
                // the annotation it carries.
                fields.add("offlineMessageProvider");
                fields.add("broadcastManager");
                fields.add("internetStatusUseCase");
                fields.add("notificationsDispatcher");
                fields.add("geoLocationService");
                fields.add("defaultErrorDispatcher");
                fields.add("logger");
                fields.add("authRepository");
                fields.add("cameraManager");
                fields.add("syncFacade");
                fields.add("preferenceService");
                members.put("com.lannoren.wms.ui.NavigatorActivity", fields);
            }
            {
                // annotation target class com.lannoren.wms.data.modelView.MessageInfoViewModel
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four names, three of them date or time formatters. This view model's package
                // path differs from the ui.models classes above, and the key has to carry that
                // path exactly.
                fields.add("logger");
                fields.add("timeAndShortDateFormatter");
                fields.add("dateFormatter");
                fields.add("timeFormatter");
                members.put("com.lannoren.wms.data.modelView.MessageInfoViewModel", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.DurationCodesFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Four names for the duration codes screen. DurationCodesAdapter, a class with a
                // Context constructor in the constructor table, is a separate string from the
                // field name adapter.
                fields.add("adapter");
                fields.add("logger");
                fields.add("defaultErrorDispatcher");
                fields.add("getDurationCodesUseCase");
                members.put("com.lannoren.wms.ui.fragments.DurationCodesFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsBaseFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Five names for the base details fragment, stored under its own key and apart
                // from the edit and view fragments listed above.
                fields.add("baggageItemsAdapter");
                fields.add("presenter");
                fields.add("defaultErrorDispatcher");
                fields.add("logger");
                fields.add("baggagePhotoPvAdapter");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsBaseFragment", fields);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.EditAddressDialogFragment
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Last Inject field entry; the block ends after this put, and the InjectView block
                // below starts with its own lookup.
                fields.add("logger");
                members.put("com.lannoren.wms.ui.dialogs.EditAddressDialogFragment", fields);
            }
        }
        {
            // annotation class interface roboguice.inject.InjectView
            // annotation target class
            Map<String, Set<String>> members = result.get("roboguice.inject.InjectView");
            // Same get-or-create step for roboguice.inject.InjectView. An inner map already stored
            // under this key is reused, and only its NavigatorActivity set, if it has one, is
            // replaced by the put below.
            if (members == null)
                result.put("roboguice.inject.InjectView", members = new HashMap<String,Set<String>>());
            {
                // annotation target class com.lannoren.wms.ui.NavigatorActivity
                // annotation target field
                Set<String> fields = new HashSet<String>();
                // Three view field names for NavigatorActivity, filed under InjectView only; they
                // add nothing to, and take nothing from, the eleven Inject names recorded for the
                // same class.
                fields.add("appBarLayout");
                fields.add("messageView");
                fields.add("llLockProgressBar");
                members.put("com.lannoren.wms.ui.NavigatorActivity", fields);
            }
        }

    }

    /**
     * Fills the method map in the same shape as the field map. Each entry is the method name
     * followed by the binary name of each parameter type, joined with ':'. For example,
     * newInstance(PhotoDetails) is written as
     * "newInstance:com.lannoren.wms.data.models.details.PhotoDetails".
     */
    @Override
    public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> result) {
        {
            // annotation class class com.google.inject.Inject
            // annotation target class
            Map<String, Set<String>> members = result.get("com.google.inject.Inject");
            // Get-or-create under the Inject key, as in the field table. This method only touches
            // the map it receives and writes no field or constructor entries.
            if (members == null)
                result.put("com.google.inject.Inject", members = new HashMap<String,Set<String>>());
            {
                // annotation target class com.lannoren.wms.ui.fragments.ImagePageFragment
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The only method signature in this table. Changing newInstance's parameter list,
                // or moving PhotoDetails to another package, changes this string, and the old
                // string stays in the set until it is edited here.
                methods.add("newInstance:com.lannoren.wms.data.models.details.PhotoDetails");
                members.put("com.lannoren.wms.ui.fragments.ImagePageFragment", methods);
            }
        }

    }

    /**
     * Fills the constructor table in the method table's name-and-parameter-types format, with
     * <init> as the name. Each target class here gets a set holding one signature. Because
     * members.put replaces a set already stored for a class, a class with two listed constructors
     * would need both strings added to the same set before its put. Parameter types are written
     * with their fully qualified names, platform types such as android.content.Context included.
     */
    @Override
    public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> result) {
        {
            // annotation class class com.google.inject.Inject
            // annotation target class
            Map<String, Set<String>> members = result.get("com.google.inject.Inject");
            if (members == null)
                result.put("com.google.inject.Inject", members = new HashMap<String,Set<String>>());
            {
                // annotation target class com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // A one-parameter constructor: <init>, a colon, then the parameter's fully
                // qualified type. Both the interface IOfflineRepository and this class itself are
                // in the bindable set.
                methods.add("<init>:com.lannoren.wms.domain.repository.IOfflineRepository");
                members.put("com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.greenDAO.GreenDAOOfflineDatabase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Type names must match the declared parameter types exactly. A parameter declared
                // as Logger is written as com.lannoren.wms.utils.Logger, not as ILoggerService, even
                // though other constructors here take ILoggerService.
                methods.add("<init>:android.content.Context:com.lannoren.wms.utils.Logger");
                members.put("com.lannoren.wms.data.greenDAO.GreenDAOOfflineDatabase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery.DeliverPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Five parameters in declared order. The last separates DeliveryTimeCalculator
                // from its nested Factory with $, the binary-name form; a dot there would give a
                // different string. That nested class has its own constructor entry further down,
                // taking ILoggerService and IDateParser.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase:com.lannoren.wms.domain.interactor.AssignOrdersUseCase:com.lannoren.wms.domain.interactor.GetUserUseCase:com.lannoren.wms.domain.model.DeliveryTimeCalculator$Factory");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery.DeliverPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.parser.ClientDateParser
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // A bare <init> with no colon marks a constructor with no parameters. The same
                // string is used for ServerDateParser, DateParserWithMillis, JobExecutor and the
                // formatter classes further down.
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.parser.ClientDateParser", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.location.UserLocationDataStoreFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // One parameter, the data factory. WebMessageReader and the user-location, places,
                // delivery-order, message and auth data store factories each take this single
                // type, and the data factory's own entry further down lists five parameters.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
                members.put("com.lannoren.wms.data.repository.datasource.location.UserLocationDataStoreFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.ReadMessagesUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Parameters appear in declared order, and the order is part of the string. Here
                // the two executor types come first and the repository last; LogoutUseCase below
                // lists IAuthRepository first, so a signature cannot be copied from one entry to
                // the other without reordering.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IMessageRepository");
                members.put("com.lannoren.wms.domain.interactor.ReadMessagesUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.RequestCallPhonePermissionUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // RequestCallPhonePermissionUseCase, RequestCameraPermissionUseCase and
                // RequestLocationPermissionUseCase share one signature: the two executor types
                // followed by IPermissionsService. Each class still needs its own string under its
                // own key.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.IPermissionsService");
                members.put("com.lannoren.wms.domain.interactor.RequestCallPhonePermissionUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetUserUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors first, then IAuthRepository. GetUserUseCase is itself a parameter in
                // the DeliverPresenter and edit presenter entries.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IAuthRepository");
                members.put("com.lannoren.wms.domain.interactor.GetUserUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetScanResultsUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters, the last two being other use cases,
                // FindDeliveryOrdersByBarcodeUseCase and GetDeliveryOrderDetailsUseCase, each of
                // which has a constructor entry of its own.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.interactor.FindDeliveryOrdersByBarcodeUseCase:com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase");
                members.put("com.lannoren.wms.domain.interactor.GetScanResultsUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.LogoutUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The repository comes ahead of the two executor types; written the other way
                // round, this would be a different string.
                methods.add("<init>:com.lannoren.wms.domain.repository.IAuthRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.LogoutUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.ScannerPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Two parameters: a concrete scanner class, which has its own constructor entry
                // taking ILoggerService, and ILoggerService itself.
                methods.add("<init>:com.lannoren.wms.data.barcodescan.Dolphin70eBarCodeScanner:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.ScannerPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.views.ToastAlertService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // android.content.Context is written with its full package, the same way as the
                // program's own types; Context is also in the bindable set.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.views.ToastAlertService", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDeliveryOrdersErrorUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Repository first, then the two executor types. This use case is one of the three
                // passed to GetDeliveryOrdersUseCase, whose entry appears further down.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetDeliveryOrdersErrorUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDeliveryOrdersGroupsUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters: the three seen in the entry just above, in the same order, plus
                // IAuthRepository at the end.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IAuthRepository");
                members.put("com.lannoren.wms.domain.interactor.GetDeliveryOrdersGroupsUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.AssignOrdersUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors first, repository last. AssignOrdersUseCase is also a parameter in the
                // DeliverPresenter entry and in the ten-parameter SyncOfflineDataUseCase entry.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.domain.interactor.AssignOrdersUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.ReadyForPickupDialogAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // This adapter and the next two each take Context alone; identical strings under
                // different keys still form separate sets.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.adapters.ReadyForPickupDialogAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.DurationCodesAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.adapters.DurationCodesAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.VendorAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.adapters.VendorAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.JobExecutor
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // A no-argument constructor. JobExecutor is not itself in the bindable set, while
                // IThreadExecutor, the type many use cases take, is.
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.JobExecutor", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.TimeFormatter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // TimeFormatter takes no arguments, like the other formatter classes listed with a
                // bare <init>.
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.TimeFormatter", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDurationCodesUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Repository first, then executors, matching GetDeliveryOrdersErrorUseCase above.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetDurationCodesUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.parser.ServerDateParser
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.parser.ServerDateParser", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.views.SnackBarAlertService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // SnackBarAlertService takes no arguments, unlike ToastAlertService and
                // DialogAlertService, which take Context.
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.views.SnackBarAlertService", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors first, repository last; the same class records a repository field in
                // the field table.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDeliveryOrdersUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Five parameters: the two executor types and three other use cases, for normal,
                // VIP and error orders, each of which has its own constructor entry elsewhere in
                // this table.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.interactor.GetDeliveryOrdersNormalUseCase:com.lannoren.wms.domain.interactor.GetDeliveryOrdersVIPUseCase:com.lannoren.wms.domain.interactor.GetDeliveryOrdersErrorUseCase");
                members.put("com.lannoren.wms.domain.interactor.GetDeliveryOrdersUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.RegisterPushUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters ending in IPushRepository and ILoggerService, in that order.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IPushRepository:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.domain.interactor.RegisterPushUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.AuthErrorHandler
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters. The last, the concrete BroadcastManager from the utils package,
                // has its own constructor entry taking Context and is in the bindable set.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.repository.IAuthRepository:com.lannoren.wms.domain.repository.IPushRepository:com.lannoren.wms.utils.BroadcastManager");
                members.put("com.lannoren.wms.data.AuthErrorHandler", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.TimeAndShortDateFormatter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.TimeAndShortDateFormatter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.deliveryactions.DeliveryActionDialogFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context alone; this factory is also in the bindable set.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.deliveryactions.DeliveryActionDialogFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.model.DeliveryTimeCalculator$Factory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Entry for the nested Factory class, keyed with $ exactly as DeliverPresenter's
                // constructor entry spells it; the key and that parameter segment have to stay the
                // same string.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.ui.date.parser.IDateParser");
                members.put("com.lannoren.wms.domain.model.DeliveryTimeCalculator$Factory", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.sync.OfflineSyncAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Five parameters ending in three use cases; one of them, SyncOfflineDataUseCase,
                // has the longest signature in this table, with ten parameters.
                methods.add("<init>:android.content.Context:com.lannoren.wms.utils.Logger:com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase:com.lannoren.wms.domain.interactor.GetVendorsUseCase:com.lannoren.wms.domain.interactor.GetDriversUseCase");
                members.put("com.lannoren.wms.data.sync.OfflineSyncAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.GeoLocationService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters, one of them android.location.LocationManager, a platform
                // service type that is listed in the bindable set next to Context.
                methods.add("<init>:android.content.Context:android.location.LocationManager:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.repository.IGeoLocationRepository");
                members.put("com.lannoren.wms.data.GeoLocationService", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetMessageByIdUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Same three types, in the same order, as ReadMessagesUseCase and
                // GetMessagesUseCase: executors, then IMessageRepository.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IMessageRepository");
                members.put("com.lannoren.wms.domain.interactor.GetMessageByIdUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.GPSEnableDialog
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Takes android.app.Activity rather than Context; these are different strings, and
                // both are in the bindable set.
                methods.add("<init>:android.app.Activity");
                members.put("com.lannoren.wms.ui.dialogs.GPSEnableDialog", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.environment.EnvironmentService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Two interface parameters, IPreferenceService then ILoggerService;
                // MockMessageRepository further down takes the same pair in the same order.
                methods.add("<init>:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.data.environment.EnvironmentService", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.RequestCameraPermissionUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Same signature as the other permission use cases: executors, then
                // IPermissionsService.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.IPermissionsService");
                members.put("com.lannoren.wms.domain.interactor.RequestCameraPermissionUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.DeliveryOrderDetailsPhotoAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Two parameters, Context and the concrete ImageDownloader, whose own constructor
                // entry takes Context and IPreferenceService.
                methods.add("<init>:android.content.Context:com.lannoren.wms.ui.ImageDownloader");
                members.put("com.lannoren.wms.ui.adapters.DeliveryOrderDetailsPhotoAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.RequestLocationPermissionUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.IPermissionsService");
                members.put("com.lannoren.wms.domain.interactor.RequestLocationPermissionUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Repository first, then executors. This use case appears as a parameter in the
                // GetScanResultsUseCase, details presenter, notification action builder and nested
                // version checker entries.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.message.WebMessageReader
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // WebMessageReader takes the data factory; MessageRepository's entry further down
                // takes the interface IMessageReader instead, and the two names are distinct
                // strings.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
                members.put("com.lannoren.wms.data.repository.datasource.message.WebMessageReader", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.ClusterItemInfoAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Takes android.view.LayoutInflater, a platform type that is also in the bindable
                // set.
                methods.add("<init>:android.view.LayoutInflater");
                members.put("com.lannoren.wms.ui.adapters.ClusterItemInfoAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.CustomApiExceptionProvider
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // No-argument constructor. NetworkErrorRefiner's entry further down takes this
                // class as its second parameter.
                methods.add("<init>");
                members.put("com.lannoren.wms.data.CustomApiExceptionProvider", methods);
            }
            {
                // annotation target class com.lannoren.wms.utils.Logger
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The concrete Logger class takes Context. It is a parameter in several entries,
                // for example OfflineSyncAdapter, SyncFacade and PhonesPresenter, apart from those
                // that take ILoggerService.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.utils.Logger", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.ErrorMessageBundle
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context alone; DefaultErrorDispatcher records an errorMessageBundle field in the
                // field table, a separate string from this class key.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.ErrorMessageBundle", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.sync.SyncFacade
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The second parameter is the concrete AuthRepository, not IAuthRepository. Both
                // names are in the bindable set, and this string carries whichever one the
                // constructor declares.
                methods.add("<init>:com.lannoren.wms.domain.interactor.RegisterSyncAccountUseCase:com.lannoren.wms.data.repository.AuthRepository:com.lannoren.wms.utils.Logger");
                members.put("com.lannoren.wms.data.sync.SyncFacade", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.CreateDeliveryOrderUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Five parameters: executors, then IDeliveryOrdersRepository, ILoggerService and
                // IGeoLocationRepository. This use case is also a parameter of the
                // SyncOfflineDataUseCase entry.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.repository.IGeoLocationRepository");
                members.put("com.lannoren.wms.domain.interactor.CreateDeliveryOrderUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.TomTomPlacesRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.data.repository.datasource.tomtomPlaces.TomTomPlacesDataStoreFactory:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.data.repository.TomTomPlacesRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.RegisterSyncAccountUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors first and Context last, the reverse of the Context-first order in
                // ReverseGeocodeUseCase further down.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:android.content.Context");
                members.put("com.lannoren.wms.domain.interactor.RegisterSyncAccountUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.CancelAssignOrderUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors then IDeliveryOrdersRepository, the same string AssignOrdersUseCase
                // and RegisterCallOnServerUseCase use.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.domain.interactor.CancelAssignOrderUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Only the two executor types; the geo location service this class holds is
                // recorded as a field in the field table instead.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.parser.DateParserWithMillis
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.parser.DateParserWithMillis", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase:com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.mock.MockMessageRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // A class from a mock package, written in the same format as every other entry;
                // nothing in this table marks it as different.
                methods.add("<init>:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.mock.MockMessageRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetMapRouteOriginDestUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // IMapRouteRepository first, then executors; GetMapRoutesUseCase further down
                // takes the same three types in the same order.
                methods.add("<init>:com.lannoren.wms.domain.repository.IMapRouteRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetMapRouteOriginDestUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.UpdateAvailabilityUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // IAuthRepository first, then executors, the same order LogoutUseCase uses.
                methods.add("<init>:com.lannoren.wms.domain.repository.IAuthRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.UpdateAvailabilityUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.placepicker.PlacePickerPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Three parameters, the middle one a places use case that has its own constructor
                // entry.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.interactor.GetTomTomPlacesUseCase:com.lannoren.wms.domain.repository.IGeoLocationRepository");
                members.put("com.lannoren.wms.ui.placepicker.PlacePickerPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.notifications.PushNotificationService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Two platform types, Context and android.app.NotificationManager. This class also
                // has a logger field entry, so it appears in both the field and constructor
                // tables.
                methods.add("<init>:android.content.Context:android.app.NotificationManager");
                members.put("com.lannoren.wms.ui.notifications.PushNotificationService", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Repository first, then executors. This use case is a parameter in the
                // DeliverPresenter and SyncOfflineDataUseCase entries.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.DateTimeFormatterWithMillis
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.DateTimeFormatterWithMillis", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.filter.criterion.DeliveryOrderCriterionProvider
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.filter.criterion.DeliveryOrderCriterionProvider", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.deliveryOrders.CacheDeliveryOrderDataStore
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Two parameters, ILoggerService and IDatabase; CacheMessageDataStore further down
                // takes the same pair in the same order.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.data.greenDAO.IDatabase");
                members.put("com.lannoren.wms.data.repository.datasource.deliveryOrders.CacheDeliveryOrderDataStore", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDeliveryOrderLocationsUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Repository first, then executors, the same three types as the update use case
                // above.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetDeliveryOrderLocationsUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.views.DialogAlertService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context alone, matching ToastAlertService.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.views.DialogAlertService", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.notifications.NotificationsDispatcher
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // NotificationActionBuilder, whose own entry takes Logger and two use cases,
                // followed by Logger.
                methods.add("<init>:com.lannoren.wms.ui.notifications.NotificationActionBuilder:com.lannoren.wms.utils.Logger");
                members.put("com.lannoren.wms.ui.notifications.NotificationsDispatcher", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.permissions.PermissionCenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Takes an Activity, like GPSEnableDialog, PhoneCallService and
                // UpdateVersionDialog.
                methods.add("<init>:android.app.Activity");
                members.put("com.lannoren.wms.data.permissions.PermissionCenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.AuthRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters ending in IPushRepository, while PushRepository's own entry
                // takes IAuthRepository; each repository lists the other's interface.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.auth.AuthDataStoreFactory:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.repository.IPushRepository");
                members.put("com.lannoren.wms.data.repository.AuthRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.DateTime12Formatter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // DateTime12Formatter takes no arguments; the digits are part of the class name
                // and have to stay in the key.
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.DateTime12Formatter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.EmptyErrorHandler
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.data.EmptyErrorHandler", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDriversUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Same three types as GetVendorsUseCase further down: executors, then
                // IDeliveryOrdersRepository. Both use cases are parameters in the
                // OfflineSyncAdapter entry.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.domain.interactor.GetDriversUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.ImageDownloader
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context and IPreferenceService; this class is in turn the second parameter of
                // DeliveryOrderDetailsPhotoAdapter's entry.
                methods.add("<init>:android.content.Context:com.lannoren.wms.domain.IPreferenceService");
                members.put("com.lannoren.wms.ui.ImageDownloader", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.Time12Formatter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.Time12Formatter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.OfflineModeRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Three parameters: the offline database interface, OfflineDataCreator, which has
                // a bare <init> entry, and Logger.
                methods.add("<init>:com.lannoren.wms.data.greenDAO.IOfflineDatabase:com.lannoren.wms.data.offlinemode.OfflineDataCreator:com.lannoren.wms.utils.Logger");
                members.put("com.lannoren.wms.data.repository.OfflineModeRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderTransformerFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.repository.IOfflineRepository:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                // Two repository interfaces; DeliveryOrderBatchTransformerFactory and
                // AssignOnDriverTransformerFactory further down take the identical pair.
                members.put("com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderTransformerFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.GeoLocationRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Three parameters, the last being the interface IDateFormatter, which is in the
                // bindable set.
                methods.add("<init>:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.data.repository.datasource.location.UserLocationDataStoreFactory:com.lannoren.wms.ui.date.formatter.IDateFormatter");
                members.put("com.lannoren.wms.data.repository.GeoLocationRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.greenDAO.GreenDAODatabase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context alone; the offline database class above, by contrast, takes Context and
                // Logger.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.data.greenDAO.GreenDAODatabase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.NetworkErrorRefiner
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // ILoggerService, then the concrete CustomApiExceptionProvider, whose entry is a
                // bare <init>.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.data.CustomApiExceptionProvider");
                members.put("com.lannoren.wms.data.NetworkErrorRefiner", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.SendDeliveryOrderLocationUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters: executors, then the delivery-order and geo location repository
                // interfaces.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.repository.IGeoLocationRepository");
                members.put("com.lannoren.wms.domain.interactor.SendDeliveryOrderLocationUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.edit.DeliveryOrderDetailsEditPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.interactor.GetUserUseCase:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.edit.DeliveryOrderDetailsEditPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.googlePlaces.GooglePlacesDataStoreFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Another one-parameter entry taking the data factory.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
                members.put("com.lannoren.wms.data.repository.datasource.googlePlaces.GooglePlacesDataStoreFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Takes the data factory; the cache data store for this class is recorded as a
                // field in the field table instead.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
                members.put("com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.sync.auth.StubAccountAuthenticator
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.data.sync.auth.StubAccountAuthenticator", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.BaggagePresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Bare <init>; ErrorPresenter further down is listed the same way.
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.BaggagePresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Takes the data factory; the cache data store is recorded as a field in the field
                // table.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
                members.put("com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.barcodescan.Dolphin70eBarCodeScanner
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The scanner class takes only ILoggerService, and is itself the first parameter
                // of ScannerPresenter's entry.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.data.barcodescan.Dolphin70eBarCodeScanner", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderBatchTransformerFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Same two repository interfaces as DeliveryOrderTransformerFactory above.
                methods.add("<init>:com.lannoren.wms.domain.repository.IOfflineRepository:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderBatchTransformerFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetVendorsUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors then IDeliveryOrdersRepository; also a parameter of the
                // OfflineSyncAdapter entry.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.domain.interactor.GetVendorsUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.SyncErrorsAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // SyncErrorsAdapter and RecyclerViewClusterAdapter take no arguments, while the
                // other adapters here have parameter lists starting with Context or
                // LayoutInflater.
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.adapters.SyncErrorsAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.tomtomPlaces.TomTomPlacesDataStoreFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
                members.put("com.lannoren.wms.data.repository.datasource.tomtomPlaces.TomTomPlacesDataStoreFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.views.persistentmessage.provider.ScanActivePersistentMessageProvider
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context alone; OfflinePersistentMessageProvider further down takes the same.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.views.persistentmessage.provider.ScanActivePersistentMessageProvider", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.offlinemode.transformers.AssignOnDriverTransformerFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.repository.IOfflineRepository:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.data.offlinemode.transformers.AssignOnDriverTransformerFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.AuthorizeUserUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Six parameters: IAuthRepository, the two executors, ILoggerService,
                // IPushRepository and IPreferenceService, in that order.
                methods.add("<init>:com.lannoren.wms.domain.repository.IAuthRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.repository.IPushRepository:com.lannoren.wms.domain.IPreferenceService");
                members.put("com.lannoren.wms.domain.interactor.AuthorizeUserUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.photos.PhotosPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Three parameters. Base64PhotoConverterUseCase's own entry takes PhotoEncoder, so
                // the listed constructors lead from this presenter through the use case to the
                // encoder.
                methods.add("<init>:com.lannoren.wms.domain.interactor.Base64PhotoConverterUseCase:com.lannoren.wms.domain.interactor.RequestCameraPermissionUseCase:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.photos.PhotosPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.MessageRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Five parameters; the third is the interface IMessageReader, not the
                // WebMessageReader class, whose own entry takes the data factory.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.data.repository.datasource.message.IMessageReader:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory");
                members.put("com.lannoren.wms.data.repository.MessageRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.FullDateFormatter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.FullDateFormatter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.deliveryorders.DeliveryOrdersAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.adapters.deliveryorders.DeliveryOrdersAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.MapRouteRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The map route repository takes only ILoggerService; IMapRouteRepository is the
                // type the two route use cases take.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.data.repository.MapRouteRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.RecyclerViewClusterAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.adapters.RecyclerViewClusterAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.ReverseGeocodeUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context comes first here, ahead of the executors; CreatePolylineOptionsUseCase
                // further down uses the same order.
                methods.add("<init>:android.content.Context:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.ReverseGeocodeUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.DefaultErrorDispatcher
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context alone, while the field table records four fields for the same class.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.DefaultErrorDispatcher", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Ten parameters, the longest signature in this table: executors, the offline
                // repository, five use cases, the nested DeliveryOrderUpdateVersionChecker written
                // with $, and Logger. The whole signature is a single string in the set, so
                // adding, removing or reordering any parameter of this constructor means rewriting
                // this one line.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IOfflineRepository:com.lannoren.wms.domain.interactor.ReadMessagesUseCase:com.lannoren.wms.domain.interactor.CreateDeliveryOrderUseCase:com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase:com.lannoren.wms.domain.interactor.UpdateDeliveryOrdersBatchUseCase:com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase$DeliveryOrderUpdateVersionChecker:com.lannoren.wms.domain.interactor.AssignOrdersUseCase:com.lannoren.wms.utils.Logger");
                members.put("com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.CreatePolylineOptionsUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.CreatePolylineOptionsUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.PushRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context, ILoggerService, IPreferenceService and IAuthRepository; the class also
                // has a loggerService field in the field table, beside the ILoggerService
                // parameter.
                methods.add("<init>:android.content.Context:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.domain.repository.IAuthRepository");
                members.put("com.lannoren.wms.data.repository.PushRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.FindDeliveryOrdersByBarcodeUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Repository first, then executors; this use case is a parameter of the
                // GetScanResultsUseCase entry.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.FindDeliveryOrdersByBarcodeUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.HyphenDateFormatter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.HyphenDateFormatter", methods);
            }
            {
                // annotation target class com.lannoren.wms.utils.photo.CameraManager
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Activity and the IExternalStorage interface; both are in the bindable set, as is
                // CameraManager itself.
                methods.add("<init>:android.app.Activity:com.lannoren.wms.data.IExternalStorage");
                members.put("com.lannoren.wms.utils.photo.CameraManager", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.views.persistentmessage.provider.OfflinePersistentMessageProvider
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.views.persistentmessage.provider.OfflinePersistentMessageProvider", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDeliveryOrdersVIPUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Same three types as the normal and error order use cases, all three passed to
                // GetDeliveryOrdersUseCase.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetDeliveryOrdersVIPUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.address.Countries
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.address.Countries", methods);
            }
            {
                // annotation target class com.lannoren.wms.utils.BroadcastManager
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context alone; this class is the last parameter of AuthErrorHandler's entry.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.utils.BroadcastManager", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.BaggageItemsAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.adapters.BaggageItemsAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.notifications.NotificationActionBuilder
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Logger followed by two use cases; this class is in turn the first parameter of
                // NotificationsDispatcher's entry.
                methods.add("<init>:com.lannoren.wms.utils.Logger:com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase:com.lannoren.wms.domain.interactor.GetMessagesUseCase");
                members.put("com.lannoren.wms.ui.notifications.NotificationActionBuilder", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetPlacesForLocationUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The third parameter is the concrete place repository class, while
                // GetPlacesUseCase further down takes that repository's interface. Each string
                // follows its own constructor's declared type, and both names are in the bindable
                // set.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.data.repository.GooglePlaceRepository");
                members.put("com.lannoren.wms.domain.interactor.GetPlacesForLocationUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.SharedPreferenceService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.data.SharedPreferenceService", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.UpdateDeliveryOrdersBatchUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors then repository; a parameter of the SyncOfflineDataUseCase entry.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
                members.put("com.lannoren.wms.domain.interactor.UpdateDeliveryOrdersBatchUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetPlacesAutocompleteUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.data.repository.GooglePlaceRepository");
                members.put("com.lannoren.wms.domain.interactor.GetPlacesAutocompleteUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.DeliveryOrdersRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Seven parameters, four of them transformer factories that each have a
                // constructor entry of their own in this table.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory:com.lannoren.wms.data.environment.IEnvironmentService:com.lannoren.wms.domain.repository.IGeoLocationRepository:com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory:com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderTransformerFactory:com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderBatchTransformerFactory:com.lannoren.wms.data.offlinemode.transformers.AssignOnDriverTransformerFactory");
                members.put("com.lannoren.wms.data.repository.DeliveryOrdersRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.UIThread
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // UIThread takes Context; IPostExecutionThread, not UIThread, is the name in the
                // bindable set.
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.UIThread", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.Base64PhotoConverterUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors and PhotoEncoder; PhotoEncoder has no constructor entry here but is in
                // the bindable set and has a logger field entry.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.utils.photo.PhotoEncoder");
                members.put("com.lannoren.wms.domain.interactor.Base64PhotoConverterUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.DispatchPushNotificationUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Four parameters ending in ILoggerService and INotificationService, both in the
                // bindable set.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.domain.INotificationService");
                members.put("com.lannoren.wms.domain.interactor.DispatchPushNotificationUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.DeliveryOrdersGroupsAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.adapters.DeliveryOrdersGroupsAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetTomTomPlacesUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.data.repository.TomTomPlacesRepository");
                members.put("com.lannoren.wms.domain.interactor.GetTomTomPlacesUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.PhoneCallService
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Activity alone; this class also records two fields in the field table.
                methods.add("<init>:android.app.Activity");
                members.put("com.lannoren.wms.ui.PhoneCallService", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.phone.PhonesPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // IPhoneCallService, RegisterCallOnServerUseCase and Logger; PhoneCallService's
                // own entry takes an Activity.
                methods.add("<init>:com.lannoren.wms.domain.IPhoneCallService:com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase:com.lannoren.wms.utils.Logger");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.phone.PhonesPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.message.CacheMessageDataStore
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Same two parameters, in the same order, as CacheDeliveryOrderDataStore above.
                methods.add("<init>:com.lannoren.wms.domain.ILoggerService:com.lannoren.wms.data.greenDAO.IDatabase");
                members.put("com.lannoren.wms.data.repository.datasource.message.CacheMessageDataStore", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase$DeliveryOrderUpdateVersionChecker
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Entry for the nested checker, keyed with $ exactly as the ten-parameter
                // SyncOfflineDataUseCase entry names it.
                methods.add("<init>:com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase:com.lannoren.wms.ui.date.parser.IDateParser");
                members.put("com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase$DeliveryOrderUpdateVersionChecker", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetPlacesUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Takes the place repository interface rather than the concrete class used by the
                // two places use cases above.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IGooglePlaceRepository");
                members.put("com.lannoren.wms.domain.interactor.GetPlacesUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.date.formatter.ShortDateFormatter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.date.formatter.ShortDateFormatter", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetDeliveryOrdersNormalUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Repository first, then executors, matching the VIP and error order use cases.
                methods.add("<init>:com.lannoren.wms.domain.repository.IDeliveryOrdersRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetDeliveryOrdersNormalUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.fragments.deliveryorderdetails.error.ErrorPresenter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>");
                members.put("com.lannoren.wms.ui.fragments.deliveryorderdetails.error.ErrorPresenter", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetMapRoutesUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.repository.IMapRouteRepository:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetMapRoutesUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.DriverAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.content.Context");
                members.put("com.lannoren.wms.ui.adapters.DriverAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.RetrofitDataFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Five parameters, with IErrorHandlerService twice because the constructor
                // declares two arguments of that type. The repetition lives inside one string, so
                // the set still holds a single signature; dropping one occurrence would describe a
                // four-parameter constructor instead.
                methods.add("<init>:com.lannoren.wms.data.environment.IEnvironmentService:com.lannoren.wms.domain.repository.IAuthRepository:com.lannoren.wms.domain.IErrorRefiner:com.lannoren.wms.domain.IErrorHandlerService:com.lannoren.wms.domain.IErrorHandlerService");
                members.put("com.lannoren.wms.data.repository.datasource.RetrofitDataFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.datasource.auth.AuthDataStoreFactory
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // The last of the entries that take only the data factory.
                methods.add("<init>:com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
                members.put("com.lannoren.wms.data.repository.datasource.auth.AuthDataStoreFactory", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.SendUserLocationUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IGeoLocationRepository");
                members.put("com.lannoren.wms.domain.interactor.SendUserLocationUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetMessagesUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Executors then IMessageRepository; a parameter of the NotificationActionBuilder
                // entry.
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread:com.lannoren.wms.domain.repository.IMessageRepository");
                members.put("com.lannoren.wms.domain.interactor.GetMessagesUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.adapters.DeliveryOrdersMapAdapter
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Context then ILoggerService. MapFragment records a deliveryOrdersMapAdapter
                // field in the field table, a different string from this class key.
                methods.add("<init>:android.content.Context:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.ui.adapters.DeliveryOrdersMapAdapter", methods);
            }
            {
                // annotation target class com.lannoren.wms.domain.interactor.GetInternetStatusUseCase
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.executor.IThreadExecutor:com.lannoren.wms.domain.executor.IPostExecutionThread");
                members.put("com.lannoren.wms.domain.interactor.GetInternetStatusUseCase", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.repository.GooglePlaceRepository
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:com.lannoren.wms.domain.IPreferenceService:com.lannoren.wms.data.repository.datasource.googlePlaces.GooglePlacesDataStoreFactory:com.lannoren.wms.domain.ILoggerService");
                members.put("com.lannoren.wms.data.repository.GooglePlaceRepository", methods);
            }
            {
                // annotation target class com.lannoren.wms.data.offlinemode.OfflineDataCreator
                // annotation target method
                Set<String> methods = new HashSet<String>();
                // Bare <init>; this class is the second parameter of OfflineModeRepository's
                // entry.
                methods.add("<init>");
                members.put("com.lannoren.wms.data.offlinemode.OfflineDataCreator", methods);
            }
            {
                // annotation target class com.lannoren.wms.ui.dialogs.UpdateVersionDialog
                // annotation target method
                Set<String> methods = new HashSet<String>();
                methods.add("<init>:android.app.Activity");
                // Last constructor entry, a one-Activity constructor; the Inject block of this
                // table ends here.
                members.put("com.lannoren.wms.ui.dialogs.UpdateVersionDialog", methods);
            }
        }

    }

    /**
     * Adds fully qualified names of classes with injection points to a flat set. The names match
     * keys in the member tables above, for example MapFragment from the field table and
     * ClientDateParser from the constructor table. A class found in more than one table, such as
     * NavigatorActivity or ImagePageFragment, is added once, and a repeated add would change
     * nothing in a HashSet. These strings are kept apart from the table keys, so a renamed class
     * needs updating in both.
     */
    @Override
    public void fillClassesContainingInjectionPointSet(HashSet<String> result) {
        // MapFragment is here for its fourteen field entries; it has no constructor entry.
        result.add("com.lannoren.wms.ui.fragments.MapFragment");
        result.add("com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory");
        // Classes known only from the constructor table, such as this one, are listed the same way
        // as classes that only have field entries.
        result.add("com.lannoren.wms.data.greenDAO.GreenDAOOfflineDatabase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery.DeliverPresenter");
        result.add("com.lannoren.wms.ui.date.parser.ClientDateParser");
        result.add("com.lannoren.wms.data.repository.datasource.location.UserLocationDataStoreFactory");
        result.add("com.lannoren.wms.ui.models.DeliveryOrderGroupViewModel");
        result.add("com.lannoren.wms.utils.comparator.DeliveryOrderTimeComparator");
        result.add("com.lannoren.wms.domain.interactor.ReadMessagesUseCase");
        result.add("com.lannoren.wms.domain.interactor.RequestCallPhonePermissionUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetUserUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetScanResultsUseCase");
        result.add("com.lannoren.wms.domain.interactor.LogoutUseCase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.ScannerPresenter");
        result.add("com.lannoren.wms.ui.views.ToastAlertService");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersErrorUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersGroupsUseCase");
        result.add("com.lannoren.wms.domain.interactor.AssignOrdersUseCase");
        result.add("com.lannoren.wms.ui.filter.criterion.CriterionFilterView");
        result.add("com.lannoren.wms.ui.adapters.ReadyForPickupDialogAdapter");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsViewFragment");
        result.add("com.lannoren.wms.ui.adapters.DurationCodesAdapter");
        result.add("com.lannoren.wms.ui.adapters.VendorAdapter");
        result.add("com.lannoren.wms.ui.JobExecutor");
        result.add("com.lannoren.wms.ui.fragments.LoginFragment");
        result.add("com.lannoren.wms.ui.dialogs.BaseAutoDispatchOrderDialogFragment");
        result.add("com.lannoren.wms.ui.views.CountrySelectView");
        result.add("com.lannoren.wms.ui.date.formatter.TimeFormatter");
        result.add("com.lannoren.wms.domain.interactor.GetDurationCodesUseCase");
        result.add("com.lannoren.wms.ui.date.parser.ServerDateParser");
        result.add("com.lannoren.wms.ui.views.SnackBarAlertService");
        result.add("com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase");
        result.add("com.lannoren.wms.ui.gcm.GcmPushReceiver");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersUseCase");
        result.add("com.lannoren.wms.domain.interactor.RegisterPushUseCase");
        result.add("com.lannoren.wms.data.AuthErrorHandler");
        result.add("com.lannoren.wms.ui.date.formatter.TimeAndShortDateFormatter");
        result.add("com.lannoren.wms.ui.models.DeliveryOrderViewModel");
        result.add("com.lannoren.wms.ui.deliveryactions.DeliveryActionDialogFactory");
        // Nested classes use the same $ form as the constructor table key, so this string has to
        // stay identical to it.
        result.add("com.lannoren.wms.domain.model.DeliveryTimeCalculator$Factory");
        result.add("com.lannoren.wms.ui.models.PlaceResponseViewModel");
        result.add("com.lannoren.wms.data.sync.OfflineSyncAdapter");
        result.add("com.lannoren.wms.data.GeoLocationService");
        result.add("com.lannoren.wms.domain.interactor.GetMessageByIdUseCase");
        result.add("com.lannoren.wms.ui.dialogs.GPSEnableDialog");
        result.add("com.lannoren.wms.data.environment.EnvironmentService");
        result.add("com.lannoren.wms.domain.interactor.RequestCameraPermissionUseCase");
        result.add("com.lannoren.wms.ui.date.parser.BaseDateParser");
        result.add("com.lannoren.wms.ui.adapters.DeliveryOrderDetailsPhotoAdapter");
        result.add("com.lannoren.wms.domain.interactor.RequestLocationPermissionUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase");
        result.add("com.lannoren.wms.data.repository.datasource.message.WebMessageReader");
        result.add("com.lannoren.wms.ui.dialogs.VendorPickerDialog");
        result.add("com.lannoren.wms.ui.adapters.ClusterItemInfoAdapter");
        result.add("com.lannoren.wms.data.CustomApiExceptionProvider");
        result.add("com.lannoren.wms.data.location.SendUserLocationService");
        result.add("com.lannoren.wms.utils.Logger");
        result.add("com.lannoren.wms.ui.models.BaggageItemDetailsViewModel");
        result.add("com.lannoren.wms.ui.ErrorMessageBundle");
        result.add("com.lannoren.wms.data.sync.SyncFacade");
        result.add("com.lannoren.wms.domain.interactor.CreateDeliveryOrderUseCase");
        result.add("com.lannoren.wms.data.repository.TomTomPlacesRepository");
        result.add("com.lannoren.wms.domain.interactor.RegisterSyncAccountUseCase");
        result.add("com.lannoren.wms.ui.gcm.GcmInstanceIDListenerService");
        result.add("com.lannoren.wms.ui.placepicker.PlacePickerActivity");
        result.add("com.lannoren.wms.ui.models.TomTomPlaceViewModel");
        result.add("com.lannoren.wms.domain.interactor.CancelAssignOrderUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase");
        result.add("com.lannoren.wms.ui.date.parser.DateParserWithMillis");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsPresenter");
        result.add("com.lannoren.wms.mock.MockMessageRepository");
        result.add("com.lannoren.wms.ui.fragments.DeliveryOrdersFragment");
        result.add("com.lannoren.wms.domain.interactor.GetMapRouteOriginDestUseCase");
        result.add("com.lannoren.wms.domain.interactor.UpdateAvailabilityUseCase");
        result.add("com.lannoren.wms.ui.fragments.BarcodeScanFragment");
        result.add("com.lannoren.wms.ui.dialogs.DriverPickerDialog");
        result.add("com.lannoren.wms.ui.placepicker.PlacePickerPresenter");
        result.add("com.lannoren.wms.ui.notifications.PushNotificationService");
        result.add("com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase");
        result.add("com.lannoren.wms.ui.date.formatter.DateTimeFormatterWithMillis");
        // NavigatorActivity is listed once, although it has entries under both Inject and
        // InjectView in the field table.
        result.add("com.lannoren.wms.ui.NavigatorActivity");
        result.add("com.lannoren.wms.data.modelView.MessageInfoViewModel");
        result.add("com.lannoren.wms.ui.filter.criterion.DeliveryOrderCriterionProvider");
        result.add("com.lannoren.wms.data.repository.datasource.deliveryOrders.CacheDeliveryOrderDataStore");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrderLocationsUseCase");
        result.add("com.lannoren.wms.ui.fragments.DurationCodesFragment");
        result.add("com.lannoren.wms.ui.views.DialogAlertService");
        result.add("com.lannoren.wms.ui.notifications.NotificationsDispatcher");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsBaseFragment");
        result.add("com.lannoren.wms.data.permissions.PermissionCenter");
        result.add("com.lannoren.wms.data.repository.AuthRepository");
        result.add("com.lannoren.wms.ui.date.formatter.DateTime12Formatter");
        result.add("com.lannoren.wms.data.EmptyErrorHandler");
        result.add("com.lannoren.wms.domain.interactor.GetDriversUseCase");
        result.add("com.lannoren.wms.data.sync.OfflineSyncService");
        result.add("com.lannoren.wms.ui.ImageDownloader");
        result.add("com.lannoren.wms.ui.date.formatter.Time12Formatter");
        result.add("com.lannoren.wms.data.repository.OfflineModeRepository");
        result.add("com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderTransformerFactory");
        result.add("com.lannoren.wms.ui.fragments.ProceedScanDialogFragment");
        result.add("com.lannoren.wms.data.repository.GeoLocationRepository");
        result.add("com.lannoren.wms.data.greenDAO.GreenDAODatabase");
        result.add("com.lannoren.wms.data.NetworkErrorRefiner");
        result.add("com.lannoren.wms.domain.interactor.SendDeliveryOrderLocationUseCase");
        result.add("com.lannoren.wms.ui.fragments.MainScreenFragment");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.edit.DeliveryOrderDetailsEditPresenter");
        result.add("com.lannoren.wms.data.sync.auth.AuthenticatorService");
        result.add("com.lannoren.wms.ui.dialogs.ErrorListDialog");
        result.add("com.lannoren.wms.data.repository.datasource.googlePlaces.GooglePlacesDataStoreFactory");
        result.add("com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory");
        result.add("com.lannoren.wms.ui.models.BaggageItemViewModel");
        result.add("com.lannoren.wms.data.sync.auth.StubAccountAuthenticator");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.BaggagePresenter");
        result.add("com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsEditFragment");
        result.add("com.lannoren.wms.ui.fragments.MessagesFragment");
        result.add("com.lannoren.wms.ui.fragments.MarkOrderDeliveredFragment");
        result.add("com.lannoren.wms.ui.dialogs.ClusterInfoDialog");
        result.add("com.lannoren.wms.data.barcodescan.Dolphin70eBarCodeScanner");
        // ImagePageFragment has both field and method entries and is listed here once.
        result.add("com.lannoren.wms.ui.fragments.ImagePageFragment");
        result.add("com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderBatchTransformerFactory");
        result.add("com.lannoren.wms.domain.interactor.GetVendorsUseCase");
        result.add("com.lannoren.wms.ui.adapters.SyncErrorsAdapter");
        result.add("com.lannoren.wms.data.repository.datasource.tomtomPlaces.TomTomPlacesDataStoreFactory");
        result.add("com.lannoren.wms.ui.views.persistentmessage.provider.ScanActivePersistentMessageProvider");
        result.add("com.lannoren.wms.data.offlinemode.transformers.AssignOnDriverTransformerFactory");
        result.add("com.lannoren.wms.domain.interactor.AuthorizeUserUseCase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.photos.PhotosPresenter");
        result.add("com.lannoren.wms.data.repository.MessageRepository");
        result.add("com.lannoren.wms.ui.date.formatter.FullDateFormatter");
        result.add("com.lannoren.wms.ui.adapters.deliveryorders.DeliveryOrdersAdapter");
        result.add("com.lannoren.wms.data.repository.MapRouteRepository");
        result.add("com.lannoren.wms.ui.adapters.RecyclerViewClusterAdapter");
        result.add("com.lannoren.wms.domain.interactor.ReverseGeocodeUseCase");
        result.add("com.lannoren.wms.ui.DefaultErrorDispatcher");
        result.add("com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase");
        result.add("com.lannoren.wms.domain.interactor.CreatePolylineOptionsUseCase");
        result.add("com.lannoren.wms.data.repository.PushRepository");
        result.add("com.lannoren.wms.domain.interactor.FindDeliveryOrdersByBarcodeUseCase");
        result.add("com.lannoren.wms.ui.fragments.AddNoteFragment");
        result.add("com.lannoren.wms.ui.date.formatter.HyphenDateFormatter");
        result.add("com.lannoren.wms.utils.photo.CameraManager");
        result.add("com.lannoren.wms.ui.views.persistentmessage.provider.OfflinePersistentMessageProvider");
        result.add("com.lannoren.wms.ui.fragments.MessageInfoFragment");
        result.add("com.lannoren.wms.ui.models.PlaceViewModel");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersVIPUseCase");
        result.add("com.lannoren.wms.ui.address.Countries");
        result.add("com.lannoren.wms.utils.BroadcastManager");
        result.add("com.lannoren.wms.ui.fragments.ScanResultsFragment");
        result.add("com.lannoren.wms.ui.adapters.BaggageItemsAdapter");
        result.add("com.lannoren.wms.ui.date.formatter.BaseDateFormatter");
        result.add("com.lannoren.wms.ui.notifications.NotificationActionBuilder");
        result.add("com.lannoren.wms.domain.interactor.GetPlacesForLocationUseCase");
        result.add("com.lannoren.wms.data.SharedPreferenceService");
        result.add("com.lannoren.wms.domain.interactor.UpdateDeliveryOrdersBatchUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetPlacesAutocompleteUseCase");
        result.add("com.lannoren.wms.data.repository.DeliveryOrdersRepository");
        result.add("com.lannoren.wms.ui.UIThread");
        result.add("com.lannoren.wms.ui.fragments.NewDeliveryOrderFragment");
        result.add("com.lannoren.wms.domain.interactor.Base64PhotoConverterUseCase");
        result.add("com.lannoren.wms.domain.interactor.DispatchPushNotificationUseCase");
        result.add("com.lannoren.wms.utils.photo.PhotoEncoder");
        result.add("com.lannoren.wms.ui.adapters.DeliveryOrdersGroupsAdapter");
        result.add("com.lannoren.wms.domain.interactor.GetTomTomPlacesUseCase");
        result.add("com.lannoren.wms.ui.PhoneCallService");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.phone.PhonesPresenter");
        result.add("com.lannoren.wms.data.repository.datasource.message.CacheMessageDataStore");
        // The nested checker appears with $, identical to its constructor table key.
        result.add("com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase$DeliveryOrderUpdateVersionChecker");
        result.add("com.lannoren.wms.domain.interactor.GetPlacesUseCase");
        result.add("com.lannoren.wms.ui.date.formatter.ShortDateFormatter");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersNormalUseCase");
        // BaseActivity is listed for its single field entry, ignored.
        result.add("com.lannoren.wms.ui.BaseActivity");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.error.ErrorPresenter");
        result.add("com.lannoren.wms.domain.interactor.GetMapRoutesUseCase");
        result.add("com.lannoren.wms.ui.adapters.DriverAdapter");
        result.add("com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
        result.add("com.lannoren.wms.data.repository.datasource.auth.AuthDataStoreFactory");
        result.add("com.lannoren.wms.domain.interactor.SendUserLocationUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetMessagesUseCase");
        result.add("com.lannoren.wms.ui.adapters.DeliveryOrdersMapAdapter");
        result.add("com.lannoren.wms.domain.interactor.GetInternetStatusUseCase");
        result.add("com.lannoren.wms.data.repository.GooglePlaceRepository");
        result.add("com.lannoren.wms.data.offlinemode.OfflineDataCreator");
        result.add("com.lannoren.wms.ui.dialogs.EditAddressDialogFragment");
        // Last name in the set; the order of add calls has no effect on a HashSet.
        result.add("com.lannoren.wms.ui.dialogs.UpdateVersionDialog");
    }

    /**
     * Adds the names of bindable types to a flat set. The list mixes program interfaces such as
     * ILoggerService, concrete classes with constructor entries such as DeliverPresenter, and
     * platform types such as Context and LocationManager that appear as constructor parameters
     * above. All adds but the last two run with no condition; those two depend on FragmentUtil
     * flags read when the method runs, so two calls can give different sets if the flags differ.
     */
    @Override
    public void fillBindableClasses(HashSet<String> result) {
        // IDateFormatter is the last parameter of GeoLocationRepository's constructor entry.
        result.add("com.lannoren.wms.ui.date.formatter.IDateFormatter");
        result.add("com.lannoren.wms.data.offlinemode.transformers.OfflineTransformerFactory");
        // ILoggerService is a parameter in many constructor entries; the concrete Logger class is
        // a separate element further down, and the two are different strings.
        result.add("com.lannoren.wms.domain.ILoggerService");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.delivery.DeliverPresenter");
        result.add("com.lannoren.wms.data.repository.datasource.location.UserLocationDataStoreFactory");
        result.add("com.lannoren.wms.domain.IGeoLocationService");
        result.add("com.lannoren.wms.domain.interactor.ReadMessagesUseCase");
        result.add("com.lannoren.wms.domain.interactor.RequestCallPhonePermissionUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetUserUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetScanResultsUseCase");
        result.add("com.lannoren.wms.domain.interactor.LogoutUseCase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.scanner.ScannerPresenter");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersErrorUseCase");
        result.add("com.lannoren.wms.domain.interactor.AssignOrdersUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersGroupsUseCase");
        result.add("com.lannoren.wms.ui.filter.criterion.FilterCriterionAdapter");
        result.add("com.lannoren.wms.ui.adapters.DurationCodesAdapter");
        result.add("com.lannoren.wms.ui.adapters.VendorAdapter");
        result.add("com.lannoren.wms.data.repository.datasource.message.ICacheMessageDataStore");
        result.add("com.lannoren.wms.domain.interactor.GetDurationCodesUseCase");
        // IOfflineDatabase is the first parameter of OfflineModeRepository's entry.
        result.add("com.lannoren.wms.data.greenDAO.IOfflineDatabase");
        // IPostExecutionThread and IThreadExecutor, further down, are the two executor types that
        // many use-case entries begin or end with.
        result.add("com.lannoren.wms.domain.executor.IPostExecutionThread");
        result.add("com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersUseCase");
        result.add("com.lannoren.wms.domain.interactor.RegisterPushUseCase");
        result.add("com.lannoren.wms.ui.deliveryactions.DeliveryActionDialogFactory");
        result.add("com.lannoren.wms.domain.model.DeliveryTimeCalculator$Factory");
        result.add("com.lannoren.wms.data.sync.OfflineSyncAdapter");
        result.add("com.lannoren.wms.domain.interactor.GetMessageByIdUseCase");
        result.add("com.lannoren.wms.data.repository.datasource.deliveryOrders.ICacheDeliveryOrderDataStore");
        result.add("com.lannoren.wms.domain.interactor.RequestCameraPermissionUseCase");
        result.add("com.lannoren.wms.ui.adapters.DeliveryOrderDetailsPhotoAdapter");
        result.add("com.lannoren.wms.domain.interactor.RequestLocationPermissionUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrderDetailsUseCase");
        result.add("com.lannoren.wms.ui.adapters.ClusterItemInfoAdapter");
        result.add("com.lannoren.wms.data.CustomApiExceptionProvider");
        result.add("com.lannoren.wms.utils.Logger");
        result.add("com.lannoren.wms.ui.ErrorMessageBundle");
        result.add("com.lannoren.wms.data.sync.SyncFacade");
        result.add("com.lannoren.wms.domain.interactor.CreateDeliveryOrderUseCase");
        result.add("com.lannoren.wms.domain.interactor.RegisterSyncAccountUseCase");
        result.add("com.lannoren.wms.data.repository.TomTomPlacesRepository");
        result.add("com.lannoren.wms.domain.interactor.CancelAssignOrderUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetOrderDistanceUseCase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.DeliveryOrderDetailsPresenter");
        result.add("com.lannoren.wms.domain.interactor.GetMapRouteOriginDestUseCase");
        result.add("com.lannoren.wms.domain.interactor.UpdateAvailabilityUseCase");
        result.add("com.lannoren.wms.data.repository.datasource.message.IMessageReader");
        result.add("com.lannoren.wms.ui.placepicker.PlacePickerPresenter");
        result.add("com.lannoren.wms.domain.interactor.UpdateDeliveryOrderUseCase");
        result.add("com.lannoren.wms.ui.filter.criterion.DeliveryOrderCriterionProvider");
        result.add("com.lannoren.wms.domain.repository.IOfflineRepository");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrderLocationsUseCase");
        result.add("com.lannoren.wms.ui.notifications.NotificationsDispatcher");
        result.add("com.lannoren.wms.domain.IErrorRefiner");
        result.add("com.lannoren.wms.domain.INotificationService");
        result.add("com.lannoren.wms.ui.views.persistentmessage.PersistentMessageView");
        result.add("com.lannoren.wms.domain.repository.IDeliveryOrdersRepository");
        // SyncFacade's constructor entry names the concrete AuthRepository while other entries
        // name IAuthRepository, and both strings are listed here.
        result.add("com.lannoren.wms.data.repository.AuthRepository");
        result.add("com.lannoren.wms.domain.interactor.GetDriversUseCase");
        // android.widget.LinearLayout and, further down, AppBarLayout are added although no
        // constructor entry above names either as a parameter.
        result.add("android.widget.LinearLayout");
        result.add("com.lannoren.wms.domain.IPreferenceService");
        result.add("com.lannoren.wms.ui.ImageDownloader");
        result.add("com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderTransformerFactory");
        result.add("com.lannoren.wms.ui.IAlertService");
        result.add("com.lannoren.wms.domain.interactor.SendDeliveryOrderLocationUseCase");
        result.add("com.lannoren.wms.domain.repository.IAuthRepository");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.edit.DeliveryOrderDetailsEditPresenter");
        // roboguice.inject.ContentViewListener is a library type rather than one of the program's
        // own, added with no condition.
        result.add("roboguice.inject.ContentViewListener");
        result.add("com.lannoren.wms.data.repository.datasource.googlePlaces.GooglePlacesDataStoreFactory");
        result.add("com.lannoren.wms.data.repository.datasource.deliveryOrders.DeliveryOrdersDataStoreFactory");
        result.add("com.lannoren.wms.ui.date.parser.IDateParser");
        result.add("com.lannoren.wms.data.sync.auth.StubAccountAuthenticator");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.baggage.BaggagePresenter");
        result.add("com.lannoren.wms.domain.IErrorHandlerService");
        result.add("com.lannoren.wms.data.repository.datasource.message.MessageDataStoreFactory");
        result.add("com.lannoren.wms.data.barcodescan.Dolphin70eBarCodeScanner");
        result.add("com.lannoren.wms.domain.repository.IGeoLocationRepository");
        result.add("com.lannoren.wms.data.offlinemode.transformers.DeliveryOrderBatchTransformerFactory");
        result.add("com.lannoren.wms.domain.interactor.GetVendorsUseCase");
        // android.app.NotificationManager is the second parameter of PushNotificationService's
        // constructor entry.
        result.add("android.app.NotificationManager");
        result.add("com.lannoren.wms.domain.IPhoneCallService");
        result.add("com.lannoren.wms.ui.adapters.SyncErrorsAdapter");
        result.add("com.lannoren.wms.data.repository.datasource.tomtomPlaces.TomTomPlacesDataStoreFactory");
        result.add("com.lannoren.wms.ui.views.persistentmessage.provider.ScanActivePersistentMessageProvider");
        result.add("com.lannoren.wms.data.offlinemode.transformers.AssignOnDriverTransformerFactory");
        result.add("com.lannoren.wms.domain.repository.IGooglePlaceRepository");
        result.add("com.lannoren.wms.domain.interactor.AuthorizeUserUseCase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.photos.PhotosPresenter");
        result.add("com.lannoren.wms.ui.adapters.deliveryorders.DeliveryOrdersAdapter");
        result.add("com.lannoren.wms.ui.adapters.RecyclerViewClusterAdapter");
        result.add("com.lannoren.wms.data.IExternalStorage");
        result.add("com.lannoren.wms.ui.DefaultErrorDispatcher");
        result.add("com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase");
        // android.location.LocationManager is the second parameter of GeoLocationService's
        // constructor entry.
        result.add("android.location.LocationManager");
        result.add("com.lannoren.wms.domain.interactor.CreatePolylineOptionsUseCase");
        result.add("com.lannoren.wms.domain.interactor.FindDeliveryOrdersByBarcodeUseCase");
        // android.content.Context is the parameter of many one-argument constructor entries above,
        // such as ToastAlertService and the adapters.
        result.add("android.content.Context");
        result.add("android.support.design.widget.AppBarLayout");
        result.add("com.lannoren.wms.utils.photo.CameraManager");
        result.add("com.lannoren.wms.ui.views.persistentmessage.provider.OfflinePersistentMessageProvider");
        result.add("com.lannoren.wms.domain.IPermissionsService");
        // PhotoDetails is the parameter type of the single method-table entry, newInstance on
        // ImagePageFragment.
        result.add("com.lannoren.wms.data.models.details.PhotoDetails");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersVIPUseCase");
        result.add("com.lannoren.wms.domain.repository.IMessageRepository");
        result.add("com.lannoren.wms.ui.address.Countries");
        result.add("com.lannoren.wms.utils.BroadcastManager");
        result.add("com.lannoren.wms.ui.adapters.BaggageItemsAdapter");
        result.add("com.lannoren.wms.ui.notifications.NotificationActionBuilder");
        result.add("com.lannoren.wms.domain.interactor.UpdateDeliveryOrdersBatchUseCase");
        result.add("com.lannoren.wms.domain.executor.IThreadExecutor");
        result.add("com.lannoren.wms.domain.interactor.Base64PhotoConverterUseCase");
        result.add("com.lannoren.wms.data.environment.IEnvironmentService");
        result.add("com.lannoren.wms.domain.interactor.DispatchPushNotificationUseCase");
        result.add("com.lannoren.wms.ui.adapters.DeliveryOrdersGroupsAdapter");
        result.add("com.lannoren.wms.utils.photo.PhotoEncoder");
        result.add("com.lannoren.wms.domain.interactor.GetTomTomPlacesUseCase");
        result.add("com.lannoren.wms.data.greenDAO.IDatabase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.phone.PhonesPresenter");
        result.add("com.lannoren.wms.domain.repository.IMapRouteRepository");
        result.add("com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase$DeliveryOrderUpdateVersionChecker");
        // android.view.LayoutInflater is the only parameter of ClusterItemInfoAdapter's entry.
        result.add("android.view.LayoutInflater");
        result.add("com.lannoren.wms.domain.repository.IPushRepository");
        result.add("com.lannoren.wms.domain.interactor.GetDeliveryOrdersNormalUseCase");
        result.add("com.lannoren.wms.ui.fragments.deliveryorderdetails.error.ErrorPresenter");
        result.add("com.lannoren.wms.domain.interactor.GetMapRoutesUseCase");
        result.add("com.lannoren.wms.ui.adapters.DriverAdapter");
        result.add("com.lannoren.wms.data.repository.datasource.RetrofitDataFactory");
        result.add("com.lannoren.wms.data.repository.datasource.auth.AuthDataStoreFactory");
        result.add("com.lannoren.wms.domain.interactor.SendUserLocationUseCase");
        result.add("com.lannoren.wms.domain.interactor.GetMessagesUseCase");
        result.add("com.lannoren.wms.ui.adapters.DeliveryOrdersMapAdapter");
        result.add("com.lannoren.wms.domain.interactor.GetInternetStatusUseCase");
        result.add("com.lannoren.wms.data.repository.GooglePlaceRepository");
        result.add("com.lannoren.wms.data.offlinemode.OfflineDataCreator");
        // android.app.Activity is listed apart from Context; entries such as PermissionCenter and
        // PhoneCallService declare Activity.
        result.add("android.app.Activity");
        result.add("com.lannoren.wms.ui.dialogs.UpdateVersionDialog");
        // Added only when FragmentUtil.hasNative is true at the time of the call; when it is
        // false, the platform FragmentManager name is left out.
        if (FragmentUtil.hasNative) {
            result.add("android.app.FragmentManager");
        }
        // Checked independently of the flag above, so both FragmentManager names, one of them, or
        // neither can end up in the set.
        if (FragmentUtil.hasSupport) {
            result.add("android.support.v4.app.FragmentManager");
        }
    }

}
