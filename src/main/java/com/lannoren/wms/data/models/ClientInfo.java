/*
 * Holds a client's name, address, phones and email for Gson under the "FirstName", "LastName" and
 * related keys. The constructors fill different subsets of these fields. toString builds a display
 * name, and getFullName returns that same name.
 */
package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.utils.ListUtils;
import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {

	@SerializedName("FirstName")
	private String name;

	@SerializedName("LastName")
	private String lastName;

	@SerializedName("Address")
	private ClientAddress address;

	@SerializedName("LocalPhoneNumber")
	private String phone;

	@SerializedName("HomePhoneNumber")
	private String phoneHome;

	@SerializedName("MobilePhoneNumber")
	private String phoneMobile;

	@SerializedName("EmailAddress")
	private String email;

	/**
	 * Sets only the names and the address, so all three phone fields and the email stay null.
	 */
	public ClientInfo(String name, String lastName, ClientAddress address) {
		this.name = name;
		this.lastName = lastName;
		this.address = address;
	}

	/**
	 * Uses the single phone for the local, home and mobile numbers alike, and sets the email to ""
	 * instead of null.
	 */
	public ClientInfo(String name, String lastName, String phone, ClientAddress address) {
		this(name, lastName, phone, phone, phone, "", address);
	}

	public ClientInfo(String name, String lastName, String phone, String phoneHome, String phoneMobile, String email,
					  ClientAddress address) {
		this.name = name;
		this.lastName = lastName;
		this.phone = phone;
		this.phoneHome = phoneHome;
		this.phoneMobile = phoneMobile;
		this.email = email;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public String getLastName() {
		return lastName;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoneHome() {
		return phoneHome;
	}

	public String getPhoneMobile() {
		return phoneMobile;
	}

	public String getEmail() {
		return email;
	}

	public ClientAddress getAddress() {
		return address;
	}

	public void setAddress(ClientAddress address) {
		this.address = address;
	}

	public String getFullName() {
		return toString();
	}

	/**
	 * Trims each name part and adds it only when it is non-null and not blank after trimming, then
	 * joins the parts with one space. For example, first name "  Ana " and last name null give
	 * "Ana", and first name "Ana" with last name "Lee" gives "Ana Lee".
	 */
	public String toString() {
		List<String> fullNameParts = new ArrayList<String>();

		if (name != null && !StringUtils.isEmptyOrNull(name.trim())) {
			fullNameParts.add(name.trim());
		}
		if (lastName != null && !StringUtils.isEmptyOrNull(lastName.trim())) {
			fullNameParts.add(lastName.trim());
		}

		return ListUtils.join(fullNameParts, " ");
	}

}
