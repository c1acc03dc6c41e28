/*
 * Declares auth operations as RxJava Observables: authorize yields the User, while push
 * registration, server logout and availability updates are typed Void and carry no payload.
 */
package com.lannoren.wms.data.repository.datasource.auth;

import com.lannoren.wms.data.models.AvailabilityUpdate;
import com.lannoren.wms.data.models.User;

import rx.Observable;

public interface IAuthDataStore {

    Observable<User> authorize(String username, String password, String fcmToken);
    Observable<Void> registerPush(String token);
    Observable<Void> unregisterPush(String token);
    Observable<Void> serverLogout(String token);
    Observable<Void> updateAvailability(AvailabilityUpdate availabilityUpdate);
}
