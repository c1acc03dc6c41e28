/*
 * Contract for runtime permission requests, each answered through an observable that carries no
 * value.
 */
package com.lannoren.wms.domain;

import rx.Observable;

public interface IPermissionsService {
    Observable<Void> requestCameraPermission();
    Observable<Void> requestCallPhonePermission();
    Observable<Void> requestLocationPermission();
}
