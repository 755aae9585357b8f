/*
 * Runs one of two contact actions when invoked as a no-argument callback. The kind given at
 * construction decides which action each call takes. Both the support address and the FAQ URL come
 * from passing the binding and a string resource id to a0.
 */
package com.brarilia.brarilia.spendaccount.accountmanager

import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FragmentSpendAccountManagerBinding
import com.brarilia.brarilia.settings.extension.launchEmail
import com.brarilia.brarilia.web.CustomWebActivity

// Kind 0 opens the support e-mail, any other kind opens the FAQ page
class ContactActionCallback(
    private val fragment: MsaManagerFragment,
    private val binding: FragmentSpendAccountManagerBinding,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // If the fragment has no context, this branch does nothing, while the FAQ branch's
            // requireContext throws instead.
            0 -> fragment.context?.launchEmail(
                emailAddress = com.facebook.appevents.ml.f.a0(binding, R.string.title_support_email)
            )
            else -> {
                fragment.startActivity(
                    CustomWebActivity.createIntent(
                        fragment.requireContext(),
                        com.facebook.appevents.ml.f.a0(binding, R.string.faq_msa_url)
                    )
                )
            }
        }
    }
}
