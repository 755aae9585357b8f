package com.alvotia.core;

/**
 * A looper executor. "post" and "execute" name the same operation; each implementation writes one
 * pair and gets the other from here.
 */
public interface Executor2 extends DelayedExecutor {
    default void post(Runnable command) {
        execute(command, new PostOptions());
    }

    default void post(Runnable command, PostOptions options) {
        execute(command, options);
    }

    @Override
    default void execute(Runnable command) {
        post(command, new PostOptions());
    }

    default void execute(Runnable command, PostOptions options) {
        post(command, options);
    }
}
