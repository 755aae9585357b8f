/*
 * Sends a compound button's check changes to one of two handlers, chosen by viewHolderType. Type 0
 * reports a referral source to a callback, and any other type starts an AutoPayCoroutine job on
 * the AutoPayFragment's view model. Because listener and data are untyped, each branch casts them
 * and needs the matching pair.
 */
package com.brarilia.brarilia.onboarding.pages.adapter.viewholder

import android.os.Parcelable
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.pages.adapter.action.ReferralSourceAction
import com.brarilia.brarilia.spendaccount.cardmanager.AutoPayFragment
import com.brarilia.brarilia.spendaccount.viewModel.AutoPayCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckChangeListener<T : Parcelable>(
	val listener: Any?,
	val data: T,
	val viewHolderType: Int
) : CompoundButton.OnCheckedChangeListener {
	// 0: referral source radio button, otherwise the auto pay toggle
	override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
		when (viewHolderType) {
			0 -> {
				// If the listener is null, the callback is null too, so the check is dropped
				// without an error.
				@Suppress("UNCHECKED_CAST")
				val callback = listener as ((Any?) -> Unit)?
				val referralSourceModel = data as ReferralSourcesModel
				// only a newly selected source is reported
				if (isChecked && callback != null) {
					callback.invoke(ReferralSourceAction(referralSourceModel))
				}
			}
			else -> {
				// In this branch the listener must be an AutoPayFragment and data a
				// CarrierAccountEntity, or the casts throw.
				val autofillPayViewModel = (listener as AutoPayFragment).viewModel.value
				val carrierAccountEntity = data as CarrierAccountEntity
				if (isChecked) {
					// Checking the toggle passes 1 as the last AutoPayCoroutine argument under the
					// job name "enableAutoPay". Unchecking it passes 0 under "disableAutoPay".
					// Both run on the IO dispatcher in the view model's scope.
					autofillPayViewModel.launchJob(
							"enableAutoPay",
							autofillPayViewModel.viewModelScope.launch(Dispatchers.IO) {
								AutoPayCoroutine(autofillPayViewModel, carrierAccountEntity,
										null, 1).run()
							}
					)
				} else {
					autofillPayViewModel.launchJob(
							"disableAutoPay",
							autofillPayViewModel.viewModelScope.launch(Dispatchers.IO) {
								AutoPayCoroutine(autofillPayViewModel, carrierAccountEntity,
										null, 0).run()
							}
					)
				}
			}
		}
	}
}
