/*
 * Callback interface told when a SqlDatabase snapshot starts, and when a range given by t and
 * length is updated or removed.
 */
package com.alvotia.core;

public interface EventCallback {

    void onStarted(SqlDatabase snapshot);

    void onUpdated(SqlDatabase snapshot, int t, int length);

    void onRemoved(SqlDatabase snapshot, int t, int length);
}
