/*
 * Shows a warning dialog that the user cannot cancel. It inflates its layout over a transparent
 * dialog background and binds its remove and cancel buttons to BankAccountDeleteAction instances
 * built with this dialog, using variant 0 for remove and 1 for cancel.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.DialogRemoveBankAccountWarningBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class RemoveBankAccountWarningDialog : DialogFragment() {

    /**
     * The binding is held through a delegate created with this fragment and must be assigned in
     * onCreateView before any read.
     */
    private var viewBinding: DialogRemoveBankAccountWarningBinding by i.i0(this)

    var listener: PaymentFragmentMarker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps do not close the dialog, so it closes only through the
        // actions behind the buttons.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs before inflation so the dialog window shows only the layout's own background.
        makeDialogBackgroundTransparent()

        viewBinding = DialogRemoveBankAccountWarningBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (viewBinding) {
            // Buttons are bound in onViewCreated, after the binding has been set in onCreateView.
            buttonRemove.setThrottledClick(
                BankAccountDeleteAction(this@RemoveBankAccountWarningDialog, 0)
            )

            buttonCancel.setThrottledClick(
                BankAccountDeleteAction(this@RemoveBankAccountWarningDialog, 1)
            )
        }
    }

    companion object {
        /**
         * Holds the class's simple name, which is typed as a nullable String.
         */
        val TAG = RemoveBankAccountWarningDialog::class.simpleName
    }

}
