/*
 * Maps one fuzzy-search result's address onto the same field names that PlaceResponseViewModel
 * uses: state comes from the country subdivision, city from the municipality and route from the
 * street name. Each getter passes getStringSafe a supplier that returns the field, or an empty
 * string when the field is null or empty, together with an empty-string fallback and a logging
 * consumer.
 */
package com.lannoren.wms.ui.models;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.domain.ILoggerService;

import static com.lannoren.wms.utils.StringUtils.getStringSafe;
import static com.lannoren.wms.utils.StringUtils.isEmptyOrNull;

public class TomTomPlaceViewModel {

    @Inject
    ILoggerService logger;

    /**
     * The wrapped search result; every getter reads its address sub-object.
     */
    private FuzzySearchResponse.Result placeResult;

    public TomTomPlaceViewModel(FuzzySearchResponse.Result placeResult) {
        this.placeResult = placeResult;
    }

    public String getState(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getCountrySubdivision()) ? placeResult.getAddress().getCountrySubdivision():  "",
                ()-> "",
                exception -> logger.error(exception, "no state!")
        );
    }

    public String getCountry(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getCountry()) ? placeResult.getAddress().getCountry(): "",
                ()-> "",
                exception -> logger.error(exception, "no country!")
        );
    }

    public String getPostalCode(){
        // When a postal code exists, results with country code "CA" return the extended postal
        // code and all others return the plain postal code; an empty postal code gives "" without
        // checking the country.
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getPostalCode()) ? placeResult.getAddress().getCountryCode().equals("CA") ? placeResult.getAddress().getExtendedPostalCode() : placeResult.getAddress().getPostalCode():  "",
                ()-> "",
                exception -> logger.error(exception, "no postal code!")
        );
    }

    public String getCity(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getMunicipality()) ? placeResult.getAddress().getMunicipality():  "",
                ()-> "",
                exception -> logger.error(exception, "no city!")
        );
    }

    public String getRoute(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getStreetName()) ? placeResult.getAddress().getStreetName():  "",
                ()-> "",
                exception -> logger.error(exception, "no route!")
        );
    }

    public String getStreetNumber(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getStreetNumber()) ? placeResult.getAddress().getStreetNumber():  "",
                ()-> "",
                exception -> logger.error(exception, "no street number!")
        );
    }

    public String getAddress(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getAddress()) ? placeResult.getAddress().getAddress():  "",
                ()-> "",
                exception -> logger.error(exception, "no address!")
        );
    }

    public String getFullAddress(){
        // Reads the address's full-address field and logs under the same "no address!" message as
        // getAddress.
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getAddress().getFullAddress()) ? placeResult.getAddress().getFullAddress():  "",
                ()-> "",
                exception -> logger.error(exception, "no address!")
        );
    }
}
