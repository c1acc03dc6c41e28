/*
 * A single-method test that decides whether an item passes a filter.
 */
package com.lannoren.wms.ui.adapters.deliveryorders.predicates;

public interface FilterPredicate<T> {
    boolean test(T item);
}
