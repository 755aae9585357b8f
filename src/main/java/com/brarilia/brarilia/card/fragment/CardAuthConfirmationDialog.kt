/*
 * A non-cancelable dialog that shows a card confirmation message with one OK button, which
 * dismisses it. onCreateView configures the dialog and inflates the binding, which is stored
 * through the a.Z(this) delegate. onViewCreated then optionally swaps the title and wires the
 * button.
 */
package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.amplitude.android.internal.webview.a
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogCardAuthConfirmationBinding
import com.brarilia.brarilia.extensions.configureDialog
import com.brarilia.brarilia.extensions.widget.setClickAction

class CardAuthConfirmationDialog : DialogFragment() {

    private var viewBinding: DialogCardAuthConfirmationBinding by a.Z(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With isCancelable false, back presses and outside taps do not close the dialog. Only OK
        // does.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        configureDialog()
        viewBinding = DialogCardAuthConfirmationBinding.inflate(
            inflater,
            container,
            false,
        )
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            when {
                // getBoolean returns false when the key is missing. So the layout's title stays
                // unless "disable-mode" is true, and it also stays when arguments are null.
                args.getBoolean("disable-mode") -> viewBinding.run {
                    textTitle.text = getString(R.string.description_card_disabled)
                }
            }
        }

        viewBinding.run {
            buttonOk.setClickAction {
                dismiss()
            }
        }
    }

    companion object
}
