/*
 * Applies the dialog's observed values to CarrierCollectorDialog's views. Type 0 shows or hides
 * the carrier name and USDOT inputs for each profile entity. The other branch runs the save cycle:
 * loading disables the inputs and blanks the button, success resets, dismisses and logs, an error
 * resets, and EnabledState or DisabledState toggles the save button.
 */
package com.brarilia.brarilia.account.fragment

import android.view.View
import androidx.media3.common.audio.c
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.SaveProfileInfo
import com.brarilia.brarilia.domain.account.entity.CompleteProfileStateEntity
import com.brarilia.brarilia.account.viewmodel.state.DisabledState
import com.brarilia.brarilia.account.viewmodel.state.EnabledState
import com.brarilia.brarilia.account.viewmodel.state.ErrorMessageState
import com.brarilia.brarilia.account.viewmodel.state.LoadingState
import com.brarilia.brarilia.account.viewmodel.state.SuccessState

// Shared observer of CarrierCollectorDialog; type selects which observed value it handles.
class CarrierCollectorObserver(
	private val carrierCollectorDialog: CarrierCollectorDialog,
	private val type: Int,
) : (Any?) -> Unit {

	/**
	 * Type 0 expects CompleteProfileStateEntity (the cast throws on a mismatch); any other type
	 * takes the save button's states, and an unknown state throws.
	 */
	override fun invoke(p1: Any?) {
		when (type) {
			0 -> {
				p1 as CompleteProfileStateEntity
				val context = carrierCollectorDialog.viewBinding
				with(context) {
					val usdotInput = inputUSDOTNumber
					val carrierNameInput = inputCarrierName
					// With All both inputs show; otherwise the unused field is set to GONE, so it
					// takes no space in the layout.
					when (p1) {
						CompleteProfileStateEntity.All -> {
							carrierNameInput.visibility = View.VISIBLE
							usdotInput.visibility = View.VISIBLE
						}
						CompleteProfileStateEntity.CarrierName -> {
							carrierNameInput.visibility = View.VISIBLE
							usdotInput.visibility = View.GONE
						}
						CompleteProfileStateEntity.USDOT -> {
							usdotInput.visibility = View.VISIBLE
							carrierNameInput.visibility = View.GONE
						}
					}
				}
			}
			else -> {
				// These states are compared with == as single instances, except ErrorMessageState,
				// which is matched by type because it carries a message.
				if (p1 == LoadingState) {
					with(carrierCollectorDialog.viewBinding) {
						inputCarrierName.isEnabled = false
						inputUSDOTNumber.isEnabled = false
						progressAction.visibility = View.VISIBLE
						buttonSave.apply {
							// The label is cleared while loading; resetSaveState puts it back and
							// makes the button clickable again.
							text = ""
							isClickable = false
						}
					}
				} else if (p1 == SuccessState) {
					// Success first resets the loading look, then dismisses, logs SaveProfileInfo
					// and passes the binding on with the saved-info string id.
					carrierCollectorDialog.resetSaveState()
					carrierCollectorDialog.dismiss()
					carrierCollectorDialog.analytics.value.track(SaveProfileInfo.saveProfileInfo)
					c.S(carrierCollectorDialog.viewBinding, R.string.title_info_saved)
				} else if (p1 is ErrorMessageState) {
					carrierCollectorDialog.resetSaveState()
					c.T(carrierCollectorDialog.viewBinding, p1.message)
				} else if (p1 == EnabledState) {
					carrierCollectorDialog.viewBinding.buttonSave.isEnabled = true
				} else {
					if (p1 != DisabledState) {
						throw NoWhenBranchMatchedException()
					}
					carrierCollectorDialog.viewBinding.buttonSave.isEnabled = false
				}
			}
		}
	}

}
