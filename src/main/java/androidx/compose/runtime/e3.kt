/*
 * Holds a Long value as snapshot state whose record chain starts at b_3. j reads the value through
 * m.t, and k writes it under the lock in m.c only when the value differs, then calls m.n. d
 * decides how concurrent records merge.
 */
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.m
import androidx.compose.runtime.snapshots.n
import androidx.compose.runtime.snapshots.w
import androidx.compose.runtime.snapshots.x

abstract class e3 : w(), h1, n {

    /**
     * This field is set through b and returned by c. Reading it before b has run throws, because
     * it is lateinit.
     */
    lateinit var b_3: d3

    override fun b(value: x) {
        b_3 = value as d3
    }

    override fun c(): x {
        return b_3
    }

    /**
     * The current record is kept when its value equals the applied one. When the values differ,
     * null is returned and no merged record is produced.
     */
    override fun d(previous: x, current: x, applied: x): x? {
        val currentRecord = current as d3
        val appliedRecord = applied as d3
        return if (currentRecord.c == appliedRecord.c) current else null
    }

    override fun e(): h3<Long> {
        b.B()
        @Suppress("UNCHECKED_CAST")
        return k1.e as h3<Long>
    }

    fun j(): Long {
        return (m.t(b_3, this) as d3).c
    }

    /**
     * An unchanged value skips the lock and the call to m.n entirely. For example, setting 5 on a
     * state that already holds 5 does nothing.
     */
    fun k(value: Long) {
        val record = m.i(b_3) as d3
        if (record.c != value) {
            val currentRecord = b_3
            // Write the new value into a writable record under the global snapshot lock
            val snapshot = synchronized(m.c) {
                val current = m.k()
                (m.o(currentRecord, this, current, record) as d3).c = value
                current
            }
            // The snapshot captured under the lock is passed on only after the lock has been
            // released.
            m.n(snapshot, this)
        }
    }

    override fun toString(): String {
        return ("MutableLongState(value="
                + (m.i(b_3) as d3).c
                + ")@"
                + hashCode())
    }
}
