/*
 * Lazily creates a new single-threaded scheduled executor each time it is invoked.
 */
package com.amplitude

import java.util.concurrent.Executors

internal val SchedulerFactory = {
    Executors.newSingleThreadScheduledExecutor()
}
