package com.lannoren.wms.domain.interactor;

import com.google.inject.Inject;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;
import com.lannoren.wms.utils.StringUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Emits whether the device can resolve a public host name, and keeps checking for as long as it is
 * subscribed.
 */
public class GetInternetStatusUseCase extends UseCase<Void, Boolean> {

    private static final String address = "google.com";

    @Inject
    public GetInternetStatusUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Void aVoid) {
      // The delay starts only after each check completes, so checks are spaced by the lookup time
      // plus 5 seconds. The first result is always emitted.
      return getCheckInternetObservable()
              // Executed once per 5 seconds
              .repeatWhen(observable -> observable.delay( 5, TimeUnit.SECONDS))
              // Return only distinct results, so if new result is equals to previous result, it won't be sent to presenter
              .distinctUntilChanged();
    }

    private Observable<Boolean> getCheckInternetObservable() {
        return Observable.create(subscriber -> {
            try {
                // This DNS lookup blocks, so it must not run on the main thread.
                // A setting (internet.check.host) names another host, for machines without public DNS.
                final InetAddress ipAddress = InetAddress.getByName(System.getProperty("internet.check.host", address));
                String hostName = ipAddress.getHostName();
                subscriber.onNext(!StringUtils.isEmptyOrNull(hostName));
            } catch (UnknownHostException e) {
                e.printStackTrace();
                // An unresolved host counts as offline instead of ending the stream. Completing
                // rather than erroring is what lets repeatWhen schedule the next check.
                subscriber.onNext(false);
            }
            subscriber.onCompleted();
        });
    }
}
