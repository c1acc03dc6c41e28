/*
 * Contract for objects that expose a place identifier string.
 */
package com.lannoren.wms.ui.placepicker;

public interface IPlaceId {
    String getPlaceId();
}
