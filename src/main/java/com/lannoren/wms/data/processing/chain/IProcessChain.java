/*
 * Contract for a chain that feeds data through its steps and exposes the final result.
 */
package com.lannoren.wms.data.processing.chain;

import com.lannoren.wms.data.processing.step.IProcessStep;

public interface IProcessChain<DataType> {
    void process(DataType data);

    DataType getData();

    void notifyNext(IProcessStep<DataType> step, DataType data);
}
