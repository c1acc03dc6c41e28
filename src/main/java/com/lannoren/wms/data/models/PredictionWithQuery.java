package com.lannoren.wms.data.models;

/**
 * A search result together with the query that found it.
 */
public class PredictionWithQuery {

    private final FuzzySearchResponse.Result result;
    private final String query;

    public PredictionWithQuery(FuzzySearchResponse.Result result, String query) {
        this.result = result;
        this.query = query;
    }

    public FuzzySearchResponse.Result getResult() {
        return result;
    }

    public String getQuery() {
        return query;
    }
}
