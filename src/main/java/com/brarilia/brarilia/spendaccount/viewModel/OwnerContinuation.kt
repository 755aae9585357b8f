// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation(
    val viewModel: BeneficialOwnerViewModel,
    impl: Continuation<Any?>
) : ContinuationImpl(impl) {

    var signal: Any? = null
    var state: Int = 0
    var owner: MsaOwnerModel? = null
    var flag: Boolean = false
    var result: Any? = null

    // Stores the resumed value and re-enters verifySsn4 with this continuation.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result wrapper is stored here, not the unwrapped value.
        this.result = result
        // Each resume sets the high bit and leaves the lower bits of the stored state as they
        // were.
        this.state = this.state or Int.MIN_VALUE
        return viewModel.verifySsn4(null, null, false, this)
    }
}
