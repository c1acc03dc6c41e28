/*
 * Fetches Google Places data through a web data source that GooglePlacesDataStoreFactory builds
 * anew on each call, always from the application context. getPlace turns an unsuccessful response
 * into a GooglePlacesException error, while getPlaces passes the results list through without a
 * success check. getPlacesAutocomplete does no lookup and emits a single null list.
 */
package com.lannoren.wms.data.repository;

import android.content.Context;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.exceptions.GooglePlacesException;
import com.lannoren.wms.data.models.PlaceDetailsResponse;
import com.lannoren.wms.data.models.PlacesResponse;
import com.lannoren.wms.data.repository.datasource.googlePlaces.GooglePlacesDataStoreFactory;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.repository.IGooglePlaceRepository;

import java.util.List;

import rx.Observable;

public class GooglePlaceRepository implements IGooglePlaceRepository {
	private final IPreferenceService preferenceStorage;
	private final GooglePlacesDataStoreFactory googlePlacesDataStoreFactory;
	final ILoggerService logger;

	@Inject
	public GooglePlaceRepository(IPreferenceService preferenceStorage, GooglePlacesDataStoreFactory googlePlacesDataStoreFactory, ILoggerService logger) {
		this.preferenceStorage = preferenceStorage;
		this.googlePlacesDataStoreFactory = googlePlacesDataStoreFactory;
		this.logger = logger;
	}

	@Override
	public Observable<PlaceDetailsResponse.Result> getPlace(String placeid) {
		// flatMap lets a failed response become onError instead of an item, so subscribers see
		// either one Result or a GooglePlacesException.
		return googlePlacesDataStoreFactory.createWebDataSource(getContext())
				.getPlace(placeid)
				.flatMap(response -> {
					if (response.isSuccessful()) {
						return Observable.just(response.getResult());
					} else {
						return Observable.error(new GooglePlacesException());
					}
				});
	}

	@Override
	public Observable<List<PlacesResponse.Place>> getPlaces(double latitude, double longitude, int radius) {
		// map only unwraps getResults; any response status handling is left to the data source.
		return googlePlacesDataStoreFactory.createWebDataSource(getContext())
				.getPlaces(latitude, longitude, radius)
				.map(PlacesResponse::getResults);
	}

	@Override
	public Observable<List<AutocompletePrediction>> getPlacesAutocomplete(String input) {
		// Emits one null item and completes, so subscribers must accept a null list.
		return Observable.just(null);
	}

	/**
	 * The search text goes into the URL path as given, followed by the key from resources, a limit
	 * of 5 results and countries US and CA.
	 */
	private String makeURLTomTom(String string) {
		return "https://api.tomtom.com/search/2/search/" + string + ".json?key=" + WMSApp.getInstance().getApplicationContext().getString(R.string.tomtom_apikey) + "&limit=5&countrySet=US,CA";
	}

	private Context getContext() {
		return WMSApp.getInstance().getApplicationContext();
	}
}
