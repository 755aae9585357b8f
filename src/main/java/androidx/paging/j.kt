/*
 * Runs one of four coroutine bodies picked by n, each a resumable state machine that keeps its
 * progress in the fields between suspensions. Branch 0 forwards an event to a presenter only if a
 * counter in k has not moved. Branch 1 drains a channel of messages, writes events to storage and
 * decides when to send an upload signal. Branch 2 fetches two counts in sequence and posts them
 * together. Branch 3 turns an activity result into a GooglePayLauncher.Result and emits it. create
 * copies the captures into a fresh instance and invoke starts that copy, so each run has its own
 * state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import android.content.Intent
import com.brarilia.brarilia.referral.model.ReferralStats
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda shared by several call sites; [n] selects the body that runs.
 */
class j : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * State label for branches 0 and 3; branches 1 and 2 use it instead to keep an Int across a
     * suspension (the flush flag or the first count) and use p as their label.
     */
    @JvmField
    var o: Int = 0

    /**
     * Chooses the branch in both create and invokeSuspend; any value other than 0, 1 or 2 runs the
     * Google Pay branch, and create then fixes it to 3.
     */
    @JvmField
    val n: Int

    /**
     * Object saved across suspensions: the k in branch 0, the channel iterator in branch 1, the
     * live data in branch 2 and the view model in branch 3.
     */
    @JvmField
    var q: Any?

    @JvmField
    var p: Int

    /**
     * Read-only capture: the event, the pipeline, the view model or the Intent, depending on n.
     */
    @JvmField
    val r: Any?

    constructor(q: Any?, p: Int, r: Any?, continuation: Continuation<Any?>?, n: Int) : super(2, continuation) {
        this.n = n
        this.q = q
        // p is the captured counter value in branch 0 and the request code in branch 3; branches 1
        // and 2 reuse it as their state label.
        this.p = p
        this.r = r
    }

    /**
     * Used by branches 1 and 2, which capture only r and so start with q null and label p at 0.
     */
    constructor(r: Any?, continuation: Continuation<Any?>?, n: Int) : super(2, continuation) {
        this.n = n
        this.q = null
        this.p = 0
        this.r = r
    }

    /**
     * Builds a fresh, unstarted copy with the same captures; value is not kept, and for branches 1
     * and 2 any progress held in q, o and p is left behind.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (n) {
            0 -> j(q as k, p, r as x1, continuation, 0)
            1 -> j(r as com.amplitude.core.platform.a, continuation, 1)
            2 -> j(r as RewardsViewModel, continuation, 2)
            else -> j(q as com.stripe.android.googlepaylauncher.c0, p, r as Intent, continuation, 3)
        } as Continuation<Unit>
    }

    /**
     * Starts a new run through create, so invoke never advances this instance's own fields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        // Result.success(Unit) is the first entry at label 0; on later resumes each label's
        // getOrThrow rethrows any failure that is passed in.
        return (create(scope, continuation) as j).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (n) {
            0 -> {
                val differ = q as k
                when (o) {
                    0 -> {
                        result.getOrThrow()
                        // Example: if p was captured as 3 and h now holds 4, the call is skipped
                        // and the branch returns Unit at once.
                        if (differ.h.get() == p) {
                            val presenter = differ.g
                            val event = r as x1
                            // The label is set before the call so that a suspended u resumes at
                            // label 1, which only checks the result.
                            o = 1
                            val outcome = presenter.g.u(
                                0,
                                androidx.compose.foundation.text.contextmenu.internal.h(presenter, event, null, 5),
                                this
                            )
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val pipeline = r as com.amplitude.core.platform.a
                val eventCount: AtomicInteger = pipeline.b
                val amplitude = pipeline.a_3
                var value: Any? = null
                var flushFlag = 0
                var iterator: kotlinx.coroutines.channels.c? = null
                var error: Exception? = null
                var nextIterator: kotlinx.coroutines.channels.c? = null
                var step: Int
                // p is the resume label here: 0 opens an iterator over pipeline.g, 1 receives the
                // answer of the iterator's c, and 2 receives the outcome of storage.f.
                when (p) {
                    0 -> {
                        result.getOrThrow()
                        val channel = pipeline.g
                        nextIterator = kotlinx.coroutines.channels.c(channel)
                        step = 2
                    }
                    1 -> {
                        nextIterator = q as kotlinx.coroutines.channels.c
                        value = result.getOrThrow()
                        step = 1
                    }
                    2 -> {
                        flushFlag = o
                        iterator = q as kotlinx.coroutines.channels.c
                        // A failure delivered from storage.f is sent to the logging step instead
                        // of ending the loop.
                        try {
                            result.getOrThrow()
                            step = 3
                        } catch (e: Exception) {
                            error = e
                            step = 0
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Steps: 0 logs a write failure, 1 handles the next message,
                // 2 waits for the next message, 3 decides whether to upload.
                while (true) {
                    when (step) {
                        0 -> {
                            org.chromium.support_lib_boundary.util.a.E(
                                error,
                                amplitude.k,
                                "Error when writing event to pipeline"
                            )
                            // After logging, control still reaches step 3, so a failed write
                            // counts toward the upload threshold just as a stored one does.
                            step = 3
                        }
                        1 -> {
                            iterator = nextIterator
                            // A false answer from the iterator's c ends the whole branch with
                            // Unit.
                            if (!(value as Boolean)) {
                                return Unit
                            }
                            val message = iterator!!.d() as com.amplitude.core.platform.h
                            // A FLUSH message writes nothing and goes straight to step 3 with the
                            // flag set, which forces the upload path there.
                            flushFlag = if (message.a == com.amplitude.core.platform.i.FLUSH) 1 else 0
                            step = 3
                            if (flushFlag == 0) {
                                val event = message.b
                                // A message with a null event skips storage but still reaches step
                                // 3 and is counted.
                                if (event != null) {
                                    try {
                                        val storage = pipeline.e
                                        // Iterator, flag and label 2 are saved before storage.f
                                        // because a suspension resumes through the p == 2 case
                                        // above.
                                        q = iterator
                                        o = flushFlag
                                        p = 2
                                        // If storage.f returns without suspending, step stays 3
                                        // and the loop carries on directly.
                                        if (storage.f(event, this) === COROUTINE_SUSPENDED) {
                                            return COROUTINE_SUSPENDED
                                        }
                                    } catch (e: Exception) {
                                        error = e
                                        step = 0
                                    }
                                }
                            }
                        }
                        2 -> {
                            // The iterator and label 1 are saved first; on resume the Boolean
                            // arrives as the result and step 1 runs.
                            q = nextIterator
                            p = 1
                            value = nextIterator!!.c(this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            step = 1
                        }
                        else -> {
                            // The counting below is skipped only when amplitude.a_3.s is true;
                            // null and false both count.
                            if (amplitude.a_3.s != true) {
                                val sinceUpload = eventCount.incrementAndGet()
                                val perUpload = amplitude.a_3.c / pipeline.k.get()
                                // A quotient of 0 means no threshold, and the elvis below then
                                // uses 1, so every message uploads. Example: c = 30 and k = 1 give
                                // 30, so messages 1 to 29 take the first path and message 30
                                // resets the count and sends "#!upload"; c = 5 and k = 10 give 0.
                                val threshold: Int? = if (perUpload == 0) null else perUpload
                                // A FLUSH message takes the else path whatever the count.
                                if (sinceUpload < (threshold ?: 1) && flushFlag == 0) {
                                    kotlinx.coroutines.g0.q(
                                        pipeline.f,
                                        amplitude.f,
                                        null,
                                        androidx.lifecycle.c(pipeline, null, 22),
                                        2
                                    )
                                } else {
                                    // The count is reset before the signal, so the next message
                                    // starts again from 1.
                                    eventCount.set(0)
                                    pipeline.h.d("#!upload")
                                }
                            }
                            // Returns to step 2 to wait for the next message on the same iterator.
                            nextIterator = iterator
                            step = 2
                        }
                    }
                }
            }
            2 -> {
                val viewModel = r as RewardsViewModel
                val liveData: androidx.lifecycle.q0
                val firstCount: Int
                var value: Any?
                when (p) {
                    // p is the label: 0 starts, 1 resumes after the first fetch and 2 after the
                    // second; labels 0 and 1 share the code that starts the second fetch.
                    0, 1 -> {
                        if (p == 0) {
                            result.getOrThrow()
                            liveData = viewModel.referralStats
                            q = liveData
                            p = 1
                            value = RewardsViewModel.fetchReferralCount(viewModel, this)
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            liveData = q as androidx.lifecycle.q0
                            value = result.getOrThrow()
                        }
                        firstCount = (value as Number).toInt()
                        // The first count is kept in o and the live data in q so the p == 2 resume
                        // can rebuild both.
                        q = liveData
                        o = firstCount
                        p = 2
                        // The second fetch starts only after the first has returned, so the two
                        // never overlap.
                        value = RewardsViewModel.fetchRewardCount(viewModel, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    2 -> {
                        firstCount = o
                        liveData = q as androidx.lifecycle.q0
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val secondCount = (value as Number).toInt()
                // Posts the fetchReferralCount value first and the fetchRewardCount value second;
                // a failure in either fetch is rethrown by getOrThrow and nothing is posted.
                liveData.postValue(ReferralStats(firstCount, secondCount))
                return Unit
            }
            else -> {
                val viewModel = q as com.stripe.android.googlepaylauncher.c0
                var value: Any?
                when (o) {
                    0 -> {
                        result.getOrThrow()
                        // p holds the request code and r the Intent, both passed unchanged to
                        // viewModel.d.
                        val requestCode = p
                        val data = r as Intent
                        o = 1
                        value = viewModel.d(requestCode, data, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> value = result.getOrThrow()
                    // Label 2 is the resume after emit; nothing is left to do.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached directly after d at label 0, or on resume at label 1.
                val launcherResult = value as GooglePayLauncher.Result
                val resultFlow = viewModel.A
                // Label 2 is set before emit so that a suspended emit resumes at the early return
                // above.
                o = 2
                if (resultFlow.emit(launcherResult, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
