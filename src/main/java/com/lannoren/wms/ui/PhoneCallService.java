/*
 * Places a phone call to a given number. It first checks that the number is non-empty and that the
 * device has telephony, then runs the permission use case to get the call permission. Every
 * outcome is reported through the handler: false for an empty number, missing telephony or a
 * permission error, and true just before the call screen is started.
 */
package com.lannoren.wms.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.lannoren.wms.domain.IPhoneCallService;
import com.lannoren.wms.domain.interactor.DefaultSubscriber;
import com.lannoren.wms.domain.interactor.RequestCallPhonePermissionUseCase;
import com.lannoren.wms.utils.Logger;
import com.lannoren.wms.utils.StringUtils;

import javax.inject.Inject;

public class PhoneCallService implements IPhoneCallService {
	@Inject
	RequestCallPhonePermissionUseCase requestCallPhonePermissionUseCase;
	@Inject
	Logger logger;

	private Activity activity;

	@Inject
	public PhoneCallService(@NonNull Activity activity) {
		this.activity = activity;
	}

	@Override
	public void call(@NonNull final String phone, @NonNull final PhoneCallHandler handler) {
		// Both checks run up front, but the empty-number case is tested first, so a device without
		// telephony given "" logs only the empty-number warning.
		boolean isPhoneNotNullOrEmpty = !StringUtils.isEmptyOrNull(phone);
		boolean isTelephonySupported = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

		if (!isPhoneNotNullOrEmpty) {
			logger.warn("Phone number is null or empty");
			handler.onPhoneHandle(false);
		} else if (!isTelephonySupported){
			logger.warn("Device does not support telephony");
			handler.onPhoneHandle(false);
		} else {
			requestCallPhonePermissionUseCase.execute(new DefaultSubscriber() {
				@Override
				public void onError(Throwable throwable) {
					super.onError(throwable);
					logger.error("Error getting phone call permission", throwable);
					handler.onPhoneHandle(false);
				}

				@Override
				public void onCompleted() {
					super.onCompleted();
					// The handler is told true before startActivity runs, so it has already
					// reported success when the call screen is launched.
					handler.onPhoneHandle(true);
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					// For phone "12345" the data URI is "tel:12345"; the number is passed exactly
					// as given, with no reformatting.
					callIntent.setData(Uri.parse("tel:" + phone));
					activity.startActivity(callIntent);
				}
			});
		}

	}
}
