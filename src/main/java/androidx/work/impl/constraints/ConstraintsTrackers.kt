package androidx.work.impl.constraints

import androidx.media3.extractor.metadata.scte35.f
import androidx.work.impl.model.p
import androidx.work.u
import kotlinx.coroutines.d0
import kotlinx.coroutines.g0
import kotlinx.coroutines.n1
import kotlinx.coroutines.x

object ConstraintsTrackers {
    val TAG: String = u.f("WorkConstraintsTracker")

    // Launches the tracking work on a new job combined with the dispatcher and returns that job.
    fun trackConstraints(
        tracker: f,
        spec: p,
        dispatcher: x,
        listener: ConstraintsListener,
    ): n1 {
        val master = g0.c()
        g0.q(d0.a(dispatcher.plus(master)), null, null, androidx.paging.i(tracker, spec, listener, null, 13), 3)
        // The caller holds this same job from the launch context, so cancelling it stops the
        // tracking.
        return master
    }
}
