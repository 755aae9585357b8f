package com.alvotia.core;

/**
 * Receives open, event, message, finish and close calls and supplies an EventState.
 */
public interface CollectorCallback {
    void onClose();

    void onOpen();

    void onEvent(UserAddress event);

    void onMessage(String msg);

    void onFinish();

    EventState getResult();
}
