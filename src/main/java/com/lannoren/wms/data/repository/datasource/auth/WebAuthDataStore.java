/*
 * Implements the auth data store over the Retrofit IAuthApi: each method wraps its arguments in a
 * request model, calls the API and maps the Response wrapper down to the type the interface
 * declares.
 */
package com.lannoren.wms.data.repository.datasource.auth;

import com.lannoren.wms.data.models.AuthCredentials;
import com.lannoren.wms.data.models.AvailabilityUpdate;
import com.lannoren.wms.data.models.RegisterUnregisterPush;
import com.lannoren.wms.data.models.Response;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.data.network.IAuthApi;

import rx.Observable;

public class WebAuthDataStore implements IAuthDataStore {

    private final IAuthApi authApi;

    public WebAuthDataStore(IAuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    public Observable<User> authorize(String username, String password, String fcmToken) {
        // Packs the three strings into one AuthCredentials body and unwraps Response to its data,
        // so callers receive the User directly.
        return authApi.authorize(new AuthCredentials(username, password, fcmToken)).map(Response::getData);
    }

    @Override
    public Observable<Void> registerPush(String token) {
        // Maps each response to null to fit Observable<Void>, so subscribers learn success from
        // onCompleted and failure from onError.
        return authApi.registerPush(new RegisterUnregisterPush(token)).map(r -> null);
    }

    @Override
    public Observable<Void> unregisterPush(String token) {
        return authApi.unregisterPush(new RegisterUnregisterPush(token)).map(r -> null);
    }

    @Override
    public Observable<Void> serverLogout(String token) {
        // Logout reuses the push request model, sending the token in the same body shape as
        // register and unregister.
        return authApi.serverLogout(new RegisterUnregisterPush(token)).map(r -> null);
    }

    @Override
    public Observable<Void> updateAvailability(AvailabilityUpdate availabilityUpdate) {
        return authApi.updateAvailability(availabilityUpdate).map(r -> null);
    }
}
