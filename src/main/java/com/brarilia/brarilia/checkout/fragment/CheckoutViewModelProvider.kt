/*
 * Supplies the checkout screen's view model on demand by asking Koin for a CheckoutViewModel tied
 * to the given lifecycle owner, forwarding the stored qualifier and parameters.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CheckoutViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Koin is asked again on every call.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(
            clazz = CheckoutViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
