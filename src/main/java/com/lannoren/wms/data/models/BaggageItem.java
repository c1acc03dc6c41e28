/*
 * Models one baggage item for JSON exchange through Gson, which maps each field to the key named
 * in its @SerializedName annotation. Beside the plain getters and setters, two methods hold logic:
 * addBaggagePhoto creates the photo list on first use, and hasBarcode decides whether the barcode
 * counts as a real value.
 */
package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaggageItem {

	@SerializedName("WmsItemId")
	private String wmsItemId;

	@SerializedName("Barcode")
	private String barcode;

	@SerializedName("Brand")
	private String brand;

	@SerializedName("ItemType")
	private String itemType;

	@SerializedName("Color")
	private String color;

	@SerializedName("Notes")
	private String notes;

	@SerializedName("ItemImages")
	private List<Photo> baggagePhoto;

	public BaggageItem() {
	}

	public BaggageItem(@NonNull String barcode, String brand, String itemType, List<Photo> baggagePhoto) {
		this.barcode = barcode;
		this.brand = brand;
		this.itemType = itemType;
		this.baggagePhoto = baggagePhoto;

	}

	public String getWmsItemId() {
		return wmsItemId;
	}

	public String getBarcode() {
		return barcode;
	}

	public String getBrand() {
		return brand;
	}

	public String getItemType() {
		return itemType;
	}

	public String getColor() {
		return color;
	}

	public String getNotes() {
		return notes;
	}

	public List<Photo> getBaggagePhoto() {
		return baggagePhoto;
	}

	public void setWmsItemId(String wmsItemId) {
		this.wmsItemId = wmsItemId;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Creates the list only when it is still null, so an item built by Gson without "ItemImages",
	 * or by the no-arg constructor, can still take photos.
	 */
	public void addBaggagePhoto(Photo photo) {
		// Add photo to baggageItem
		if (baggagePhoto == null) {
			baggagePhoto = new ArrayList<>();
		}
		baggagePhoto.add(photo);
	}

	/**
	 * Returns false when StringUtils.isEmptyOrNull reports the barcode empty or null, or when it
	 * equals the literal "xxx000" exactly. For example, "xxx000" gives false and "XXX000" gives
	 * true.
	 */
	public boolean hasBarcode() {
		return !StringUtils.isEmptyOrNull(barcode) && !"xxx000".equals(barcode);
	}

}
