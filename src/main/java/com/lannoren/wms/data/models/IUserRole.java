package com.lannoren.wms.data.models;

/**
 * Role flags that decide what a user may do.
 */
public interface IUserRole {
    boolean isDispatcher();

    boolean isSweepCoordinator();
}
