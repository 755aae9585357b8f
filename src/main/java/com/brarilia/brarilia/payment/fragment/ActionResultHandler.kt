/*
 * Acts as a one-argument callback whose cast of the incoming result is fixed by the variant given
 * at construction, so one class can fill two different callback slots on the same fragment.
 */
package com.brarilia.brarilia.payment.fragment

import androidx.media3.common.audio.c
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.adapter.actions.CarouselAction
import com.pelleza.link.result.LinkError

// Variant 0 handles carousel actions, any other variant handles Plaid Link errors.
class ActionResultHandler(
    private val fragment: BankAccountSelectorFragment,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (variant) {
            0 -> {

                // Non-null cast: a null result or any other type throws here, so the `when` below
                // is only reached with a real action.
                val action = result as CarouselAction

                when (action) {
                    is CarouselAction -> fragment.viewModel.onCarouselAction()
                }
            }

            else -> {

                // Nullable cast, so a null result does nothing; only a non-null error reaches c.Q
                // with the fragment and the general error title.
                val action = result as LinkError?

                action?.let { c.Q(fragment, R.string.title_general_error) }
            }
        }
    }
}
