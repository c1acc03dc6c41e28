/*
 * Executor type injected, with IPostExecutionThread, into each use case constructor here.
 */
package com.lannoren.wms.domain.executor;

import java.util.concurrent.Executor;

public interface IThreadExecutor extends Executor {
}
