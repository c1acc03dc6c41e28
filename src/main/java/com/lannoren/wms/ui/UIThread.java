/*
 * Lets the domain layer run work on the Android main thread, both as an Rx scheduler for
 * delivering results and as an executor that queues runnables.
 */
package com.lannoren.wms.ui;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.lannoren.wms.domain.executor.IPostExecutionThread;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class UIThread implements IPostExecutionThread, IThreadExecutor {

    private final Handler mainHandler;

    @Inject
    public UIThread(Context context) {
        // Tying the handler to the main looper makes posted runnables run on the main thread,
        // whichever thread calls execute.
        mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        mainHandler.post(runnable);
    }
}
