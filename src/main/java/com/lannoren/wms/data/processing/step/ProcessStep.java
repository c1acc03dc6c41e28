/*
 * Base step that holds two values: the source it was given and the processed result that getData
 * returns. process stores the incoming data as the source and then resets the processed value from
 * it, and subclasses decide how through the abstract setters. Passing data on is left to
 * subclasses, which call notifyNext once they have a result.
 */
package com.lannoren.wms.data.processing.step;

import com.lannoren.wms.data.processing.chain.IProcessChain;

public abstract class ProcessStep<T> implements IProcessStep<T> {
    /**
     * These initializers call getEmptyData while the superclass is being constructed, before
     * subclass fields are set, so an override must not depend on those fields.
     */
    private T source = getEmptyData();
    private T processed = getEmptyData();
    private IProcessChain<T> processChain;

    protected abstract T getEmptyData();
    protected abstract void setProcessedData(T data);
    protected abstract void setSourceData(T data);
    protected abstract void restoreProcessedData();

    @Override
    public void setProcessChain(IProcessChain<T> processChain) {
        this.processChain = processChain;
    }

    @Override
    public void notifyNext(T data) {
        processChain.notifyNext(this, data);
    }

    @Override
    public void process(T data) {
        setSourceData(data);
        restoreProcessedData();
    }

    @Override
    public T getData() {
        return processed;
    }

    protected T getSourceData() {
        return source;
    }

    protected T getProcessedData() {
        return processed;
    }
}
