/*
 * Turns a typed query into place predictions by calling a TomTom fuzzy search endpoint through
 * Retrofit, limited to the country code given at construction. getAutocomplete builds a new
 * Retrofit client on each call and runs the request synchronously with execute(), which blocks
 * until the response arrives. Each result is wrapped together with the query that produced it. A
 * null body or an IOException gives null rather than an empty list, so callers must check for
 * null.
 */
package com.lannoren.wms.ui.placepicker;

import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.data.models.PredictionWithQuery;
import com.lannoren.wms.data.network.ITomTomApi;
import com.lannoren.wms.ui.adapters.PlacesAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

class PlacesAutocompleteListener implements PlacesAdapter.AutocompleteListener {
  private String countryCode;

  PlacesAutocompleteListener(String countryCode) {
    this.countryCode = countryCode;
  }

  @Override
  public List<PredictionWithQuery> getAutocomplete(String query) {
    try {
      String apiKey = WMSApp.getInstance().getApplicationContext().getString(R.string.tomtom_apikey);
      PredictionService service = new Retrofit.Builder().baseUrl(ITomTomApi.baseUrl())
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(PredictionService.class);

      // At most five results are requested, and countrySet narrows them to the stored country
      // code.
      FuzzySearchResponse response = service.getPlaces(query, apiKey, 5, countryCode, "PAD")
          .execute()
          .body();
      if (response == null)
        return null;
      List<PredictionWithQuery> predictions = new ArrayList<>();
      List<FuzzySearchResponse.Result> searchResults = new ArrayList<>();
      searchResults.addAll(response.getResults());
      for (FuzzySearchResponse.Result result : searchResults)
        predictions.add(new PredictionWithQuery(result, query));
      return predictions;
    } catch (IOException e) {
      return null;
    }
  }

  private interface PredictionService {
    /**
     * The query fills the path segment before .json, and the key, limit, countrySet and idxSet
     * values are appended as query parameters.
     */
    @GET("search/2/search/{query}.json?")
    Call<FuzzySearchResponse> getPlaces(@Path("query") String query, @Query("key") String key,
        @Query("limit") int limit, @Query("countrySet") String countrySet,
        @Query("idxSet") String idxSet);
  }
}
