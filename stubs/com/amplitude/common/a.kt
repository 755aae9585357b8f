// Stand-in for the Amplitude SDK's log mode (com.amplitude:analytics-android, which no registry
// serves), by its R8 name `a`.
package com.amplitude.common

enum class a {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    OFF,
}
