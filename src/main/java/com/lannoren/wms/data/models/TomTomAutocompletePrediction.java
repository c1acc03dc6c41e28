/*
 * Autocomplete prediction with a name, a free-form address and an id, filled only by
 * deserialization because it has no setters or constructor.
 */
package com.lannoren.wms.data.models;

public class TomTomAutocompletePrediction {

    private String name;
    private String freeFormAddress;
    private String id;

    public String getName() {
        return name;
    }

    public String getFreeFormAddress() {
        return freeFormAddress;
    }

    public String getId() {
        return id;
    }

    /**
     * Joins name and address with a comma; either part prints as "null" if absent, e.g. "Terminal
     * 2, null".
     */
    public String getFullText() {
        return name + ", " + freeFormAddress;
    }
}
