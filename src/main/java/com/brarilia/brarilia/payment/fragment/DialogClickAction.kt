package com.brarilia.brarilia.payment.fragment

import com.brarilia.brarilia.databinding.DialogExpiredBankAccountWarningBinding
import com.brarilia.brarilia.extensions.handleWarningAction

/**
 * Click handler for the bank account warning dialog buttons; every click type runs the same action.
 */
class DialogClickAction(val binding: DialogExpiredBankAccountWarningBinding, val type: Int) : () -> Unit {
    /**
     * Types 0, 1 and any other value all end in handleWarningAction. No type is rejected.
     */
    override fun invoke() {
        when (type) {
            0 -> handleWarningAction(binding.root.context)
            1 -> handleWarningAction(binding.root.context)
            else -> handleWarningAction(binding.root.context)
        }
    }
}
