package com.amplitude

import java.util.concurrent.atomic.AtomicInteger

internal object RetryCounterFactory : () -> AtomicInteger {
    /**
     * Each call returns a new counter starting at 10, never a shared one.
     */
    override fun invoke(): AtomicInteger {
        return AtomicInteger(10)
    }
}
