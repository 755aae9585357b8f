/*
 * Wraps a support phone call as a no-argument function, so a click handler can dial the support
 * number from string resources using the binding root's context.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentCheckoutBinding
import com.brarilia.brarilia.settings.delegate.MakeCallExt

internal class CheckoutSupportCallAction(
    private val viewBinding: FragmentCheckoutBinding,
    private val fragment: CheckoutFragment,
    private val state: CheckoutFragment.ViewState
) : () -> Unit {
    override fun invoke() {
        MakeCallExt.perform(
            viewBinding.root.context,
            fragment.getString(R.string.title_support_phone)
        )
    }
}
