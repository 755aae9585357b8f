// Stand-in for the Amplitude SDK's identify-intercept storage handler by its R8 name `c`
// (com.amplitude:analytics-android, which no registry serves): b = take the identify event that the
// intercepted identifies add up to, j = drop the intercepted identifies.
package com.amplitude.core.platform.intercept

interface c {
    suspend fun b(): Any?

    suspend fun j()
}
