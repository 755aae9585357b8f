/*
 * Turns a boolean flag into a state for the fragment's savings section. Kind 0 drives the
 * two-factor state and every other kind drives the contact-support state.
 */
package com.brarilia.brarilia.dashboard.fragment

import com.brarilia.brarilia.dashboard.fragment.viewsection.ContactSupportDisabledState
import com.brarilia.brarilia.dashboard.fragment.viewsection.HideAction
import com.brarilia.brarilia.dashboard.fragment.viewsection.VisibleCard
import com.brarilia.brarilia.dashboard.fragment.viewsection.VisibleSection

/**
 * Applies a collected boolean flag to the fragment's rewards section; [kind] selects which part is updated.
 */
class DashboardFlagCollector(private val fragment: DashboardFragment, private val kind: Int) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        when(kind) {
            // True renders the visible section state and false renders the hide action. Nothing
            // happens while the fragment's savingsSection is null.
            0 -> {
                if(value) {
                    fragment.savingsSection?.renderTwoFaState(VisibleSection.INSTANCE)
                }
                else {
                    fragment.savingsSection?.renderTwoFaState(HideAction.INSTANCE)
                }
            }
            else -> {
                if(value) {
                    fragment.savingsSection?.renderContactSupportState(VisibleCard.INSTANCE)
                } else {
                    fragment.savingsSection?.renderContactSupportState(ContactSupportDisabledState)
                }
            }
        }
    }
}
