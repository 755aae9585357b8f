package com.alvotia;

/** The outcome of an SDK call: whether it succeeded and, if so, its value. */
public class Result<T> {
    private final boolean success;
    private final T value;

    public Result(boolean success, T value) {
        this.success = success;
        this.value = value;
    }

    public boolean isSuccessful() {
        return success;
    }

    public T getResult() {
        return value;
    }
}
