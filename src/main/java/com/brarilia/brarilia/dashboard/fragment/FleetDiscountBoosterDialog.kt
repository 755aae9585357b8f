/*
 * Shows a fleet discount booster explainer as a dialog with a transparent window background and
 * the standard dialog animation. The binding is inflated in onCreateView and read in
 * onViewCreated. The window layout is reapplied on every resume. Cancelling and dismissing both
 * end in dismissAllowingStateLoss.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.DialogFleetDiscountBoosterBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setDialogLayout
import com.brarilia.brarilia.extensions.widget.setThrottledClick

class FleetDiscountBoosterDialog : DialogFragment() {

	private var viewBinding: DialogFleetDiscountBoosterBinding by com.facebook.appevents.codeless.i.i0(this)

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// Closing goes through dismissAllowingStateLoss so that it still commits, instead of
		// throwing, when the fragment state has already been saved.
		dismissAllowingStateLoss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).apply {
			window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		makeDialogBackgroundTransparent()

		viewBinding = DialogFleetDiscountBoosterBinding.inflate(inflater, container, false)
		// The binding must be set here, before onViewCreated reads buttonOk from it.
		return viewBinding.root
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		dismissAllowingStateLoss()
	}

	override fun onResume() {
		super.onResume()
		// The layout is applied on resume, when the dialog window exists, and only if both the
		// dialog and its window are non-null.
		dialog?.window?.let { it.setDialogLayout(requireActivity(), 6) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The OK button closes the explainer (the merged ViewModelAction's case 20).
		viewBinding.buttonOk.setThrottledClick { dismiss() }
	}

	companion object
}
