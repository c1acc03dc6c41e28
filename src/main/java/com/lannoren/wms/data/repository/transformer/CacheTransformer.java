/*
 * Wraps an RxJava 1 stream so each emitted item is written to a cache through a PutAction, and on
 * failure replaces the stream with items read back through a GetAction. A CacheUseStrategy decides
 * per error whether that fallback applies; the default refuses it for AuthorizationException and
 * passes that error on unchanged.
 */
package com.lannoren.wms.data.repository.transformer;

import com.lannoren.wms.data.exceptions.AuthorizationException;

import rx.Observable;

public class CacheTransformer<T> implements Observable.Transformer<T, T> {

    private final PutAction<T> putAction;
    private final GetAction<T> getAction;

    private final CacheUseStrategy cacheUseStrategy;

    public static <T> CacheTransformer<T> create(
            PutAction<T> putAction,
            GetAction<T> getAction,
            CacheUseStrategy cacheUseStrategy) {
        return new CacheTransformer<>(putAction, getAction, cacheUseStrategy);
    }

    public static <T> CacheTransformer<T> create(
            PutAction<T> putAction,
            GetAction<T> getAction) {
        return create(putAction, getAction, new DefaultCacheUseStrategy());
    }

    /*package*/
    CacheTransformer(final PutAction<T> putAction, final GetAction<T> getAction, final CacheUseStrategy cacheUseStrategy) {
        this.putAction = putAction;
        this.getAction = getAction;
        this.cacheUseStrategy = cacheUseStrategy;
    }

    @Override
    public Observable<T> call(final Observable<T> tObservable) {
        // doOnNext sits before onErrorResumeNext, so items replayed from the cache are not written
        // back, and an exception thrown by put becomes an error that also reaches onError. Items
        // emitted before a failure have already gone downstream, so subscribers may see them
        // followed by the cached items.
        return tObservable
                .doOnNext(putAction::put)
                .onErrorResumeNext(this::onError);
    }

    private Observable<T> onError(Throwable throwable) {
        return cacheUseStrategy.shouldUseCache(throwable)
                ? getAction.get()
                : Observable.error(throwable);
    }

    /**
     * Simple provider interface for caching operations.
     */
    public interface GetAction<T> {
        Observable<T> get();
    }

    /**
     * Simple consumer interface for caching operations.
     */
    public interface PutAction<T> {
        void put(T t);
    }

    public interface CacheUseStrategy {
        boolean shouldUseCache(Throwable throwable);
    }

    public static class DefaultCacheUseStrategy implements CacheUseStrategy {
        @Override
        public boolean shouldUseCache(final Throwable throwable) {
            return !(throwable instanceof AuthorizationException);
        }
    }
}
