package com.lannoren.wms.data.repository;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.WMSApp;
import com.lannoren.wms.data.models.FuzzySearchResponse;
import com.lannoren.wms.data.repository.datasource.tomtomPlaces.TomTomPlacesDataStoreFactory;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.repository.ITomTomPlacesRepository;

import java.util.List;

import rx.Observable;

public class TomTomPlacesRepository implements ITomTomPlacesRepository {
    final ILoggerService logger;
    private final IPreferenceService preferenceStorage;
    private final TomTomPlacesDataStoreFactory tomTomPlacesDataStoreFactory;

    @Inject
    public TomTomPlacesRepository(IPreferenceService preferenceStorage,
                                  TomTomPlacesDataStoreFactory tomTomPlacesDataStoreFactory,
                                  ILoggerService logger) {
        this.preferenceStorage = preferenceStorage;
        this.tomTomPlacesDataStoreFactory = tomTomPlacesDataStoreFactory;
        this.logger = logger;
    }

    @Override
    public Observable<List<FuzzySearchResponse.Result>> getPlaces(String searchQuery, int limit) {
        // A new web data source is created from the application context on every call. Each
        // response is flattened to its results list, so one emitted response gives one emitted
        // list, and a failure from the source passes through unchanged.
        return tomTomPlacesDataStoreFactory.createWebDataSource(getContext()).getPlaces(searchQuery, limit)
                .flatMap(s -> Observable.just(s.getResults()));
    }

    /**
     * Uses the application context from the WMSApp singleton rather than an injected Context, so
     * the app instance must already exist.
     */
    private Context getContext() {
        return WMSApp.getInstance().getApplicationContext();
    }
}
