/*
 * Step base for list data: source and processed each stay the same list object for the step's
 * whole life. New data is copied in by clearing and refilling, so a list obtained earlier from
 * getData shows later updates.
 */
package com.lannoren.wms.data.processing.step;

import java.util.ArrayList;
import java.util.List;

public abstract class ListProcessStep<R> extends ProcessStep<List<R>> {

    @Override
    protected List<R> getEmptyData() {
        return new ArrayList<>();
    }

    @Override
    protected void setSourceData(List<R> data) {
        getSourceData().clear();
        getSourceData().addAll(data);
    }

    @Override
    protected void restoreProcessedData() {
        setProcessedData(getSourceData());
    }

    @Override
    protected void setProcessedData(List<R> data) {
        getProcessedData().clear();
        getProcessedData().addAll(data);
    }
}
