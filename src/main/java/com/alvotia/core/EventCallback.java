package com.alvotia.core;

public interface EventCallback {

    void onStarted(Event2 snapshot);

    void onUpdated(Event2 snapshot, int t, int length);

    void onRemoved(Event2 snapshot, int t, int length);
}
