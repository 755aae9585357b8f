/*
 * Turns a dashboard state into view visibility and click handlers on the fragment's sections
 * binding. A registered user gets the greeting, a cash-back item and an optional FAQ error panel.
 * A guest gets only the sign-up and login footer. The sections root is made visible after every
 * call.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import androidx.work.impl.model.f
import com.brarilia.brarilia.dashboard.fragment.DashboardFragment
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible

class DashboardStateBinder(val fragment: DashboardFragment) {

    /**
     * Because `when` is used as a statement here, any other state matches neither branch: no child
     * view is toggled, but the root is still shown below.
     */
    fun bindState(state: f) {
        val binding = fragment.binding.sections

        binding.apply {
            val textSalutation = binding.textGreeting
            val cashBackTextItem = itemCashBack

            val errorLayout = binding.errorLayout.root

            val emptyScreenFooter = binding.footer

            when (state) {
                is RegisteredUser -> {
                    with(errorLayout) {
                        emptyScreenFooter.root.setGone()

                        // The greeting is built from the state's salutation, with ", " and the
                        // first name passed as the format argument.
                        textSalutation.text =
                            root.getFormattedString(
                                state.salutation,
                                ", ${state.user.firstName}"
                            )
                        textSalutation.setVisible()

                        cashBackTextItem.text.text = state.user.credits
                        // The item shows only when credits are above zero, and null counts as 0.0.
                        // For example, null or 0.0 hides it, while 12.5 shows it.
                        cashBackTextItem.root.setVisibilityFlag(
                            (state.user.entity.credits ?: 0.0) > 0.0
                        )
                        // Each bind sets a new handler, so binding again replaces the old one
                        // rather than adding another.
                        cashBackTextItem.root.setDebouncedClick(
                            CardClickAction(cashBackTextItem.rootView, action = 0)
                        )
                        // The FAQ flag decides both whether the error panel is visible and whether
                        // it gets its throttled click that opens the FAQ page.
                        if (state.brariliaCardFaqRequired) {
                            errorLayout.setThrottledClick(
                                CardClickAction(binding.errorLayout.rootView, action = 1)
                            )
                            errorLayout.setVisible()
                        } else {
                            errorLayout.setGone()
                        }
                    }
                }
                // This branch matches by equality with the singleton, not by type.
                GuestUserState.INSTANCE -> {
                    textSalutation.setGone()
                    cashBackTextItem.root.setGone()

                    errorLayout.setGone()

                    emptyScreenFooter.root.setVisible()
                    // Sign up passes code 0 and login passes code 1, each with this binder as
                    // owner.
                    emptyScreenFooter.buttonSignUp.setDebouncedClick(
                        { ViewSectionClickAction(this@DashboardStateBinder, 0).invoke() }
                    )
                    emptyScreenFooter.buttonLogin.setDebouncedClick(
                        { ViewSectionClickAction(this@DashboardStateBinder, 1).invoke() }
                    )
                }
            }
        }
        // This runs after either branch, so the section appears only once its children are set.
        binding.root.setVisible()
    }
}
