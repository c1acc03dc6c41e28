package com.lannoren.wms.data.network;

import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.squareup.okhttp.HttpUrl;

import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.Url;
import rx.Observable;

/**
 * TomTom fuzzy search. The service is built on the WMS base URL by RetrofitDataFactory, so the
 * request URL is absolute: searchUrl(query) under the TomTom base address.
 */
public interface ITomTomApi {

    /**
     * System property that replaces the TomTom base address (search and routing), e.g.
     * "http://127.0.0.1:8089/".
     */
    String BASE_URL_PROPERTY = "tomtom.api.url";

    @GET
    Observable<FuzzySearchResponse> getPlaces(@Url String searchUrl, @Query("key") String key,
                                              @Query("limit") int limit, @Query("countrySet") String countrySet);

    static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "https://api.tomtom.com/");
    }

    /**
     * "search/2/search/{query}.json" under the base address, the query encoded as one path segment.
     */
    static String searchUrl(String query) {
        return HttpUrl.parse(baseUrl()).newBuilder()
                .addPathSegment("search").addPathSegment("2").addPathSegment("search")
                .addPathSegment(query + ".json").build().toString();
    }
}
