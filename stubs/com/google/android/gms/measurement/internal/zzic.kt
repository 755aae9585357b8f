// Stand-in for a play-services-measurement internal by its R8 name `zzic`
// (com.google.android.gms:play-services-measurement, which no registry serves): the measurement
// service, whose zzaV() is its log; zzb() and zze() are that log's error and warning levels.
package com.google.android.gms.measurement.internal

import android.util.Log

class zzic {

    private val log = MeasurementLog()

    fun zzaV(): MeasurementLog = log

    class MeasurementLog {
        private val error = Level(Log.ERROR)
        private val warning = Level(Log.WARN)

        fun zzb(): Level = error

        fun zze(): Level = warning
    }

    class Level(private val priority: Int) {
        /** Writes the message to the device log at this level. */
        fun zza(message: String) {
            Log.println(priority, "FA", message)
        }
    }
}
