/*
 * Pairs an order id with a last-modified string, which is serialized under
 * "StatusLastModifiedDate" and not under the "LastModifiedDate" key that DeliveryOrder uses.
 */
package com.lannoren.wms.data.models;

import com.google.gson.annotations.SerializedName;

public class DeliveryOrderBdoIdBatchUpdate {

	@SerializedName("WmsBdoId")
	String wmsBdoId;

	@SerializedName("StatusLastModifiedDate")
	String lastModified;

	public DeliveryOrderBdoIdBatchUpdate(String wmsBdoId, String lastModified) {
		this.wmsBdoId = wmsBdoId;
		this.lastModified = lastModified;
	}

	public String getWmsBdoId() {
		return wmsBdoId;
	}

	public void setWmsBdoId(String wmsBdoId) {
		this.wmsBdoId = wmsBdoId;
	}

	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}
}
