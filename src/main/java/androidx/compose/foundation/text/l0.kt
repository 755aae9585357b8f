/*
 * Combines seven one-argument behaviours and an OkHttp callback in one class, with b and c_2
 * holding case-specific values. The function cases handle the back key during selection, D-pad
 * focus moves, removal of a waiting continuation under a lock, snapshot creation with a fresh id,
 * cancellation cleanup, call cancellation, and a chain of touch interceptors. The callback methods
 * resume the continuation in c_2.
 */
package androidx.compose.foundation.text

import android.os.CancellationSignal
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.platform.u2
import com.amplitude.t3
import java.io.IOException
import kotlin.jvm.functions.Function1
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/* Several callbacks share this class; [a] selects the one that runs. */
class l0(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c_2: Any?,
) : (Any?) -> Any?, Callback {
    /**
     * Fixes the case to 1 and swaps the argument order, putting state in b and the focus manager
     * in c_2.
     */
    constructor(focusManager: androidx.compose.ui.focus.i, state: b1) : this(1, state, focusManager)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (a) {
            0 -> {
                val nativeKeyEvent: KeyEvent = (o as androidx.compose.ui.input.key.b).a
                var handled: Boolean
                // An event is handled only for key code 4, Android's back key, while the state
                // reports Selection and the event's key state equals 1; every other combination
                // returns false.
                if ((b as b1).a() == o0.Selection && nativeKeyEvent.keyCode == 4) {
                    val keyState = androidx.compose.ui.input.key.c.c(nativeKeyEvent)
                    handled = true
                    if (keyState == 1) {
                        (c_2 as androidx.compose.foundation.text.selection.v0).i(null)
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            1 -> {
                val keyEvent: KeyEvent = (o as androidx.compose.ui.input.key.b).a
                val focusManager = c_2 as androidx.compose.ui.focus.i
                val device: InputDevice? = keyEvent.device
                var handled = false
                // Acts only on events from a non-virtual device that supports the D-pad source
                // (513), whose key state equals 2 and whose source is not plain keyboard (257).
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    androidx.compose.ui.input.key.c.c(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    // Key codes 19 to 22 are D-pad up, down, left and right, and each returns the
                    // focus manager's answer to its own argument. Code 23, D-pad center, calls the
                    // keyboard in state's c when it is present and always counts as handled.
                    if (w0.l(19, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.m).i(5)
                    } else if (w0.l(20, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.m).i(6)
                    } else if (w0.l(21, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.m).i(3)
                    } else if (w0.l(22, keyEvent)) {
                        handled = (focusManager as androidx.compose.ui.focus.m).i(4)
                    } else if (w0.l(23, keyEvent)) {
                        val keyboard: u2? = (b as b1).c
                        if (keyboard != null) {
                            (keyboard as androidx.compose.ui.platform.u1).b()
                        }
                        handled = true
                    }
                }
                return handled
            }
            2 -> {
                val scope = b as androidx.compose.foundation.lazy.layout.k1
                val lock = scope.b_3
                val continuation = c_2 as kotlinx.coroutines.k<*>
                // The removal holds the lock from b_3, so it cannot interleave with other code
                // that locks the same object around that list.
                synchronized(lock) { (scope.c_2 as java.util.ArrayList<Any?>).remove(continuation) }
                return Unit
            }
            3 -> {
                val observerHandle = o as androidx.compose.runtime.snapshots.k
                val snapshotId: Long
                // The counter is read and advanced under a global lock, so each snapshot gets a
                // distinct id: with the counter at 7, this snapshot gets 7 and the next one gets
                // 8.
                synchronized(androidx.compose.runtime.snapshots.m.c) {
                    snapshotId = androidx.compose.runtime.snapshots.m.e
                    androidx.compose.runtime.snapshots.m.e = 1 + snapshotId
                }
                return androidx.compose.runtime.snapshots.b(snapshotId, observerHandle, b as Function1<*, *>, c_2 as Function1<*, *>)
            }
            4 -> {
                // A null signal skips only the cancel; the call on c_2 runs either way.
                val cancelHook = b as CancellationSignal?
                cancelHook?.cancel()
                (c_2 as kotlinx.coroutines.b2).a(null)
                return Unit
            }
            5 -> {
                // Any throwable from cancel is swallowed.
                try {
                    (b as Call).cancel()
                } catch (_: Throwable) {
                }
                return Unit
            }
            else -> {
                val interceptedEvent = o as MotionEvent
                val remaining = c_2 as Iterator<*>
                // Each interceptor receives the event and this same object, and the shared
                // iterator advances with every step. Once the iterator is exhausted, b's c_2
                // dispatches the event and the boolean outcome picks one of two results.
                return if (remaining.hasNext()) {
                    (remaining.next() as t3).a(interceptedEvent, this)
                } else {
                    if ((b as curtains.internal.e).c_2.dispatchTouchEvent(interceptedEvent)) {
                        curtains.c.b
                    } else {
                        curtains.e.a
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, ioe: IOException) {
        // A cancelled call never resumes the continuation from here, so a failure after
        // cancellation is dropped.
        if (!call.isCanceled()) {
            (c_2 as kotlinx.coroutines.k<Any?>).resumeWith(Result.failure(ioe))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        (c_2 as kotlinx.coroutines.k<Any?>).resumeWith(Result.success(response))
    }
}
