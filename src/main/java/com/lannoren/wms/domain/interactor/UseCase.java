package com.lannoren.wms.domain.interactor;

import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Base for one operation that does its work on the thread executor and reports on the
 * post-execution scheduler. It holds at most one live subscription at a time.
 */
public abstract class UseCase<T, R> implements Subscription {

    private final IThreadExecutor threadExecutor;
    private final IPostExecutionThread postExecutionThread;

    private Subscription subscription = Subscriptions.empty();
    private boolean isExecuting;

    protected UseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.isExecuting = false;
    }

    /**
     * Builds an {@link rx.Observable} which will be used when executing the current {@link UseCase}.
     */
    protected abstract Observable<R> buildUseCaseObservable(T data);

    public boolean isExecuting() {
        return isExecuting;
    }

    /**
     * Builds an {@link rx.Observable} which will be used when executing the current {@link UseCase} with bound threads.
     */
    protected Observable<R> buildUseCaseObservableWithBoundThreads(T data) {
        // The work is subscribed on the thread executor, and results are delivered on the
        // post-execution scheduler.
        return this.buildUseCaseObservable(data)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
    }

    /**
     * Executes the current use case.
     *
     * @param UseCaseSubscriber {@link rx.Subscriber} which will be listening to the observable build by {@link #buildUseCaseObservable(Object)} method.
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber UseCaseSubscriber) {
        // Passes null as the input, so subclasses reached through this overload must accept null
        // data.
        execute(UseCaseSubscriber, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized void execute(Subscriber UseCaseSubscriber, T data) {

        isExecuting = true;

        final UseCase<T, R> uc = this;

        // The flag is cleared by whichever of error, completion or unsubscribe ends the stream
        // first.
        Observable<R> observable = this.buildUseCaseObservableWithBoundThreads(data)
                .doOnError(throwable -> uc.isExecuting = false)
                .doOnCompleted(() -> uc.isExecuting = false)
                .doOnUnsubscribe(() -> uc.isExecuting = false);

        // A new call replaces the previous subscription, so the earlier subscriber stops receiving
        // events.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        this.subscription = observable.subscribe(UseCaseSubscriber);
    }

    /**
     * Unsubscribes from current {@link rx.Subscription}.
     */
    @Override
    public synchronized void unsubscribe() {
        if (!isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        // Always leaves a non-null subscription behind, even when nothing was running.
        this.subscription = Subscriptions.empty();
    }

    @Override
    public synchronized boolean isUnsubscribed() {
        // A null subscription counts as unsubscribed.
        return this.subscription == null || subscription.isUnsubscribed();
    }
}
