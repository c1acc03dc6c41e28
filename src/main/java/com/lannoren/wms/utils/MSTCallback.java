/*
 * Single-method callback that receives one value of type T.
 */
package com.lannoren.wms.utils;

public interface MSTCallback<T> {
    void call(T arg);
}
