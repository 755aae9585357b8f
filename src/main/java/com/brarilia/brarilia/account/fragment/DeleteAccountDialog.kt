/*
 * Shows a confirmation dialog for deleting the account, with confirm and cancel buttons.
 * onCreateView checks the six required views one after another and throws with the missing view's
 * resource name if one is absent. Otherwise it builds the binding directly from the root and the
 * two buttons. onViewCreated gives each button an AccountDialogDismissAction holding this dialog,
 * with index 0 for confirm and 1 for cancel. listener is exposed for the caller to set, and
 * nothing in this class reads it.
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
import com.brarilia.brarilia.databinding.DialogConfirmDeleteAccountBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class DeleteAccountDialog : DialogFragment() {

	/**
	 * Private and assigned only in onCreateView, so onViewCreated, which runs after it, can reach
	 * the buttons.
	 */
	private var viewBinding: DialogConfirmDeleteAccountBinding by com.facebook.appevents.codeless.i.i0(this)
	var listener: AccountFragmentEvents? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		makeDialogBackgroundTransparent()
		val inflate = inflater.inflate(R.layout.dialog_confirm_delete_account, container, false)
		// Each required view is looked up in turn; the id of the first missing one is reported below.
		var missingId = R.id.buttonCancel
		val buttonCancel = ViewBindings.findChildViewById(inflate, missingId) as MaterialButton?
		if (buttonCancel != null) {
			missingId = R.id.buttonConfirm
			val buttonConfirm = ViewBindings.findChildViewById(inflate, missingId) as MaterialButton?
			if (buttonConfirm != null) {
				missingId = R.id.imageIcon
				if ((ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?) != null) {
					missingId = R.id.sectionBackground
					if ((ViewBindings.findChildViewById(inflate, missingId) as FrameLayout?) != null) {
						missingId = R.id.textDescription
						if ((ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?) != null) {
							missingId = R.id.textTitle
							if ((ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?) != null) {
								// The binding is built from views already found: only the root and
								// the two buttons are kept, and the other four are checked for
								// presence only.
								val dialogConfirmDeleteAccountBinding = DialogConfirmDeleteAccountBinding(
									inflate as ConstraintLayout,
									buttonCancel,
									buttonConfirm)
								viewBinding = dialogConfirmDeleteAccountBinding
								return viewBinding.root
							}
						}
					}
				}
			}
		}
		// missingId is the id of the failed lookup; for example, it is textDescription when only
		// that view is absent.
		val resourceName = inflate.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * This dialog keeps the default cancelable behavior, unlike CarrierCollectorDialog.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(viewBinding) {
			buttonConfirm.setThrottledClick(
				AccountDialogDismissAction(
					this@DeleteAccountDialog,
					0))
			buttonCancel.setThrottledClick(
				AccountDialogDismissAction(
					this@DeleteAccountDialog,
					1))
		}
	}

	companion object

}
