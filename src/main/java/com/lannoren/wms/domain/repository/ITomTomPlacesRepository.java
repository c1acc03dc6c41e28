package com.lannoren.wms.domain.repository;

import com.lannoren.wms.data.models.FuzzySearchResponse;

import java.util.List;

import rx.Observable;

/**
 * Free-text search that emits fuzzy-search results for the query, with limit passed alongside.
 */
public interface ITomTomPlacesRepository {
    /**
     * Get places by query string
     *
     * @param query query to search
     */
    Observable<List<FuzzySearchResponse.Result>> getPlaces(String query, int limit);
}
