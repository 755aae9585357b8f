package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.card.viewmodel.CardLockViewModel
import com.brarilia.brarilia.card.viewmodel.state.CardAuthLoadingState
import com.brarilia.brarilia.card.viewmodel.state.CardStateToggled
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses must return their buttons from a binding assigned in onCreateView, because
 * onViewCreated reads them.
 */
abstract class CardAuthBaseFragment: DialogFragment() {

    val viewModel: Lazy<CardLockViewModel> = viewModel()

    var listener: CardFragmentListener? = null

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun showEnableMode()

    abstract fun getCancelButton(): MaterialButton

    abstract fun getToggleButton(): MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so only the toggle and cancel buttons close it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // button listeners
        getToggleButton().setThrottledClick(CardAuthConfirmAction(this, 0))
        // Mode 0 runs the enable or disable call, and mode 1 only dismisses.
        getCancelButton().setThrottledClick(CardAuthConfirmAction(this, 1))

        // view state listener
        viewModel.value.state.observe(this) { state ->
            when (state) {
                // States other than loading and toggled leave the loading section as it is.
                is CardAuthLoadingState -> {
                    showLoading()
                }
                is CardStateToggled -> {
                    hideLoading()
                    // The screen under the dialog reads the card again: onClose after a lock, onRetry after an unlock.
                    dismiss()
                    if (state.enabled) listener?.onClose() else listener?.onRetry()
                }
                else -> Unit
            }
        }

        // check if enable mode
        if (arguments?.getBoolean("enable-mode") == true) {
            // Runs after the buttons are wired, and only swaps the displayed texts and images.
            showEnableMode()
        }
    }
}
