package com.alvotia.core;

/** Gets the result of one location request. */
public interface LocationCallback2 {
    void onLocation(ActivityRequest request);

    void onError();
}
