package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.utils.ListUtils;
import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Client address. Latitude and longitude are null when the address has no coordinates.
 */
public class ClientAddress {

	@SerializedName("AddressLine1")
	private String address1;

	@SerializedName("AddressLine2")
	private String address2;

	@SerializedName("City")
	private String city;

	@SerializedName("State")
	private String state;

	@SerializedName("PostalCode")
	private String postalCode;

	@SerializedName("Country")
	private String country;

	@SerializedName("Latitude")
	private Double latitude;

	@SerializedName("Longitude")
	private Double longitude;

	public ClientAddress(String address1, String address2, String city, String state, String postalCode,
						 String country) {
		this(address1, address2, city, state, postalCode, country, null, null);
	}

	public ClientAddress(String address1, String address2, String city, String state, String postalCode,
						 String country, Double latitude, Double longitude) {
		this.address1 = address1;
		this.address2 = address2;
		this.city = city;
		this.state = state;
		this.postalCode = postalCode;
		this.country = country;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getCountry() {
		return country;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	/**
	 * The non-blank parts joined with ", ", e.g. "12 Main St, Springfield, IL, 62701, US".
	 */
	@Override
	public String toString() {
		List<String> parts = new ArrayList<>();
		for (String part : new String[]{address1, address2, city, state, postalCode, country}) {
			if (part != null && !StringUtils.isEmptyOrNull(part.trim())) {
				parts.add(part.trim());
			}
		}
		return ListUtils.join(parts, ", ");
	}
}
