/*
 * Single-method contract for anything that can supply a DeviceSnapshot on request.
 */
package com.alvotia.core;

public interface SnapshotProvider {
    DeviceSnapshot getSnapshot();
}
