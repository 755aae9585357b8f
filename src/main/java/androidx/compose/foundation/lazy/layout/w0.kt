/*
 * Runs once per animation frame, passes the growth of the animated value to a.a, and decides
 * whether to stop. The Ref arguments are shared with the code that starts the animation: d carries
 * the total applied so far between frames, e is set false when a run ends early or meets y0.b's
 * condition, h is only read, and k supplies part of what is thrown when y0.c holds.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

class w0(
    val a: androidx.compose.foundation.lazy.z,
    val b: Int,
    val c: Float,
    val d: Ref.FloatRef,
    val e: Ref.BooleanRef,
    val f: Boolean,
    val g: Float,
    val h: Ref.IntRef,
    val i: Int,
    val j: Int,
    val k: Ref.ObjectRef<*>,
) : Function1<androidx.compose.animation.core.n, Unit> {
    override fun invoke(scope: androidx.compose.animation.core.n) {
        val velocityState = scope.e as State<Float>
        if (!y0.c(this.a, this.b)) {
            // Clamps toward c's sign: with c = 500 and a value of 620 the frame uses 500, and with
            // c = -500 and a value of -620 it uses -500.
            val clamped = if (this.c > 0.0f) {
                velocityState.value.coerceAtMost(this.c)
            } else {
                velocityState.value.coerceAtLeast(this.c)
            }
            // Only the growth since the last frame is applied: with 500 after clamping and d at
            // 300, delta is 200.
            val delta = clamped - this.d.element
            val consumed = this.a.a(delta)
            if (!y0.c(this.a, this.b) && !y0.b(this.f, this.a, this.b, this.j)) {
                // A partial consume stops the animation and returns at once, which skips the final
                // y0.b check.
                if (delta != consumed) {
                    scope.a()
                    this.e.element = false
                    return
                }
                // d grows only when a.a took the whole delta.
                this.d.element += delta
                if (this.f) {
                    if (velocityState.value > this.g) {
                        scope.a()
                    }
                } else {
                    if (velocityState.value < -this.g) {
                        scope.a()
                    }
                }
                if (this.f) {
                    // Once h reaches 2, a gap larger than i triggers a.f: with f set, b = 50, i =
                    // 10 and a.e() = 30, the gap of 20 is larger than 10, so a.f(40, 0) is called.
                    if (this.h.element >= 2 && this.b - this.a.e() > this.i) {
                        this.a.f(this.b - this.i, 0)
                    }
                } else if (this.h.element >= 2 && this.a.c() - this.b > this.i) {
                    this.a.f(this.i + this.b, 0)
                }
            }
        }

        // Checked again after this frame's moves, since they may have met the condition.
        if (y0.b(this.f, this.a, this.b, this.j)) {
            this.a.f(this.b, this.j)
            this.e.element = false
            scope.a()
        } else {
            // If y0.c holds instead, the frame ends by throwing, carrying a.b(b) and k's element
            // out of the animation.
            if (y0.c(this.a, this.b)) {
                val targetIndex = this.a.b(this.b)
                throw androidx.compose.foundation.lazy.layout.i(
                    targetIndex,
                    this.k.element as androidx.compose.animation.core.p,
                )
            }
        }
    }
}
