/*
 * A template for non-cancelable dialogs that toggle a card through CardAuthViewModel. Subclasses
 * supply the buttons, the section show and hide, and the enable-mode presentation. onCreate and
 * onViewCreated are final, which fixes the order: wire the toggle to the view model, wire cancel
 * to dismiss, observe cardEnabledState, then apply enable mode from the arguments. Subclasses must
 * set their binding in onCreateView, because the abstract buttons are read here.
 */
package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.card.viewmodel.CardAuthViewModel
import com.brarilia.brarilia.extensions.widget.setClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class CardAuthDialog : DialogFragment() {

    abstract val cancelButton: MaterialButton

    abstract val toggleButton: MaterialButton

    abstract fun showSection()

    abstract fun hideSection()

    abstract fun applyEnableMode()

    /**
     * Resolved through Koin's viewModel delegate and scoped to this fragment.
     */
    private val viewModel: CardAuthViewModel by viewModel()

    var listener: CardAuthCallbacks? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = false
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        toggleButton.run {
            setClickAction {
                viewModel.onToggleCard()
            }
        }

        cancelButton.run {
            setClickAction {
                dismiss()
            }
        }

        // Each false from cardEnabledState shows the section and notifies the listener, and each
        // true hides the section. With a null listener, only the section changes.
        viewModel.cardEnabledState.observe(this) { isActive ->
            when {
                !isActive -> {
                    showSection()
                    listener?.onCardAuthConfirmed()
                }
                else -> hideSection()
            }
        }

        arguments?.let { args ->
            when {
                // This runs after the observer is set up. A missing "enable-mode" key reads as
                // false, which leaves the layout's default presentation.
                args.getBoolean("enable-mode") -> applyEnableMode()
            }
        }
    }
}
