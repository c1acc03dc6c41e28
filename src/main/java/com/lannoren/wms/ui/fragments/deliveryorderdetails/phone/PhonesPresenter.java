/*
 * Builds a list of the client's non-empty phone numbers when details are set. On call it dials
 * directly, asks the user to pick a number, or reports that none exist. Once the phone service
 * reports that a call started, the call is registered with the server under the order's
 * getWmsBdoId value. A call that did not start is only logged. init and setDeliveryOrderDetails
 * must both run before call, since call uses the view and the list built there.
 */
package com.lannoren.wms.ui.fragments.deliveryorderdetails.phone;

import com.google.inject.Inject;
import com.lannoren.wms.data.exceptions.ClientPhoneNotFoundException;
import com.lannoren.wms.data.models.Phone;
import com.lannoren.wms.data.models.details.DeliveryOrderDetails;
import com.lannoren.wms.domain.IPhoneCallService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.RegisterCallOnServerUseCase;
import com.lannoren.wms.utils.Logger;
import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhonesPresenter {
    private final IPhoneCallService phoneCallService;
    private RegisterCallOnServerUseCase registerCallOnServerUseCase;
    Logger logger;
    private IPhonesView view;
    private DeliveryOrderDetails deliveryOrderDetails;
    private List<Phone> phones;

    @Inject
    public PhonesPresenter(final IPhoneCallService phoneCallService,
                           final RegisterCallOnServerUseCase registerCallOnServerUseCase, Logger logger) {
        this.phoneCallService = phoneCallService;
        this.registerCallOnServerUseCase = registerCallOnServerUseCase;
        this.logger = logger;
    }

    public void init(final IPhonesView view) {
        this.view = view;
    }

    public void setDeliveryOrderDetails(final DeliveryOrderDetails deliveryOrderDetails) {
        this.deliveryOrderDetails = deliveryOrderDetails;
        // The list is rebuilt from the details at this moment. Later changes to the client info
        // are not seen until details are set again.
        initPhones();
    }

    public void call() {
        // Example: with only a mobile number the size is 1, so it dials at once. With local and
        // mobile numbers the size is 2, so the view lists both and the pick returns through
        // call(Phone).
        switch (phones.size()) {
            case 0:
                view.showError(new ClientPhoneNotFoundException());
                break;
            case 1:
                call(phones.get(0));
                break;
            default:
                // this::call resolves to the private call(Phone), which matches
                // CallClientCallback.
                view.showPhonesList(phones, this::call);
        }
    }

    private void call(final Phone phone) {
        // The service's callback reports whether the call started, and registration happens only
        // inside that callback.
        phoneCallService.call(phone.getPhone(), callStarted -> {
            if (!callStarted) {
                logger.warn("Call will not be registered");
                return;
            }
            // While a registration is running, a second started call is not registered, and
            // nothing is logged for it.
            if (!registerCallOnServerUseCase.isExecuting()) {

                registerCallOnServerUseCase.execute(new DefaultSubscriber<Void>() {
                    @Override public void onNext(final Void aVoid) {
                        super.onNext(aVoid);
                        logger.verbose("Call was registered");
                    }

                    @Override public void onError(final Throwable e) {
                        super.onError(e);
                        logger.warn("Call was not registered");
                    }
                }, deliveryOrderDetails.getDeliveryOrder().getWmsBdoId());
            }
        });
    }

    private void initPhones() {
        // A fresh list stops earlier orders' numbers from piling up. The order is local, home,
        // mobile, and the same number in two fields gives two entries.
        phones = new ArrayList<>();
        final String phone = deliveryOrderDetails.getDeliveryOrder().getClientInfo().getPhone();
        final String phoneHome = deliveryOrderDetails.getDeliveryOrder().getClientInfo().getPhoneHome();
        final String phoneMobile = deliveryOrderDetails.getDeliveryOrder().getClientInfo().getPhoneMobile();
        if (!StringUtils.isEmptyOrNull(phone)) {
            phones.add(new Phone(phone, Phone.PhoneType.Local));
        }
        if (!StringUtils.isEmptyOrNull(phoneHome)) {
            phones.add(new Phone(phoneHome, Phone.PhoneType.Home));
        }
        if (!StringUtils.isEmptyOrNull(phoneMobile)) {
            phones.add(new Phone(phoneMobile, Phone.PhoneType.Mobile));
        }
    }
}
