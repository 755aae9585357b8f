package com.alvotia.core;

import java.util.concurrent.Executor;

/** An executor that runs its tasks on one looper, in the order they are posted. */
public interface DelayedExecutor extends Executor {
}
