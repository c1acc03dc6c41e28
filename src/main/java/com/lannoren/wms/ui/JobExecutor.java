package com.lannoren.wms.ui;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.lannoren.wms.domain.executor.IThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use case work on a pool of background threads that grows on demand and drops idle ones.
 * The binding is unscoped, so every instance shares one pool.
 */
public class JobExecutor implements IThreadExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "job_executor");
        thread.setDaemon(true);
        return thread;
    });

    @Inject
    public JobExecutor() {
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }
}
