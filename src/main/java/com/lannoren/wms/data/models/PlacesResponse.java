package com.lannoren.wms.data.models;

import java.util.List;

/**
 * Google nearby places answer.
 */
public class PlacesResponse {

    private List<Place> results;

    public List<Place> getResults() {
        return results;
    }

    /**
     * Only the list is read; no field of a place is used.
     */
    public static class Place {
    }
}
