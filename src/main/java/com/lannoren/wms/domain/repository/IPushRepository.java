/*
 * Declares push registration as Observables, with separate getters for the current and the saved
 * registration token.
 */
package com.lannoren.wms.domain.repository;

import rx.Observable;

public interface IPushRepository {
    // Returns current registration token
    Observable<String> getToken();

    Observable<String> getSavedToken();

    Observable<Void> registerPushNotification();

    Observable<Void> unregisterPushNotification();
}
