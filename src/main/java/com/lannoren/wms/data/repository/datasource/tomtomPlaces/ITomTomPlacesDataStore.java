/*
 * Contract for a text place search returning a FuzzySearchResponse Observable, capped by limit.
 */
package com.lannoren.wms.data.repository.datasource.tomtomPlaces;

import com.lannoren.wms.data.models.FuzzySearchResponse;

import rx.Observable;

public interface ITomTomPlacesDataStore {

    Observable<FuzzySearchResponse> getPlaces(String query, int limit);
}
