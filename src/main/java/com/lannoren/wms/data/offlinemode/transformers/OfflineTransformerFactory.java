/*
 * Provides the base offline fallback. Applied to a Void stream, the transformer replaces an
 * IOException with a put of its input entity into the offline repository and re-emits every other
 * error. The three delivery-order factories extend it and override processOfflineEntity to chain
 * their own repository call after the put.
 */
package com.lannoren.wms.data.offlinemode.transformers;

import com.google.inject.Inject;
import com.lannoren.wms.data.offlinemode.OfflineEntity;
import com.lannoren.wms.domain.repository.IOfflineRepository;

import java.io.IOException;

import rx.Observable;

public class OfflineTransformerFactory {

    protected final IOfflineRepository offlineRepository;

    @Inject
    public OfflineTransformerFactory(IOfflineRepository offlineRepository) {
        this.offlineRepository = offlineRepository;
    }

    public <T extends OfflineEntity> Observable.Transformer<Void, Void> create(T input) {
        return new OfflineTransformer<>(input, offlineRepository);
    }

    static class OfflineTransformer<Input extends OfflineEntity> implements Observable.Transformer<Void, Void> {

        /**
         * Protected so subclasses can pass the same entity to their own repository calls after the
         * offline put.
         */
        protected final Input input;
        private final IOfflineRepository offlineRepository;

        OfflineTransformer(Input input, IOfflineRepository offlineRepository) {
            this.input = input;
            this.offlineRepository = offlineRepository;
        }

        // I/O failures are handled by storing the entity offline instead of propagating the error
        @Override
        public Observable<Void> call(Observable<Void> voidObservable) {
            // Only errors are intercepted; items and completion pass through untouched. Example: a
            // SocketTimeoutException is an IOException and leads to processOfflineEntity, while an
            // IllegalStateException is re-emitted as it came.
            return voidObservable.onErrorResumeNext(t -> shouldProcessException(t) ? processOfflineEntity() : Observable.error(t));
        }

        private boolean shouldProcessException(Throwable throwable) {
            return throwable instanceof IOException;
        }

        /**
         * Subclasses call this first, so the entity is stored before any further step runs.
         */
        protected Observable<Void> processOfflineEntity() {
            return offlineRepository.put(input);
        }
    }
}
