/*
 * Holds one delivery order as flat fields read from and written to JSON by Gson under the names in
 * each @SerializedName. Passenger, flight, address, item counts, service levels and errors sit
 * side by side rather than in nested objects. There are three constructors. A short one fills the
 * core fields and takes service levels as varargs, a full one assigns all thirty fields, and an
 * empty one leaves every field at its default. Each field also has a setter, so any value can
 * change afterwards.
 */
package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Model class to represent a delivery order as an entry of a delivery order list.
 */
public class DeliveryOrder_InList {

    /**
     * Expected from the JSON; the empty constructor leaves it null until Gson or setWmsBdoId fills
     * it.
     */
    @SerializedName("WmsBdoId")
    @NonNull
    private String wmsBdoId;

    @SerializedName("BdoNumber")
    private String bdoNumber;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    /**
     * Read from DeliveryState; getState promises a non-null value, so the data is expected to
     * carry it.
     */
    @SerializedName("DeliveryState")
    private DeliveryOrder.State state;

    /**
     * A primitive, so a missing RouteIndex reads as 0 rather than null.
     */
    @SerializedName("RouteIndex")
    private int routeIndex;

    @SerializedName("AirlineCode")
    private String airlineCode;

    @SerializedName("FlightNumber")
    private String flightNumber;

    @SerializedName("AirportCode")
    private String airportCode;

    @SerializedName("AirlineName")
    private String airlineName;

    @SerializedName("AirportName")
    private String airportName;

    @SerializedName("VendorName")
    private String vendorName;

    /**
     * Read by both isVip and getIsVip; a missing IsVip leaves it false.
     */
    @SerializedName("IsVip")
    private boolean isVip;

    /**
     * Read from DeliveryTime and kept as an unparsed string, like durationCode and lastModified.
     */
    @SerializedName("DeliveryTime")
    private String deliveryDate;

    @SerializedName("DurationCode")
    private String durationCode;

    /**
     * The address is kept as flat string parts rather than a nested address object, and any of
     * them may be null.
     */
    @SerializedName("AddressLine1")
    private String address1;

    @SerializedName("AddressLine2")
    private String address2;

    @SerializedName("AddressCity")
    private String addressCity;

    @SerializedName("AddressState")
    private String addressState;

    @SerializedName("AddressPostalCode")
    private String addressPostalCode;

    @SerializedName("AddressCountry")
    private String addressCountry;

    /**
     * Boxed Double, so a missing coordinate stays null instead of becoming 0.0; unboxing it
     * without a check throws NullPointerException.
     */
    @SerializedName("AddressLatitude")
    private Double addressLatitude;

    @SerializedName("AddressLongitude")
    private Double addressLongitude;

    /**
     * Total items on the order; scannedItemsCount below counts how many have been scanned, and
     * nothing here keeps the two in step or bounds one by the other.
     */
    @SerializedName("ItemsCount")
    private int itemsCount;

    @SerializedName("ScannedItemsCount")
    private int scannedItemsCount;

    /**
     * Read from StatusLastModifiedDate, although the field and its accessors are named
     * lastModified.
     */
    @SerializedName("StatusLastModifiedDate")
    private String lastModified;

    /**
     * A list even though the JSON name is singular. The short constructor always makes it
     * non-null, while the other paths may leave it null.
     */
    @SerializedName("ServiceLevel")
    private List<DeliveryOrder.ServiceLevel> serviceLevel;

    /**
     * Read from AccessCode; the accessors use the field name communityAccessCode.
     */
    @SerializedName("AccessCode")
    private String communityAccessCode;

    /**
     * Read from SpecialDeliveryInstructions; the accessors use additionalRequests.
     */
    @SerializedName("SpecialDeliveryInstructions")
    private String additionalRequests;

    /**
     * Null when the JSON has no Error entry; hasError treats null and an empty list alike.
     */
    @SerializedName("Error")
    private List<DeliveryOrder.Error> error;

    /**
     * Short form. The fields it does not take stay null: airline and airport names, vendor,
     * delivery date, duration code, coordinates, last-modified date, access code, special requests
     * and errors. Because error stays null, hasError returns false for the result.
     */
    public DeliveryOrder_InList(@NonNull String wmsBdoId,
                                String bdoNumber,
                                String firstName,
                                String lastName,
                                DeliveryOrder.State state,
                                int routeIndex,
                                String airlineCode,
                                String flightNumber,
                                String airportCode,
                                boolean isVip,
                                String address1,
                                String address2,
                                String addressCity,
                                String addressState,
                                String addressPostalCode,
                                String addressCountry,
                                int itemsCount,
                                int scannedItemsCount,
                                DeliveryOrder.ServiceLevel... serviceLevels) {
        this.wmsBdoId = wmsBdoId;
        this.bdoNumber = bdoNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.state = state;
        this.routeIndex = routeIndex;
        this.airlineCode = airlineCode;
        this.flightNumber = flightNumber;
        this.airportCode = airportCode;
        this.isVip = isVip;
        this.address1 = address1;
        this.address2 = address2;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressPostalCode = addressPostalCode;
        this.addressCountry = addressCountry;
        this.itemsCount = itemsCount;
        this.scannedItemsCount = scannedItemsCount;
        // Arrays.asList alone gives a fixed-size view backed by the varargs array. Copying into an
        // ArrayList makes the list growable and detached from that array, and calling with no
        // service levels yields an empty list, not null.
        serviceLevel = new ArrayList<>(Arrays.asList(serviceLevels));
    }

    /**
     * Full form: every field is assigned as passed. The serviceLevel and error lists are stored by
     * reference, so later changes to the caller's lists show here.
     */
    public DeliveryOrder_InList(@NonNull String wmsBdoId,
                                String bdoNumber,
                                String firstName,
                                String lastName,
                                DeliveryOrder.State state,
                                int routeIndex,
                                String airlineCode,
                                String flightNumber,
                                String airportCode,
                                String airlineName,
                                String airportName,
                                String vendorName,
                                boolean isVip,
                                String deliveryDate,
                                String durationCode,
                                String address1,
                                String address2,
                                String addressCity,
                                String addressState,
                                String addressPostalCode,
                                String addressCountry,
                                Double addressLatitude,
                                Double addressLongitude,
                                int itemsCount,
                                int scannedItemsCount,
                                String lastModified,
                                List<DeliveryOrder.ServiceLevel> serviceLevel,
                                String communityAccessCode,
                                String additionalRequests,
                                List<DeliveryOrder.Error> error) {

        this.wmsBdoId = wmsBdoId;
        this.bdoNumber = bdoNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.state = state;
        this.routeIndex = routeIndex;
        this.airlineCode = airlineCode;
        this.flightNumber = flightNumber;
        this.airportCode = airportCode;
        this.airlineName = airlineName;
        this.airportName = airportName;
        this.vendorName = vendorName;
        this.isVip = isVip;
        this.deliveryDate = deliveryDate;
        this.durationCode = durationCode;
        this.address1 = address1;
        this.address2 = address2;
        this.addressCity = addressCity;
        this.addressState = addressState;
        this.addressPostalCode = addressPostalCode;
        this.addressCountry = addressCountry;
        this.addressLatitude = addressLatitude;
        this.addressLongitude = addressLongitude;
        this.itemsCount = itemsCount;
        this.scannedItemsCount = scannedItemsCount;
        this.lastModified = lastModified;
        this.serviceLevel = serviceLevel;
        this.communityAccessCode = communityAccessCode;
        this.additionalRequests = additionalRequests;
        this.error = error;
    }

    /**
     * All references start null and numbers at zero or false until setters or Gson fill them.
     */
    public DeliveryOrder_InList() {
    }

    @NonNull
    public String getWmsBdoId() {
        return wmsBdoId;
    }

    public String getBdoNumber() {
        return bdoNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @NonNull
    public DeliveryOrder.State getState() {
        return state;
    }

    public int getRouteIndex() {
        return routeIndex;
    }

    /**
     * Same value as getIsVip; both read the one field.
     */
    public boolean isVip() {
        return this.isVip;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDurationCode() {
        return durationCode;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressState() {
        return addressState;
    }

    public String getAddressPostalCode() {
        return addressPostalCode;
    }

    public String getAddressCountry() {
        return addressCountry;
    }

    /**
     * Returns null when no latitude was supplied.
     */
    public Double getAddressLatitude() {
        return addressLatitude;
    }

    /**
     * Returns null when no longitude was supplied.
     */
    public Double getAddressLongitude() {
        return addressLongitude;
    }

    /**
     * Replaces the order's id with no null check.
     */
    public void setWmsBdoId(String wmsBdoId) {
        this.wmsBdoId = wmsBdoId;
    }

    public void setBdoNumber(String bdoNumber) {
        this.bdoNumber = bdoNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setState(DeliveryOrder.State state) {
        this.state = state;
    }

    public void setRouteIndex(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDurationCode(String durationCode) {
        this.durationCode = durationCode;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public void setAddressPostalCode(String addressPostalCode) {
        this.addressPostalCode = addressPostalCode;
    }

    public void setAddressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    public void setAddressLatitude(Double addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public void setAddressLongitude(Double addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    /**
     * No check against scannedItemsCount or for negative values.
     */
    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public int getScannedItemsCount() {
        return scannedItemsCount;
    }

    public void setScannedItemsCount(int scannedItemsCount) {
        this.scannedItemsCount = scannedItemsCount;
    }

    /**
     * Returns the raw StatusLastModifiedDate string; no parsing happens here.
     */
    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModifiedDate) {
        this.lastModified = lastModifiedDate;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getCommunityAccessCode() {
        return communityAccessCode;
    }

    public void setCommunityAccessCode(String communityAccessCode) {
        this.communityAccessCode = communityAccessCode;
    }

    public String getAdditionalRequests() {
        return additionalRequests;
    }

    public void setAdditionalRequests(String additionalRequests) {
        this.additionalRequests = additionalRequests;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this order's levels.
     */
    public List<DeliveryOrder.ServiceLevel> getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel(List<DeliveryOrder.ServiceLevel> serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    /**
     * True only for a non-null, non-empty list: null gives false, an empty list gives false, and
     * one entry gives true.
     */
    public boolean hasError() {
        return error != null && !error.isEmpty();
    }

    /**
     * May return null even where hasError is false, so check hasError or null before iterating.
     */
    public List<DeliveryOrder.Error> getError() {
        return error;
    }

    /**
     * Replacing the list changes hasError at once, since it reads this field on each call.
     */
    public void setError(List<DeliveryOrder.Error> error) {
        this.error = error;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
