/*
 * Shows a dialog that cannot be cancelled and offers two buttons: OK finishes the activity held in
 * callback, and support calls callSupport. The dialog is built across three lifecycle steps.
 * onCreate turns off cancelling. onCreateView inflates the layout, checks that six child views
 * exist and stores a binding. onViewCreated then attaches click handlers through that binding, so
 * it depends on onCreateView having assigned viewBinding first.
 */
package com.brarilia.brarilia.account.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.UpdateAccountActivity
import com.brarilia.brarilia.databinding.DialogDeleteAccountSuccessBinding
import com.brarilia.brarilia.extensions.callSupport
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class DeleteAccountSuccessDialog : DialogFragment() {

    /**
     * Assigned only on the success path of onCreateView. Every read in onViewCreated relies on
     * that assignment having happened.
     */
    private var viewBinding: DialogDeleteAccountSuccessBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * When set, this is expected to be an UpdateAccountActivity, because the OK handler casts it
     * to that type. Any other non-null delegate makes the cast throw ClassCastException.
     */
    var callback: AccountFragmentDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches won't close the dialog, and neither button handler
        // calls dismiss.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        makeDialogBackgroundTransparent()
        val view = inflater.inflate(R.layout.dialog_delete_account_success, container, false)

        // Every required child must be present; otherwise report the id of the first missing one.
        var missingId = R.id.button_ok
        val buttonOk = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
        if (buttonOk != null) {
            missingId = R.id.button_support
            val buttonSupport = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
            if (buttonSupport != null) {
                missingId = R.id.image_icon
                if ((ViewBindings.findChildViewById(view, missingId) as AppCompatImageView?) != null) {
                    missingId = R.id.section_background
                    if ((ViewBindings.findChildViewById(view, missingId) as FrameLayout?) != null) {
                        missingId = R.id.text_description
                        if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                            missingId = R.id.text_title
                            if ((ViewBindings.findChildViewById(view, missingId) as AppCompatTextView?) != null) {
                                // The binding keeps only the root and the two buttons. The icon,
                                // background section and both texts are checked for presence but
                                // not stored.
                                viewBinding = DialogDeleteAccountSuccessBinding(view as ConstraintLayout, buttonOk, buttonSupport)
                                return viewBinding.root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:id/entry" form, for example ending in
        // "id/text_title", so the message names the exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        // Because this throws from onCreateView, a layout missing any of the six ids fails as soon
        // as the dialog is shown.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            buttonOk.setThrottledClick {
                // OK closes the account screen under the dialog; when callback is null, the tap
                // does nothing.
                (callback as UpdateAccountActivity?)?.finish()
            }

            buttonSupport.setThrottledClick {
                // Uses the root view's context. The dialog stays open after the support action.
                root.context.callSupport()
            }
        }
    }

    companion object
}
