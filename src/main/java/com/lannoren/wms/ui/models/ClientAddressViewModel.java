/*
 * Formats a client address for display. Single-field getters pass the field getter and an "N/A"
 * fallback to StringUtils.getStringSafe. The full-address getters build one comma-separated line
 * and pass a null fallback.
 */
package com.lannoren.wms.ui.models;

import android.content.Context;

import com.lannoren.wms.data.models.ClientAddress;
import com.lannoren.wms.utils.StringUtils;

public class ClientAddressViewModel {

    private final ClientAddress clientAddress;
    private final Context context;

    public ClientAddressViewModel(Context context, ClientAddress clientAddress) {
        this.clientAddress = clientAddress;
        this.context = context;
    }

    public String getPostalCode() {
        return StringUtils.getStringSafe(clientAddress::getPostalCode, () -> "N/A");
    }

    public String getCity() {
        return StringUtils.getStringSafe(clientAddress::getCity, () -> "N/A");
    }

    public String getState() {
        return StringUtils.getStringSafe(clientAddress::getState, () -> "N/A");
    }

    public String getFullAddress() {
        return StringUtils.getStringSafe(
                this::buildFullAddress,
                () -> null
        );
    }

    public String getFullAddressWithAddressLine2() {
        return StringUtils.getStringSafe(
                this::buildFullAddressWithAddressLine2,
                () -> null
        );
    }

    /**
     * Empty parts are skipped. Commas separate address, city and state, while a space joins the
     * postal code: "12 Main St", "Springfield", "IL", "62704" gives "12 Main St, Springfield, IL
     * 62704". All parts empty gives an empty string; a postal code alone gives " 62704".
     */
    private String buildFullAddress() {
        StringBuilder sb = new StringBuilder();

        String address1 = clientAddress.getAddress1();
        String city = clientAddress.getCity();
        String state = clientAddress.getState();
        String postalCode = clientAddress.getPostalCode();

        if (!StringUtils.isEmptyOrNull(address1)) sb.append(address1.trim());
        if (!StringUtils.isEmptyOrNull(city)) sb.append(sb.length() > 0 ? ", " : "").append(city.trim());
        if (!StringUtils.isEmptyOrNull(state)) sb.append(sb.length() > 0 ? ", " : "").append(state.trim());
        if (!StringUtils.isEmptyOrNull(postalCode)) sb.append(" ").append(postalCode.trim());

        return sb.toString();
    }

    private String buildFullAddressWithAddressLine2() {
        StringBuilder sb = new StringBuilder(buildFullAddress());

        String address2 = clientAddress.getAddress2();
        // The second address line is appended last and untrimmed, after a comma even when the base
        // line is empty.
        if (!StringUtils.isEmptyOrNull(address2)) sb.append(", ").append(address2);

        return sb.toString();
    }
}
