/*
 * Creates the add-bank-account screen as an AddPaymentMethodFragment, handing it the callbacks
 * directly and storing the standalone flag and the optional analytics source in its arguments
 * Bundle.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import com.brarilia.brarilia.analytics.AnalyticEvent.TapAddBankAccount.Source

internal object AddBankAccountFragmentFactory {
    fun create(
        actionsListener: FragmentCallbacks,
        isStandalone: Boolean,
        source: Source?
    ): AddPaymentMethodFragment = AddPaymentMethodFragment().also {
        it.listener = actionsListener
        it.arguments = Bundle().apply {
            putBoolean("is-standalone", isStandalone)
            putParcelable("source-name", source)
        }
    }
}
