/*
 * Supplies an Rx Scheduler; each use case constructor here receives it along with IThreadExecutor.
 */
package com.lannoren.wms.domain.executor;

import rx.Scheduler;

public interface IPostExecutionThread {
    Scheduler getScheduler();
}
