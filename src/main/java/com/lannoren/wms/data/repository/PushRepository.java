/*
 * Manages the Firebase push token: getToken reads it from FirebaseInstanceId, saves a non-empty
 * one in preferences under "gsm_token" and emits it. registerPushNotification chains getToken into
 * the auth repository's registerPush after checking authorization and the token, and
 * unregisterPushNotification sends the saved token to unregisterPush. All failures surface as
 * onError with a plain Exception message.
 */
package com.lannoren.wms.data.repository;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.inject.Inject;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.domain.IPreferenceService;
import com.lannoren.wms.domain.repository.IAuthRepository;
import com.lannoren.wms.domain.repository.IPushRepository;
import com.lannoren.wms.utils.StringUtils;

import rx.Observable;

public class PushRepository implements IPushRepository {

	private Context context;

	@Inject
	ILoggerService loggerService;
	final IPreferenceService preferenceService;
	final IAuthRepository authRepository;

	@Inject
	public PushRepository(Context context, ILoggerService loggerService, IPreferenceService preferenceService, IAuthRepository authRepository) {
		this.context = context;
		this.preferenceService = preferenceService;
		this.loggerService = loggerService;
		this.authRepository = authRepository;
	}

	/**
	 * Registers the current push token on the server.
	 */
	@Override
	public Observable<Void> registerPushNotification() {
		// The token is fetched and saved before the authorization check, so it is stored even when
		// registration then fails with "User not authorized".
		return getToken()
				.flatMap(token -> {
					if (!authRepository.isAuthorized()) {
						return Observable.error(new Exception("User not authorized"));
					}
					if (!isTokenValid(token)) {
						return Observable.error(new Exception("Invalid token"));
					}
					return authRepository.registerPush(token);
				});
	}

	@Override
	public Observable<Void> unregisterPushNotification() {
		// Authorization is checked when this method is called, not on subscription; when not
		// authorized an error Observable is returned at once.
		if (authRepository.isAuthorized()) {
			return getSavedToken().flatMap(authRepository::unregisterPush);
		}
		return Observable.error(new Exception("User not authorized"));
	}

	@Override
	public Observable<String> getToken() {
		// A null or empty token and any thrown exception all end in the same "Push token not
		// found" error, so the cause is not passed on.
		return Observable.create(subscriber -> {
			try {
				String token = FirebaseInstanceId.getInstance().getToken();
				loggerService.debug("token received: " + isTokenValid(token));

				if (isTokenValid(token)) {
					// Only a valid token is saved under "gsm_token", so a null or empty one keeps
					// the earlier saved one. getSavedToken reads the same key.
					preferenceService.saveString("gsm_token", token);
					subscriber.onNext(token);
					subscriber.onCompleted();
				} else {
					subscriber.onError(new Exception("Push token not found"));
				}
			} catch (Exception e) {
				subscriber.onError(new Exception("Push token not found"));
			}
		});
	}

	@Override
	public Observable<String> getSavedToken() {
		return Observable.create(subscriber -> {
			// Reads the key that getToken writes; a missing or empty value gives the "Push token
			// not found" error.
			String token = preferenceService.getString("gsm_token");

			if (isTokenValid(token)) {
				subscriber.onNext(token);
				subscriber.onCompleted();
			} else {
				subscriber.onError(new Exception("Push token not found"));
			}
		});
	}

	/**
	 * Only null and empty strings are rejected; the token's format is not checked.
	 */
	private boolean isTokenValid(String token) {
		return !StringUtils.isEmptyOrNull(token);
	}
}
