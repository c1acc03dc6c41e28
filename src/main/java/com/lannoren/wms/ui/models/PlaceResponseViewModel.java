/*
 * Wraps one place-details result and derives address parts for form fields, each returned as an
 * empty string rather than null when the value is missing. Most getters pass getStringSafe a value
 * supplier, an empty-string fallback and a logging consumer. getLocation does its own null checks,
 * while getFullAddress and getAddress read the result directly. Postal codes are normalized, and
 * state and street parts are shortened, trimmed or combined before they are returned.
 */
package com.lannoren.wms.ui.models;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.PlaceDetailsResponse;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import static com.lannoren.wms.utils.StringUtils.getStringSafe;
import static com.lannoren.wms.utils.StringUtils.isEmptyOrNull;

public class PlaceResponseViewModel {

    @Inject
    ILoggerService logger;

    /**
     * The wrapped result; every getter reads from it and none of them changes it.
     */
    private PlaceDetailsResponse.Result placeResult;
    public PlaceResponseViewModel(PlaceDetailsResponse.Result placeResult) {
        this.placeResult = placeResult;
    }

    public String getState(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getState()) ? placeResult.getState():  "",
                ()-> "",
                exception -> logger.error(exception, "no state!")
        );
    }
    public String getShortState(){
        return getStringSafe(
                ()-> {
                    if(!isEmptyOrNull(placeResult.getState())){
                        // Keeps at most the first four characters: "Ontario" becomes "Onta", while
                        // "NY" is returned unchanged.
                        if(placeResult.getState().length()>4){
                            return placeResult.getState().substring(0,4);
                        }else{
                            return placeResult.getState();
                        }

                    }else{
                        return "";
                    }
                },
                ()-> "",
                exception -> logger.error(exception, "no short state!")
        );
    }

    public String getCountry(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getCountry()) ? placeResult.getCountry():  "",
                ()-> "",
                exception -> logger.error(exception, "no country!")
        );
    }

    public String getPostalCode(){
        // Postal codes are upper-cased with all spaces removed, e.g. "k1a 0b1" becomes "K1A0B1".
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getPostalCode()) ? placeResult.getPostalCode().toUpperCase().replace(" ", ""):  "",
                ()-> "",
                exception -> logger.error(exception, "no postal code!")
        );
    }

    public PlaceDetailsResponse.Result.Geometry.Location getLocation() {
        // Returns null if the result, its geometry or its location is missing, so callers must
        // check before reading coordinates.
        if (placeResult != null && placeResult.getGeometry() != null
                && placeResult.getGeometry().getLocation() != null) {
            return placeResult.getGeometry().getLocation();
        } else {
            return null;
        }
    }

    public String getCity(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getCity()) ? placeResult.getCity():  "",
                ()-> "",
                exception -> logger.error(exception, "no city!")
        );
    }
    public String getRoute(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getRoute()) ? placeResult.getRoute():  "",
                ()-> "",
                exception -> logger.error(exception, "no route!")
        );
    }
    public String getStreetNumber(){
        return getStringSafe(
                ()-> !isEmptyOrNull(placeResult.getStreetNumber()) ? placeResult.getStreetNumber():  "",
                ()-> "",
                exception -> logger.error(exception, "no street number!")
        );
    }
    public String getStreetNumberAndRoute(){
        return getStringSafe(
                ()-> {
                    // Street number and route are joined with ", " when both exist, e.g. "12" and
                    // "Main St" give "12, Main St"; otherwise the one that is present is returned,
                    // or an empty string if neither is.
                    if(!isEmptyOrNull(placeResult.getStreetNumber())&& !isEmptyOrNull(placeResult.getRoute())){
                        return  placeResult.getStreetNumber()+", "+placeResult.getRoute();
                    }else if(!isEmptyOrNull(placeResult.getStreetNumber())){
                        return  placeResult.getStreetNumber();
                    }else if(!isEmptyOrNull(placeResult.getRoute())){
                        return  placeResult.getRoute();
                    }else{
                        return "";
                    }
                   },
                ()-> "",
                exception -> logger.error(exception, "no street number and route!")
        );
    }

    public String getFullAddress(){
        // Returned as the result holds it, with no fallback or trimming.
        return placeResult.getFullAddress();
    }

    public String getAddress(){
        // Collects the trimmed street number and route, skipping null or blank ones, then joins
        // them with a single space; " 12 " and "Main St" are added as "12" and "Main St".
        List<String> addressItems = new ArrayList<>();
        if(placeResult.getStreetNumber() != null && !isEmptyOrNull(placeResult.getStreetNumber().trim())){
            addressItems.add(placeResult.getStreetNumber().trim());
        }
        if(placeResult.getRoute() != null && !isEmptyOrNull(placeResult.getRoute().trim())){
            addressItems.add(placeResult.getRoute().trim());
        }
        return ListUtils.join(addressItems," ");
    }
}
