/*
 * Shows a dialog that the user can only close with its OK button, telling them the card's new
 * state. A true disable-mode argument swaps the title for the disabled wording.
 */
package com.brarilia.brarilia.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogCardAuthConfirmationBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class CardAuthConfirmationFragment: DialogFragment() {

    private var viewBinding: DialogCardAuthConfirmationBinding by com.facebook.appevents.codeless.i.i0(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do not close it, so OK is the only way out.
        isCancelable = false
    }

    /**
     * The binding set here is read in onViewCreated, so this must run first.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // make background transparent
        makeDialogBackgroundTransparent()

        // inflate layout
        val layout = inflater.inflate(R.layout.dialog_card_auth_confirmation, container, false)

        // bind ui components into objects
        viewBinding = DialogCardAuthConfirmationBinding.bind(layout)

        // return layout
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // check ‘isDisableMode’
        if (arguments?.getBoolean(IS_DISABLE_MODE) == true) {
            // Runs only when the argument is present and true. A missing bundle or key leaves the
            // layout's own title. The key differs from the "enable-mode" key read by the lock
            // dialogs, so callers must set IS_DISABLE_MODE.
            viewBinding.textTitle.text = getString(R.string.description_card_disabled)
        }

        // add OK click listener
        viewBinding.buttonOk.setThrottledClick {

            // dismiss confirmation dialog
            dismiss()
        }
    }

    companion object {

        // define argument constants
        const val IS_DISABLE_MODE: String = "disable-mode"
    }
}
