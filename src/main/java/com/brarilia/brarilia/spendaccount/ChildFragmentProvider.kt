package com.brarilia.brarilia.spendaccount

import com.brarilia.brarilia.spendaccount.onboarding.SpendAccountApplicationFragment

// Returns the host's existing child fragment of the requested type (0 = dashboard), or a new one
class ChildFragmentProvider(private val host: SpendAccountFragment, private val fragmentType: Int) : () -> Any {
    override fun invoke(): Any = when (fragmentType) {
        // Any type other than 0 gives the application fragment. An instance already attached to
        // the host is returned instead of a new one.
        0 -> host.childFragmentManager.fragments.firstOrNull { it is SpendAccountDashboardFragment } as? SpendAccountDashboardFragment ?: SpendAccountDashboardFragment()
        else -> host.childFragmentManager.fragments.firstOrNull { it is SpendAccountApplicationFragment } as? SpendAccountApplicationFragment ?: SpendAccountApplicationFragment()
    }
}
