/*
 * Runs when the Android sync framework triggers a sync. It first starts a use case that pushes
 * offline data to the server, then the vendor and driver loading use cases, in that order. Each
 * use case is started only when it is not already executing, so an overlapping sync skips a flow
 * that is still in progress instead of launching it twice. Results arrive through
 * DefaultSubscriber callbacks that only write to the logger.
 */
package com.lannoren.wms.data.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannoren.wms.data.models.Driver;
import com.lannoren.wms.data.models.Vendor;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.GetDriversUseCase;
import com.lannoren.wms.domain.interactor.GetVendorsUseCase;
import com.lannoren.wms.domain.interactor.SyncOfflineDataUseCase;
import com.lannoren.wms.utils.Logger;

import java.util.List;

/**
 * Handle the transfer of data between a server and an
 * app, using the Android sync adapter framework.
 */
@Singleton
public class OfflineSyncAdapter extends AbstractThreadedSyncAdapter {

    private final Logger logger;
    private final SyncOfflineDataUseCase syncOfflineDataUseCase;
    private final GetVendorsUseCase getVendorsUseCase;
    private final GetDriversUseCase getDriversUseCase;

    @Inject
    public OfflineSyncAdapter(Context context,
                              Logger logger,
                              SyncOfflineDataUseCase syncOfflineDataUseCase,
                              GetVendorsUseCase getVendorsUseCase,
                              GetDriversUseCase getDriversUseCase) {
        // The true flag is autoInitialize: the framework handles requests carrying
        // SYNC_EXTRAS_INITIALIZE itself by marking the account syncable for the authority when it
        // is not yet syncable.
        super(context, true);
        this.logger = logger;
        this.syncOfflineDataUseCase = syncOfflineDataUseCase;
        this.getVendorsUseCase = getVendorsUseCase;
        this.getDriversUseCase = getDriversUseCase;
    }

    @Override
    public void onPerformSync(final Account account, final Bundle extras, final String authority,
                              final ContentProviderClient provider, final SyncResult syncResult) {
        // The push to the server is started before the offline-data loads; the arguments the
        // framework passes, syncResult included, are not read.
        syncOfflineDataWithServer();
        saveDataForOfflineUsage();
    }

    private void syncOfflineDataWithServer() {
        // While a run from an earlier sync is still in flight, it is left alone and no second
        // subscriber is attached.
        if (!syncOfflineDataUseCase.isExecuting()) {
            syncOfflineDataUseCase.execute(new DefaultSubscriber() {
                @Override
                public void onStart() {
                    logger.debug("Starting sync");
                }

                @Override
                public void onCompleted() {
                    logger.debug("Sync completed");
                }

                @Override
                public void onError(Throwable e) {
                    logger.error(e, "Sync error occurred");
                }
            });
        }
    }

    private void saveDataForOfflineUsage() {
        saveVendorsForOfflineUsage();
        saveDriversForOfflineUsage();
    }

    private void saveVendorsForOfflineUsage() {
        if (!getVendorsUseCase.isExecuting()) {
            // Only the count of the emitted list is logged here; this subscriber does not store
            // the vendors itself.
            getVendorsUseCase.execute(new DefaultSubscriber<List<Vendor>>() {
                @Override
                public void onError(Throwable e) {
                    logger.error(e, "Error loading vendors for offline usage");
                }

                @Override
                public void onNext(List<Vendor> vendors) {
                    Logger.i("Saved " + vendors.size() + " vendors for offline usage");
                }
            });
        }
    }

    private void saveDriversForOfflineUsage() {
        if (!getDriversUseCase.isExecuting()) {
            // Same guard and logging as the vendor flow; the two loads are started independently,
            // so a vendor error does not stop the driver load.
            getDriversUseCase.execute(new DefaultSubscriber<List<Driver>>() {
                @Override
                public void onError(Throwable e) {
                    logger.error(e, "Error loading drivers for offline usage");
                }

                @Override
                public void onNext(List<Driver> drivers) {
                    Logger.i("Saved " + drivers.size() + " drivers for offline usage");
                }
            });
        }
    }
}
