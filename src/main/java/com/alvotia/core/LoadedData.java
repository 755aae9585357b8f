package com.alvotia.core;

/** One step of work: input in, result out. */
public interface LoadedData<I, O> {
    O apply(I input) throws Throwable;
}
