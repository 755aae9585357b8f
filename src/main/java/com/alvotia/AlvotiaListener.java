package com.alvotia;

/** Receives the result of an asynchronous SDK call, on the main thread. */
public interface AlvotiaListener<T> {
    void onResult(Result<T> result);
}
