/*
 * Asks Android to run the app's sync adapter for a fixed account and authority, after checking
 * that the user is authorized and registering the sync account. A request is dropped silently
 * while an earlier registration is still executing, and dropped with a warning when not
 * authorized. The sync itself is requested only from onCompleted of the registration, so a failed
 * registration never triggers it.
 */
package com.lannoren.wms.data.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

import com.google.inject.Inject;
import com.lannoren.wms.data.repository.AuthRepository;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.RegisterSyncAccountUseCase;
import com.lannoren.wms.utils.Logger;

public class SyncFacade {

    public interface OnSyncRequestedListener {
        void onSyncRequested();
    }

    // The authority for the sync adapter's content provider
    private static final String AUTHORITY = "com.lannoren.wms.sync.provider";
    // An account type, in the form of a domain name
    private static final String ACCOUNT_TYPE = "com.lannoren.wms";
    // The account name
    private static final String ACCOUNT = "wms";

    /**
     * The same Account instance goes to the registration use case and to
     * ContentResolver.requestSync, so the sync targets exactly the account that was registered.
     */
    private final Account account = new Account(ACCOUNT, ACCOUNT_TYPE);
    private final RegisterSyncAccountUseCase registerSyncAccountUseCase;
    private final AuthRepository authRepository;
    private final Logger logger;

    @Inject
    public SyncFacade(RegisterSyncAccountUseCase registerSyncAccountUseCase,
                      AuthRepository authRepository,
                      Logger logger) {
        this.registerSyncAccountUseCase = registerSyncAccountUseCase;
        this.authRepository = authRepository;
        this.logger = logger;
    }

    public void requestSync() {
        requestSync(true);
    }

    private void requestSync(final boolean force) {
        if (!registerSyncAccountUseCase.isExecuting()) {
            if (authRepository.isAuthorized()) {
                registerSyncAccountUseCase.execute(new DefaultSubscriber() {
                    @Override
                    public void onCompleted() {
                        Bundle settingsBundle = new Bundle();
                        if (force) {
                            // MANUAL makes the framework ignore sync settings and backoff, and
                            // EXPEDITED puts the request ahead of queued syncs; without force an
                            // empty bundle would ask for an ordinary sync.
                            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
                            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
                        }
                        ContentResolver.requestSync(account, AUTHORITY, settingsBundle);
                    }
                }, account);
            } else {
                logger.warn("Can't start sync. Not authorized");
            }
        }
    }
}
