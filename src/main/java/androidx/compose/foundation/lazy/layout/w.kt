/*
 * Packs several unrelated suspend blocks into one single-argument function object and picks the
 * body by n; p, q, r and s hold captured values that each body casts back to its own types. Body 0
 * animates a value from 0 to 1 and always calls owner.e(false) afterwards. Body 1 wraps a held
 * interaction and sends it on. Body 2 runs a block in a Room transaction and may then checkpoint
 * and vacuum the database. Body 3 drives a payment retry through view-model events. Every other n
 * returns a repository call's result. Each secondary constructor fixes n and fills the slots its
 * body reads.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.room.RoomDatabase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.spendaccount.viewModel.MakePaymentViewModel
import com.brarilia.brarilia.spendaccount.viewModel.PaymentErrorState
import com.brarilia.brarilia.spendaccount.viewModel.PaymentRetryState
import com.brarilia.brarilia.spendaccount.viewModel.PaymentSuccessEvent

// Several suspend blocks share this class; n selects the one that runs.
class w private constructor(
    val n: Int,
    val p: Boolean,
    val q: Any?,
    val r: Any?,
    val s: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Argument order here is (n, r, s, p), not the primary's order, and q stays null, so it only
     * suits bodies that never read q, such as 1 and 2.
     */
    constructor(n: Int, r: Any?, s: Any?, p: Boolean) : this(n, p, null, r, s)

    constructor(viewModel: MakePaymentViewModel, entity: CarrierAccountEntity, p: Boolean) :
        this(3, p, null, viewModel, entity)

    constructor(
        repository: com.stripe.android.link.repositories.w,
        argument: String,
        p: Boolean,
        optionsArgument: String,
    ) : this(4, p, repository, argument, optionsArgument)

    constructor(
        p: Boolean,
        owner: y,
        spec: androidx.compose.animation.core.e0,
        layer: androidx.compose.ui.graphics.layer.b,
    ) : this(0, p, owner, spec, layer)

    override suspend fun invoke(receiver: Any?): Any? {
        when (n) {
            0 -> {
                val owner = q as y
                try {
                    if (p) {
                        // With p set the value restarts at 0, so the run always covers 0 to 1;
                        // otherwise it continues from its current value.
                        owner.p.snapTo(0.0f)
                    }
                    owner.p.animateTo(
                        1.0f,
                        r as AnimationSpec<Float>,
                        block = v(s as androidx.compose.ui.graphics.layer.b, owner, 0),
                    )
                } finally {
                    // Runs even when animateTo throws or the coroutine is cancelled, so
                    // owner.e(false) is never skipped.
                    owner.e(false)
                }
                return Unit
            }
            1 -> {
                val state = r as MutableState<androidx.compose.foundation.interaction.m?>
                val interaction = state.value
                // A null value means nothing is held, and the body then does nothing.
                if (interaction != null) {
                    val source = s as androidx.compose.foundation.interaction.j?
                    val kInteraction = if (p) {
                        androidx.compose.foundation.interaction.n(interaction)
                    } else {
                        androidx.compose.foundation.interaction.l(interaction)
                    }
                    if (source != null) {
                        (source as androidx.compose.foundation.interaction.k).a(kInteraction)
                    }
                    // Cleared even when no source was given, so a later run finds nothing to send.
                    state.value = null
                }
                return Unit
            }
            2 -> {
                val db = r as RoomDatabase
                val statement = receiver as androidx.room.t0
                val needsInvoke = statement.c()
                if (!needsInvoke) {
                    db.invalidationTracker.a()
                }
                // The transaction body is built from p and the string array s.
                val block = androidx.room.d0(p, s as Array<String>, null)
                statement.a(androidx.room.s0.IMMEDIATE, block)
                val didTransition = statement.c()
                // When c() reports true after the block, the maintenance below is skipped.
                if (didTransition) {
                    return Unit
                }
                // Otherwise a full WAL checkpoint runs, then VACUUM, on the same statement and in
                // that order, and then the tracker's c.e is called with its f and g fields.
                androidx.room.d.c(statement, "PRAGMA wal_checkpoint(FULL)")
                androidx.room.d.c(statement, "VACUUM")
                val invalidationTracker = db.invalidationTracker
                invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g)
                return Unit
            }
            3 -> {
                val account = s as CarrierAccountEntity
                val v = r as MakePaymentViewModel
                // The retry state is emitted before any use-case call, so observers see it even if
                // the payment call throws.
                v.events.emit(PaymentRetryState)
                val result = v.makePaymentUseCase.getResult(account.id)
                // Autopay is enabled whenever p is set, whatever the payment result, and its own
                // result is ignored; it also runs before the outcome event is emitted.
                if (p) {
                    v.enableAutoPayUseCase.getResult(account.id)
                }
                // Only Result.Success counts as success; any other result emits PaymentErrorState.
                if (result is Result.Success) {
                    v.events.emit(PaymentSuccessEvent)
                } else {
                    v.events.emit(PaymentErrorState)
                }
                return Unit
            }
            else -> {
                // Reached for n = 4 and for any value outside 0 to 3; unlike the other bodies, it
                // returns the call's result instead of Unit.
                val repository = q as com.stripe.android.link.repositories.w
                return (repository.e as com.stripe.android.repository.h).g(
                    r as String,
                    p,
                    repository.a_3.a,
                    repository.a(s as String),
                )
            }
        }
    }
}
