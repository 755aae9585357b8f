/*
 * Handles the manage-owners buttons: id 0 starts adding an owner and opens the info screen, and
 * any other id, not only 1, moves on to shipping.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners

import com.bumptech.glide.c
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel

class OwnersNavigationAction(private val fragment: MsaManageOwnersFragment, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // Replaces any earlier owner with a fresh model at 25 percent ownership, because
                // the info screen fills its fields from currentOwner on resume.
                fragment.viewModel.currentOwner = MsaOwnerModel(percentageOwnership = 25)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_manage_owners_to_extra, null)
            }
            else -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_owners_to_shipping, null)
        }
    }
}
