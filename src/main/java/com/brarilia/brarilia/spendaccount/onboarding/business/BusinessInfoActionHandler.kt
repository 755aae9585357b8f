/*
 * Acts as a no-argument function for MsaBusinessInfoFragment, running one of three actions chosen
 * once by actionType. Submission runs in the fragment's lifecycleScope, so it is cancelled if that
 * lifecycle is destroyed.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import androidx.lifecycle.lifecycleScope

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.brarilia.brarilia.web.CustomWebActivity

import kotlinx.coroutines.launch

/**
 * actionType 0 submits the form (SubmitBusinessInfo), 1 closes the keyboard, and any other value opens
 * the flex FAQ page.
 */
class BusinessInfoActionHandler(
    private val fragment: MsaBusinessInfoFragment,
    private val actionType: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> fragment.run {
                lifecycleScope.launch { SubmitBusinessInfo(fragment).submit() }
            }

            1 -> fragment.closeSoftKeyboard()

            else -> fragment.run {
                // The FAQ page identifier comes from a string resource, resolved with the
                // fragment's context.
                startActivity(
                    CustomWebActivity.createIntent(
                        context = requireContext(),
                        page = getString(R.string.faq_flex),
                    ),
                )
            }
        }
    }
}
