/*
 * Runs a list of steps in order, passing data from each step to the one after it. The constructor
 * gives itself to every step, and a step moves data on by calling notifyNext with itself, so the
 * chain never advances on its own. process starts at the first step, and getData reads the last
 * step's result, or null when there are no steps.
 */
package com.lannoren.wms.data.processing.chain;

import com.lannoren.wms.data.processing.step.IProcessStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

public class ProcessChain<T> implements IProcessChain<T> {
    private final List<IProcessStep<T>> steps;

    @SafeVarargs
    public static <T> ProcessChain<T> withSteps(IProcessStep<T>... steps) {
        return new ProcessChain<>(new ArrayList<>(Arrays.asList(steps)));
    }

    public ProcessChain(List<IProcessStep<T>> steps) {
        this.steps = steps;

        for (IProcessStep<T> step : steps) {
            step.setProcessChain(this);
        }
    }

    @Override
    public void notifyNext(IProcessStep<T> step, T data) {
        ListIterator<IProcessStep<T>> iterator;
        if (step != null) {
            // indexOf gives -1 for a step that is not in the list, so the iterator then starts
            // again at index 0.
            iterator = steps.listIterator(steps.indexOf(step) + 1);
        } else {
            iterator = steps.listIterator();
        }

        if (iterator.hasNext()) {
            IProcessStep<T> next = iterator.next();
            next.process(data);
        }
    }

    @Override
    public void process(T data) {
        notifyNext(null, data);
    }

    @Override
    public T getData() {
        return getLastStep() != null ? getLastStep().getData() : null;
    }

    private IProcessStep<T> getLastStep() {
        if (!steps.isEmpty()) {
            return steps.get(steps.size() - 1);
        }

        return null;
    }
}
