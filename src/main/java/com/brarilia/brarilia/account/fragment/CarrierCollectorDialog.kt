/*
 * Hosts a non-cancelable dialog that asks for the carrier name and USDOT number, backed by
 * CompleteProfileViewModel. onCreateView checks that every required child view exists before
 * binding, and otherwise throws with the missing id's resource name. onViewCreated wires two
 * observed view-model values, two text watchers and three throttled buttons to helper objects that
 * receive this dialog and an index, then starts the field-availability load and tracks the prompt
 * view. CarrierCollectorObserver reads viewBinding and analytics and calls resetSaveState from
 * outside this class. On dismiss, the listener is treated as a FuelSearchSectionController, its
 * fragment's view model is notified and the controller's delegate is cleared.
 */
package com.brarilia.brarilia.account.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.ObserverAdapter
import com.brarilia.brarilia.account.viewmodel.CompleteProfileViewModel
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewPromptToCompleteProfile
import com.brarilia.brarilia.databinding.DialogCarrierCollectorBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FuelSearchSectionController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarrierCollectorDialog : DialogFragment() {

	/**
	 * Assigned only in onCreateView; onViewCreated and the observer callbacks read it after that.
	 */
	var viewBinding: DialogCarrierCollectorBinding by com.facebook.appevents.codeless.i.i0(this)
		private set

	/**
	 * Set by the caller; onDismiss casts it to FuelSearchSectionController, so any other
	 * implementation throws ClassCastException there.
	 */
	var listener: AccountFragmentListener? = null

	val viewModel: CompleteProfileViewModel by viewModel()

	/**
	 * A Koin Lazy, so the manager is resolved on first access to value, whether here or in
	 * CarrierCollectorObserver.
	 */
	val analytics: Lazy<AnalyticsManager> = inject()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Back press and outside touches cannot close the dialog, so closing it is left to the
		// buttons and the save result.
		isCancelable = false
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		makeDialogBackgroundTransparent()
		val inflate = inflater.inflate(R.layout.dialog_carrier_collector, container, false)
		// Each required view is looked up in turn; the id of the first missing one is reported below.
		var missingId = R.id.button_cancel
		val buttonCancel = ViewBindings.findChildViewById(inflate, missingId) as MaterialButton?
		if (buttonCancel != null) {
			missingId = R.id.button_save
			val buttonSave = ViewBindings.findChildViewById(inflate, missingId) as MaterialButton?
			if (buttonSave != null) {
				missingId = R.id.buttonSkip
				val buttonSkip = ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?
				if (buttonSkip != null) {
					missingId = R.id.image_icon
					if ((ViewBindings.findChildViewById(inflate, missingId) as AppCompatImageView?) != null) {
						missingId = R.id.inputCarrierName
						val inputCarrierName = ViewBindings.findChildViewById(inflate, missingId) as TextInputLayout?
						if (inputCarrierName != null) {
							missingId = R.id.inputUSDOTNumber
							val inputUSDOTNumber = ViewBindings.findChildViewById(inflate, missingId) as TextInputLayout?
							if (inputUSDOTNumber != null) {
								missingId = R.id.progress_action
								val progressAction =
									ViewBindings.findChildViewById(inflate, missingId) as ContentLoadingProgressBar?
								if (progressAction != null) {
									missingId = R.id.sectionBackground
									if ((ViewBindings.findChildViewById(inflate, missingId) as FrameLayout?) != null) {
										missingId = R.id.text_title
										if ((ViewBindings.findChildViewById(inflate, missingId) as AppCompatTextView?) != null) {
											// Reached only when all nine required views were
											// found.
											val dialogCarrierCollectorBinding = DialogCarrierCollectorBinding.bind(
												inflate as ConstraintLayout
											)
											viewBinding = dialogCarrierCollectorBinding
											return viewBinding.root
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// missingId still holds the id whose lookup failed; for example, if buttonSkip is absent
		// the message names buttonSkip.
		val resourceName = inflate.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Nothing happens when no listener was set.
		listener?.let {
			val controller = it as FuelSearchSectionController
			(controller.a_3 as FindFuelFragment).viewModel.onCarrierCollectorDismissed()
			controller.accountDelegate = null
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(viewModel) {
			// Index 0 of CarrierCollectorObserver handles profileState, which decides which inputs
			// are visible.
			profileState.observe(
				viewLifecycleOwner, ObserverAdapter(
					CarrierCollectorObserver(
						this@CarrierCollectorDialog,
						0), 4)
              )
			// Any index other than 0 handles buttonState; 1 is used here.
			buttonState.observe(
				viewLifecycleOwner, ObserverAdapter(
					CarrierCollectorObserver(
						this@CarrierCollectorDialog,
						1), 4)
              )

			val context = this@CarrierCollectorDialog.viewBinding
			with(context) {
				// The two watchers differ only in their index: 0 for the carrier name field and 1
				// for the USDOT number field.
				inputCarrierName.editText?.addTextChangedListener(
					AccountFieldTextWatcher(
						this@CarrierCollectorDialog,
						0))
				inputUSDOTNumber.editText?.addTextChangedListener(
					AccountFieldTextWatcher(
						this@CarrierCollectorDialog,
						1))
				// Save, cancel and skip get indexes 0, 1 and 2 on the same action class.
				buttonSave.setThrottledClick(AccountDialogActions(this@CarrierCollectorDialog, 0))
				buttonCancel.setThrottledClick(
					AccountDialogActions(
						this@CarrierCollectorDialog,
						1))
				buttonSkip.setThrottledClick(AccountDialogActions(this@CarrierCollectorDialog, 2))
			}

			// The job runs on viewModelScope with Dispatchers.IO and is handed to launchJob under
			// a name, so it is tied to the view model's lifetime rather than this view's.
			launchJob(
				"loadFieldsAvailability",
				viewModelScope.launch(Dispatchers.IO) { fetchFieldsAvailability() })

			// Every call of onViewCreated, including after the view is recreated, logs one prompt
			// view.
			analytics.value.track(ViewPromptToCompleteProfile.INSTANCE)
		}
	}

	/**
	 * Undoes the loading look that CarrierCollectorObserver sets: re-enables both inputs, hides
	 * the progress bar and restores the save label and clicks. It is called on both success and
	 * error.
	 */
	fun resetSaveState() {
		with(viewBinding) {
			inputCarrierName.isEnabled = true
			inputUSDOTNumber.isEnabled = true
			progressAction.visibility = View.GONE
			buttonSave.apply {
				text = getString(R.string.action_save)
				isClickable = true
			}
		}
	}

	companion object

}
