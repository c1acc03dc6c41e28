/*
 * Carries an item's id, barcode and photo updates as a Gson payload under the same JSON keys that
 * BaggageItem uses. Every constructor starts an empty photo list, so addPhotoUpdate never meets a
 * null list.
 */
package com.lannoren.wms.data.models;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaggageItemUpdate {

	@SerializedName("WmsItemId")
	private String wmsItemId;

	@SerializedName("Barcode")
	private String barcode;

	@SerializedName("ItemImages")
	private List<PhotoUpdate> baggageItemPhotos;

	/**
	 * Copies only the id and the barcode. Any photos on the source item are not carried over and
	 * have to be added with addPhotoUpdate.
	 */
	public BaggageItemUpdate(@NonNull BaggageItem baggageItem) {
		this.baggageItemPhotos = new ArrayList<>();
		this.wmsItemId = baggageItem.getWmsItemId();
		this.barcode = baggageItem.getBarcode();

	}

	public BaggageItemUpdate(String wmsItemId) {
		this.baggageItemPhotos = new ArrayList<>();
		this.wmsItemId = wmsItemId;
	}

	public BaggageItemUpdate(String wmsItemId, String barcode) {
		this.baggageItemPhotos = new ArrayList<>();
		this.wmsItemId = wmsItemId;
		this.barcode = barcode;
	}

	public void addPhotoUpdate(PhotoUpdate photos) {
		this.baggageItemPhotos.add(photos);
	}


	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	/**
	 * Returns the live list, so changes made by the caller show up in this update.
	 */
	public List<PhotoUpdate> getBaggageItemPhotos() {
		return baggageItemPhotos;
	}
}
