/*
 * Models a delivery order that Gson maps to and from JSON. The order holds client details, flight
 * and airport data, baggage items, photos, counts and a state. The nested ServiceLevel and State
 * enums each pair a JSON name with a numeric id. The nested Error type holds code and description
 * entries and, inside this class, hides java.lang.Error. One constructor rebuilds an order from a
 * DeliveryOrder_InList, and toOrderInList goes the other way. Both copy only a subset of the
 * fields. A few methods derive values, such as counts, combined photos and completeness, and the
 * rest are plain accessors.
 */
package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrder {

	@SerializedName("WmsBdoId")
	private String wmsBdoId;

	@SerializedName("BdoNumber")
	private String bdoNumber;

	@SerializedName("DeliveryState")
	private State state;

	@SerializedName("IsVip")
	private boolean isVip;

	@SerializedName("DeliveryTime")
	private String deliveryDate;

	@SerializedName("DeliveryTimeFrom")
	private String deliveryDateStart;

	@SerializedName("DeliveryTimeTo")
	private String deliveryDateEnd;

	/**
	 * This is a primitive int, so it stays 0 when the JSON has no "RouteIndex". The same holds for
	 * itemsCount and scannedItemsCount, and the booleans default to false.
	 */
	@SerializedName("RouteIndex")
	private int routeIndex;

	@SerializedName("Signature")
	private String signature;

	@SerializedName("Note")
	private String notes;

	@SerializedName("DurationCode")
	private String durationCode;

	@SerializedName("ClientInfo")
	private ClientInfo clientInfo;

	@SerializedName("UserLocation")
	private UserLocation userLocation;

	@SerializedName("Items")
	private List<BaggageItem> baggageItems;

	@SerializedName("OrderImages")
	private List<Photo> orderPhotos;

	/**
	 * Read by checkComplete and toOrderInList. getItemsCount does not read it and counts
	 * baggageItems instead.
	 */
	@SerializedName("ItemsCount")
	private int itemsCount;

	@SerializedName("ScannedItemsCount")
	private int scannedItemsCount;

	@SerializedName("LastModifiedDate")
	private String lastModified;

	@SerializedName("SignatureWaived")
	private boolean signatureWaived;

	@SerializedName("ServiceLevel")
	private List<ServiceLevel> serviceLevel;

	@SerializedName("AccessCode")
	private String communityAccessCode;

	@SerializedName("SpecialDeliveryInstructions")
	private String additionalRequests;

	@SerializedName("AirlineCode")
	private String airlineCode;

	@SerializedName("AirportCode")
	private String airportCode;

	@SerializedName("AirlineId")
	private String airlineId;

	@SerializedName("AirlineName")
	private String airlineName;

	@SerializedName("AirportName")
	private String airportName;

	@SerializedName("VendorName")
	private String vendorName;

	@SerializedName("FlightNumber")
	private String flightNumber;

	@SerializedName("ScheduledArrivalTime")
	private String scheduledArrivalTime;

	@SerializedName("ActualArrivalTime")
	private String actualArrivalTime;

	@SerializedName("FlightStatus")
	private String flightStatus;

	@SerializedName("StatusType")
	private DeliveryOrderUpdate.StatusType statusType;

	@SerializedName("PNR")
	private String pnr;

	@SerializedName("PickupAtDistributionCenter")
	private boolean pickupAtDistributionCenter;

	/**
	 * Here Error means the nested DeliveryOrder.Error class, not java.lang.Error.
	 */
	@SerializedName("Error")
	private List<Error> error;

	public enum ServiceLevel {
		@SerializedName("Standard")
		Standard(0),
		@SerializedName("Special")
		Special(1),
		@SerializedName("Hotel")
		Hotel(2),
		@SerializedName("Holiday")
		Holiday(3),
		@SerializedName("Correction")
		Correction(4),
		@SerializedName("MISC")
		MISC(5),
		@SerializedName("Negotiated")
		Negotiated(6),
		@SerializedName("Economy")
		Economy(7),
		@SerializedName("NextDay")
		NextDay(8),
		@SerializedName("Mileage")
		Mileage(9);

		final int id;

		ServiceLevel(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	/**
	 * The ids skip 4, so Sweep has ordinal 4 but getId() 5, and Delivered has ordinal 5 but id 6.
	 * Code that needs the numeric id must use getId() and not ordinal().
	 */
	public enum State {
		@SerializedName("Current")
		Current(0),
		@SerializedName("Assigned")
		Assigned(1),
		@SerializedName("Unassigned")
		Unassigned(2),
		@SerializedName("Distribution")
		Distribution(3),
		@SerializedName("Sweep")
		Sweep(5),
		@SerializedName("Delivered")
		Delivered(6);

		final int id;

		State(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	/**
	 * Has no constructor or setters, so its fields are filled only by Gson from "Code" and
	 * "Description".
	 */
	public static class Error {
		@SerializedName("Code")
		String code;

		@SerializedName("Description")
		String description;

		public String getCode() {
			return code;
		}

		public String getDescription() {
			return description;
		}
	}

	/**
	 * orderId must be non-null because its id is read at once. The fields this constructor does
	 * not take, such as photos, baggage items, notes, the airline and airport names and the
	 * duration code, stay null or false.
	 */
	public DeliveryOrder(OrderID orderId, String orderNumber, boolean isVip, @NonNull DeliveryOrder.State state,
						 String airlineCode, String flightNumber, String airportCode, int routeIndex,
						 ClientInfo clientInfo, String deliveryDate, int totalItemCount, int scannedItemCount,
						 String lastModified, List<ServiceLevel> serviceLevel, String communityAccessCode,
						 String additionalRequests, List<Error> error, String vendorName) {
		this.wmsBdoId = orderId.getId();
		this.state = state;
		this.isVip = isVip;
		this.bdoNumber = orderNumber;
		this.airlineCode = airlineCode;
		this.flightNumber = flightNumber;
		this.airportCode = airportCode;
		this.routeIndex = routeIndex;
		this.deliveryDate = deliveryDate;
		this.clientInfo = clientInfo;
		this.itemsCount = totalItemCount;
		this.scannedItemsCount = scannedItemCount;
		this.lastModified = lastModified;
		this.serviceLevel = serviceLevel;
		this.communityAccessCode = communityAccessCode;
		this.additionalRequests = additionalRequests;
		this.error = error;
		this.vendorName = vendorName;
	}

	/**
	 * Sets every field, in the same order in which the fields are declared.
	 */
	public DeliveryOrder(String wmsBdoId, String bdoNumber, State state, boolean isVip, String deliveryDate,
						 String deliveryDateStart, String deliveryDateEnd, int routeIndex, String signature, String notes,
						 String durationCode, ClientInfo clientInfo, UserLocation userLocation,
						 List<BaggageItem> baggageItems, List<Photo> orderPhotos, int itemsCount,
						 int scannedItemsCount, String lastModified, boolean signatureWaived,
						 List<ServiceLevel> serviceLevel, String communityAccessCode, String additionalRequests,
						 String airlineCode, String airportCode, String airlineId, String airlineName, String airportName,
						 String vendorName, String flightNumber, String scheduledArrivalTime,
						 String actualArrivalTime, String flightStatus, DeliveryOrderUpdate.StatusType statusType,
						 String pnr, boolean pickupAtDistributionCenter, List<Error> error) {
		this.wmsBdoId = wmsBdoId;
		this.bdoNumber = bdoNumber;
		this.state = state;
		this.isVip = isVip;
		this.deliveryDate = deliveryDate;
		this.deliveryDateStart = deliveryDateStart;
		this.deliveryDateEnd = deliveryDateEnd;
		this.routeIndex = routeIndex;
		this.signature = signature;
		this.notes = notes;
		this.durationCode = durationCode;
		this.clientInfo = clientInfo;
		this.userLocation = userLocation;
		this.baggageItems = baggageItems;
		this.orderPhotos = orderPhotos;
		this.itemsCount = itemsCount;
		this.scannedItemsCount = scannedItemsCount;
		this.lastModified = lastModified;
		this.signatureWaived = signatureWaived;
		this.serviceLevel = serviceLevel;
		this.communityAccessCode = communityAccessCode;
		this.additionalRequests = additionalRequests;
		this.airlineCode = airlineCode;
		this.airportCode = airportCode;
		this.airlineId = airlineId;
		this.airlineName = airlineName;
		this.airportName = airportName;
		this.vendorName = vendorName;
		this.flightNumber = flightNumber;
		this.scheduledArrivalTime = scheduledArrivalTime;
		this.actualArrivalTime = actualArrivalTime;
		this.flightStatus = flightStatus;
		this.statusType = statusType;
		this.pnr = pnr;
		this.pickupAtDistributionCenter = pickupAtDistributionCenter;
		this.error = error;
	}

	/**
	 * Used by Gson and by callers that fill the order through setters, so every field starts null,
	 * 0 or false.
	 */
	public DeliveryOrder() {

	}

	/**
	 * Builds the ClientInfo with the names-and-address constructor, so phones and email come out
	 * null. The delegate constructor takes no airline name, airport name or duration code, so
	 * those fields stay null even when the list entry holds them.
	 */
	public DeliveryOrder(@NonNull DeliveryOrder_InList deliveryOrder) {

		this(new OrderID(deliveryOrder.getWmsBdoId()), deliveryOrder.getBdoNumber(), deliveryOrder.isVip(),
				deliveryOrder.getState(), deliveryOrder.getAirlineCode(), deliveryOrder.getFlightNumber(),
				deliveryOrder.getAirportCode(), deliveryOrder.getRouteIndex(),
				new ClientInfo(deliveryOrder.getFirstName(), deliveryOrder.getLastName(),
						new ClientAddress(deliveryOrder.getAddress1(), deliveryOrder.getAddress2(),
								deliveryOrder.getAddressCity(), deliveryOrder.getAddressState(),
								deliveryOrder.getAddressPostalCode(), deliveryOrder.getAddressCountry(),
								deliveryOrder.getAddressLatitude(), deliveryOrder.getAddressLongitude())),
				deliveryOrder.getDeliveryDate(), deliveryOrder.getItemsCount(),
				deliveryOrder.getScannedItemsCount(), deliveryOrder.getLastModified(), deliveryOrder.getServiceLevel(),
				deliveryOrder.getCommunityAccessCode(), deliveryOrder.getAdditionalRequests(),
				deliveryOrder.getError(), deliveryOrder.getVendorName());
	}

	/**
	 * Flattens the client and address into the list entry's own fields. clientInfo must be
	 * non-null because it is read in both branches. It passes the itemsCount field, not
	 * getItemsCount(), so the list entry shows the stored count even when baggageItems is empty.
	 */
	public DeliveryOrder_InList toOrderInList() {

		// When the address is null, the eight address values (two lines, city, state, postal code,
		// country, latitude, longitude) are passed as null instead of being read from it.
		if (clientInfo.getAddress() != null) {

			return new DeliveryOrder_InList(wmsBdoId, bdoNumber, clientInfo.getName(), clientInfo.getLastName(), state,
					routeIndex, airlineCode, flightNumber, airportCode, airlineName, airportName, vendorName, isVip,
					deliveryDate, durationCode, clientInfo.getAddress().getAddress1(),
					clientInfo.getAddress().getAddress2(), clientInfo.getAddress().getCity(),
					clientInfo.getAddress().getState(), clientInfo.getAddress().getPostalCode(),
					clientInfo.getAddress().getCountry(), clientInfo.getAddress().getLatitude(),
					clientInfo.getAddress().getLongitude(), itemsCount, scannedItemsCount, lastModified, serviceLevel,
					communityAccessCode, additionalRequests, error);
		} else {
			return new DeliveryOrder_InList(wmsBdoId, bdoNumber, clientInfo.getName(), clientInfo.getLastName(), state,
					routeIndex, airlineCode, flightNumber, airportCode, airlineName, airportName, vendorName, isVip,
					deliveryDate, durationCode, null, null, null, null, null, null, null, null, itemsCount,
					scannedItemsCount, lastModified, serviceLevel, communityAccessCode, additionalRequests, error);
		}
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

	/**
	 * Stores only the id string taken from the OrderID. getID() later builds a new OrderID from
	 * that string.
	 */
	public void setId(OrderID orderId) {
		this.wmsBdoId = orderId.getId();
	}

	public void setWmsBdoId(String wmsBdoId) {
		this.wmsBdoId = wmsBdoId;
	}

	public void setBdoNumber(String bdoNumber) {
		this.bdoNumber = bdoNumber;
	}

	public void setState(State state) {
		this.state = state;
	}

	public void setVip(boolean vip) {
		this.isVip = vip;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setDurationCode(String durationCode) {
		this.durationCode = durationCode;
	}

	public String getBdoNumber() {
		return bdoNumber;
	}

	public String getWmsBdoId() {
		return wmsBdoId;
	}

	public State getState() {
		return state;
	}

	/**
	 * Returns the same value as getIsVip(). Likewise, setVip and setIsVip both write the one isVip
	 * field.
	 */
	public boolean getVip() {
		return isVip;
	}

	public int getRouteIndex() {
		return routeIndex;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getNotes() {
		return notes;
	}

	/**
	 * Counts the loaded baggage items and does not return the itemsCount field. For example, an
	 * order read with "ItemsCount": 5 and no "Items" returns 0 here.
	 */
	public int getItemsCount() {
		if (baggageItems == null)
			return 0;
		else
			return baggageItems.size();
	}

	public boolean getIsVip() {
		return isVip;
	}

	public void setRouteIndex(int routeIndex) {
		this.routeIndex = routeIndex;
	}

	public String getSignature() {
		return signature;
	}

	/**
	 * Creates a new OrderID on every call, so two calls return distinct objects built from the
	 * same id string.
	 */
	public OrderID getID() {
		return new OrderID(wmsBdoId);
	}

	public String getDurationCode() {
		return durationCode;
	}

	public void setClientInfo(ClientInfo clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setUserLocation(UserLocation userLocation) {
		this.userLocation = userLocation;
	}

	public void setBaggageItems(List<BaggageItem> baggageItems) {
		this.baggageItems = baggageItems;
	}

	public void setOrderPhotos(List<Photo> orderPhotos) {
		this.orderPhotos = orderPhotos;
	}

	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	/**
	 * Creates and stores an empty list when none is set, so callers can add items straight to the
	 * returned live list. After this call, getItemsCount() returns 0 instead of reading a null
	 * list.
	 */
	public List<BaggageItem> getBaggageItems() {
		if (baggageItems == null) {
			baggageItems = new ArrayList<>();
		}
		return baggageItems;
	}

	public UserLocation getUserLocation() {
		return userLocation;
	}

	/**
	 * Builds a new list on each call, with the order-level photos first and then each item's
	 * photos in item order. Items with a null photo list are skipped. For example, 2 order photos
	 * plus items holding 1 photo and null give 3 photos.
	 */
	public List<Photo> getAllPhotos() {
		List<Photo> result = new ArrayList<>();
		if (getOrderPhotos() != null) {
			result.addAll(getOrderPhotos());
		}
		// getBaggageItems() creates the list on demand, so this call may set baggageItems as a
		// side effect.
		if (getBaggageItems() != null) {
			for (BaggageItem baggageItem : getBaggageItems()) {
				if (baggageItem.getBaggagePhoto() != null) {
					result.addAll(baggageItem.getBaggagePhoto());
				}
			}
		}
		return result;
	}

	public List<Photo> getOrderPhotos() {
		return orderPhotos;
	}

	public void setIsVip(boolean isVip) {
		this.isVip = isVip;
	}

	/**
	 * Only the Sweep state is checked, by comparing the stored scanned and total counts. Sweep
	 * with 3 of 5 scanned gives false and 5 of 5 gives true, while every other state gives true
	 * whatever the counts are.
	 */
	public boolean checkComplete() {
		if (State.Sweep == state) {
			return scannedItemsCount == itemsCount;
		} else {
			return true;
		}
	}

	public void setItemsCount(int itemsCount) {
		this.itemsCount = itemsCount;
	}

	public int getScannedItemsCount() {
		return scannedItemsCount;
	}

	public void setScannedItemsCount(int scannedItemsCount) {
		this.scannedItemsCount = scannedItemsCount;
	}

	public String getDeliveryDateStart() {
		return deliveryDateStart;
	}

	public void setDeliveryDateStart(String deliveryDateStart) {
		this.deliveryDateStart = deliveryDateStart;
	}

	public String getDeliveryDateEnd() {
		return deliveryDateEnd;
	}

	public void setDeliveryDateEnd(String deliveryDateEnd) {
		this.deliveryDateEnd = deliveryDateEnd;
	}

	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	public boolean getSignatureWaived() {
		return signatureWaived;
	}

	public void setSignatureWaived(boolean signatureWaived) {
		this.signatureWaived = signatureWaived;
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

	public List<ServiceLevel> getServiceLevel() {
		return serviceLevel;
	}

	public void setServiceLevel(List<ServiceLevel> serviceLevel) {
		this.serviceLevel = serviceLevel;
	}

	public String getAirlineId() {
		return airlineId;
	}

	public String getScheduledArrivalTime() {
		return scheduledArrivalTime;
	}

	public String getActualArrivalTime() {
		return actualArrivalTime;
	}

	public String getFlightStatus() {
		return flightStatus;
	}

	public String getPnr() {
		return pnr;
	}

	public void setAirlineId(String airlineId) {
		this.airlineId = airlineId;
	}

	public void setScheduledArrivalTime(String scheduledArrivalTime) {
		this.scheduledArrivalTime = scheduledArrivalTime;
	}

	public void setActualArrivalTime(String actualArrivalTime) {
		this.actualArrivalTime = actualArrivalTime;
	}

	public void setFlightStatus(String flightStatus) {
		this.flightStatus = flightStatus;
	}

	public DeliveryOrderUpdate.StatusType getStatusType() {
		return statusType;
	}

	public void setStatusType(DeliveryOrderUpdate.StatusType statusType) {
		this.statusType = statusType;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public List<DeliveryOrder.Error> getError() {
		return error;
	}

	public void setError(List<DeliveryOrder.Error> error) {
		this.error = error;
	}

	/**
	 * A null list and an empty list both count as having no error.
	 */
	public boolean hasError() {
		return error != null && !error.isEmpty();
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

	public boolean getPickupAtDistributionCenter() {
		return pickupAtDistributionCenter;
	}

	public void setPickupAtDistributionCenter(boolean pickupAtDistributionCenter) {
		this.pickupAtDistributionCenter = pickupAtDistributionCenter;
	}
}
