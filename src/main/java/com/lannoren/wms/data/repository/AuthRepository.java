/*
 * Keeps the signed-in session in preference storage and forwards account calls to a newly created
 * web data source. authorize, updateAvailability and logout write or clear the "user" and
 * "authentication" entries, and getUser, getToken and isAuthorized read those entries back.
 * serverLogout depends on that stored state and only reaches the server while a token is saved.
 */
package com.lannoren.wms.data.repository;

import com.google.inject.Inject;
import com.lannoren.wms.data.models.AvailabilityUpdate;
import com.lannoren.wms.data.models.Login;
import com.lannoren.wms.data.models.Token;
import com.lannoren.wms.data.models.User;
import com.lannoren.wms.data.repository.datasource.auth.AuthDataStoreFactory;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.domain.repository.IPushRepository;

import rx.Observable;
import rx.Subscriber;

public class AuthRepository implements IAuthRepository {
    private static final String LOGOUT_ACTION = "logout";

    private final AuthDataStoreFactory authDataStoreFactory;
    private final IPreferenceService preferenceStorage;
    final ILoggerService logger;
    final IPushRepository pushRepository;

    @Inject
    public AuthRepository(final AuthDataStoreFactory authDataStoreFactory,
                          final IPreferenceService preferenceStorage,
                          final ILoggerService logger, final IPushRepository pushRepository) {
        this.authDataStoreFactory = authDataStoreFactory;
        this.preferenceStorage = preferenceStorage;
        this.logger = logger;
        this.pushRepository = pushRepository;
    }

    @Override
    public Observable<Void> authorize(final Login login, final String device) {
        return authDataStoreFactory.createWebDataSource()
                .authorize(login.login(),
                        login.password(), device)
                .doOnNext(user -> {
                    // This runs for each emitted user before downstream subscribers are notified.
                    // The token goes under "authentication", the key that isAuthorized and
                    // getToken read. Afterwards the user is mapped to null, so callers only get a
                    // completion signal and must read the user back through getUser.
                    preferenceStorage.saveData("user", user);
                    preferenceStorage.saveData("authentication",
                            user.getToken());
                    preferenceStorage.saveBool("remember_me", login.isRememberMe());
                })
                .map(user -> null);
    }

    @Override
    public Observable<Void> logout() {
        // The work runs on each subscription, not when logout is called. It removes only the local
        // session entries and leaves remember_me in place; the server is contacted only by
        // serverLogout.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                preferenceStorage.remove("authentication");
                preferenceStorage.remove("user");
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public User getUser() {
        return preferenceStorage.getData("user", User.class);
    }

    @Override
    public Token getToken() {
        return preferenceStorage.getData("authentication", Token.class);
    }

    @Override
    public boolean isRememberMe() {
        // Falls back to false when authorize has never stored the flag.
        return preferenceStorage.getBoolean("remember_me", false);
    }

    @Override
    public boolean isAuthorized() {
        // Only the presence of a stored token is checked.
        return preferenceStorage.getData("authentication", Token.class) != null;
    }

    @Override
    public Observable<Void> registerPush(String pushToken) {
        return authDataStoreFactory.createWebDataSource().registerPush(pushToken);
    }

    @Override
    public Observable<Void> unregisterPush(String pushToken) {
        return authDataStoreFactory.createWebDataSource().unregisterPush(pushToken);
    }

    @Override
    public Observable<Void> serverLogout() {
        // The check happens when serverLogout is called, not at subscription, and without a token
        // the caller gets an error Observable. Otherwise the saved push token is sent with the
        // server logout request.
        if (isAuthorized()) {
            return pushRepository.getSavedToken()
                    .flatMap(pushToken -> authDataStoreFactory.createWebDataSource().serverLogout(pushToken));
        } else {
            return Observable.error(new Exception("User not authorized"));
        }
    }

    @Override
    public Observable<Void> updateAvailability(AvailabilityUpdate availabilityUpdate) {
        return authDataStoreFactory.createWebDataSource().updateAvailability(availabilityUpdate)
                .doOnNext(response -> {
                    // After the server accepts the change, the stored user is reloaded, given the
                    // new availability and saved again, so getUser reflects it.
                    User user = getUser();
                    user.setAvailable(availabilityUpdate.isAvailable());
                    preferenceStorage.saveData("user", user);
                });
    }

    @Override
    public String getLogoutAction() {
        return LOGOUT_ACTION;
    }
}
