/*
 * Contract for one chain step: it receives data, exposes its result and hands data on through the
 * chain it was given.
 */
package com.lannoren.wms.data.processing.step;

import com.lannoren.wms.data.processing.chain.IProcessChain;

public interface IProcessStep<DataType> {
    void setProcessChain(IProcessChain<DataType> processChain);
    void process(DataType data);
    void notifyNext(DataType data);
    DataType getData();
}
