/*
 * Shows a dialog that cannot be cancelled, asking whether to remove a credit card, and forwards
 * the Cancel or Remove tap to listener. Neither click handler dismisses the dialog itself.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.databinding.DialogRemoveCreditCardWarningBinding
import com.brarilia.brarilia.extensions.setRoundedDialogBackground
import com.brarilia.brarilia.extensions.widget.setThrottledClick

/**
 * Dialog Fragment that asks the user whether or not they are sure they want to
 * remove a credit card from a user profile
 */
class RemoveCreditCardWarningDialog : DialogFragment() {

    /**
     * Must be assigned before either button is tapped. Otherwise the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: RemoveCreditCardWarningDialogListener
    private var viewBinding: DialogRemoveCreditCardWarningBinding by com.facebook.appevents.codeless.i.i0(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside the dialog cannot dismiss it, so the user has to answer
        // with one of the two buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The rounded background is applied before the layout is inflated.
        setRoundedDialogBackground()
        viewBinding = DialogRemoveCreditCardWarningBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            buttonCancel.setThrottledClick { listener.onRemoveCreditCardWarningCancelled() }
            buttonRemove.setThrottledClick { listener.onRemoveCreditCardWarningConfirmed() }
        }
    }

    companion object {
        /**
         * The type is String? because simpleName is nullable.
         */
        val TAG: String? = RemoveCreditCardWarningDialog::class.simpleName
    }
}
