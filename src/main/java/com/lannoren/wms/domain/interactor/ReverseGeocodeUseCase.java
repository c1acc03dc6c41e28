/*
 * Turns a Location into a multi-line address string using the platform Geocoder and the device's
 * default locale. Only the first match is used, and a match without a postal code is reported as
 * NotGeocodedException rather than as a result.
 */
package com.lannoren.wms.domain.interactor;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class ReverseGeocodeUseCase extends UseCase<Location, String> {
    private final Geocoder geocoder;

    @Inject
    protected ReverseGeocodeUseCase(Context context, IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        geocoder = new Geocoder(context, Locale.getDefault());
    }

    @Override
    protected Observable<String> buildUseCaseObservable(Location location) {
        // The lookup runs once per subscription and is skipped entirely if that subscriber has
        // already unsubscribed.
        return Observable.create(subscriber -> {
            try {
                if (!subscriber.isUnsubscribed()) {
                    // Asks for at most one result; an empty list makes get(0) throw, and the catch
                    // below passes that to onError, as it does any IOException from the geocoder.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    Address address = addresses.get(0);
                    // A missing or empty postal code counts as not geocoded, even when the address
                    // has lines.
                    if (StringUtils.isEmptyOrNull(address.getPostalCode())) {
                        subscriber.onError(new NotGeocodedException());
                    } else {
                        subscriber.onNext(addressToString(address));
                        subscriber.onCompleted();
                    }
                }
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    private String addressToString(Address address) {
        List<String> addressList = new ArrayList<>();
        // getMaxAddressLineIndex() is the last used index, so it is inclusive
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            addressList.add(address.getAddressLine(i));
        }

        // Lines are joined with the system line separator: the two lines "A" and "B" become "A\nB"
        // on Android.
        return TextUtils.join(System.getProperty("line.separator"), addressList);
    }

    /**
     * Sent through onError so that callers can tell a match without a postal code apart from a
     * failed lookup.
     */
    public static class NotGeocodedException extends Exception {
    }
}
