/*
 * Adds an Android account to the system AccountManager, then emits a single null value to mark
 * that the work is done.
 */
package com.lannoren.wms.domain.interactor;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import rx.Observable;

public class RegisterSyncAccountUseCase extends UseCase<Account, Void> {
    private final Context context;

    @Inject
    protected RegisterSyncAccountUseCase(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, Context context) {
        super(threadExecutor, postExecutionThread);
        this.context = context;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Account account) {
        // The account is added while the observable is being built, not when it is subscribed, so
        // building it twice makes the call twice; password and user data are null and the boolean
        // result is ignored.
        AccountManager accountManager = (AccountManager)context.getSystemService(Context.ACCOUNT_SERVICE);
        accountManager.addAccountExplicitly(account, null, null);
        return Observable.just(null);
    }
}
