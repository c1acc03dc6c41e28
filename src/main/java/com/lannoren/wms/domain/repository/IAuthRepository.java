/*
 * Declares authentication, logout, availability and push registration calls as Observables that
 * emit no value, alongside synchronous getters for session state such as token, user and the
 * remember-me flag.
 */
package com.lannoren.wms.domain.repository;

import com.lannoren.wms.data.models.AvailabilityUpdate;
import com.lannoren.wms.data.models.Login;
import com.lannoren.wms.data.models.Token;
import com.lannoren.wms.data.models.User;

import rx.Observable;

/**
 * Repository for authentication, authorization and logout
 */
public interface IAuthRepository {
    /**
     * Takes the push registration token together with the login credentials.
     */
    Observable<Void> authorize(Login login, String registrationToken);

    Observable<Void> logout();

    Observable<Void> serverLogout();

    Observable<Void> updateAvailability(AvailabilityUpdate availabilityUpdate);

    Observable<Void> registerPush(String registrationToken);

    Observable<Void> unregisterPush(String registrationToken);

    boolean isAuthorized();

    String getLogoutAction();

    boolean isRememberMe();

    Token getToken();

    User getUser();
}
