// Out of the build (listed in out-of-build.txt): the keys of ViewModelAction that read members of other
// versions, which no version of the tree holds (AnimatedSuccessDialogFragment.listener,
// ToolbarButtonLayoutBinding.chatButton, ViewMoreBinding, the string title_add_credit_card_explanation,
// NetworkMonitor.connectionState, the geocoder, Google Pay, preferences and fee factories); nothing in this
// version builds them. The other keys stand in ViewModelAction.kt.
package com.brarilia.brarilia.account.viewmodel

import androidx.appcompat.widget.AppCompatTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.AnimatedSuccessDialogFragment
import com.brarilia.brarilia.checkout.fragment.DialogDismissListener
import com.brarilia.brarilia.common.network.NetworkMonitor
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.data.geoservices.DefaultGeocoder
import com.brarilia.brarilia.data.payment.methods.DefaultGooglePayRepository
import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.databinding.ToolbarButtonLayoutBinding
import com.brarilia.brarilia.databinding.ViewMoreBinding
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.extensions.contactSupport
import com.brarilia.brarilia.extensions.widget.resolveString
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// The branches of ViewModelAction.invoke that stand here:
private fun otherVersionsKeys(value: Any, key: Int): Any? {
		return when (key) {
					3 -> {
						val dialog = value as AnimatedSuccessDialogFragment
						// The listener is notified before dismissal; with no listener the dialog
						// just closes.
						dialog.listener?.onConfirm()
						dialog.dismiss()
						Unit
					}
					7 -> {
						val binding = value as ToolbarButtonLayoutBinding
						contactSupport(binding.chatButton.context)
						Unit
					}
					14 -> {
						val binding = value as ViewMoreBinding
						val text = binding.description
						val toggle = binding.viewMore
						val lineCount = text.lineCount
						val collapsedLines = text.collapsedMaxLines
						// Equality means the text is collapsed, so it expands. With a limit of 3:
						// 3 lines expands, 7 lines collapses back to 3, and 2 lines keeps the
						// limit at 3.
						if (lineCount == collapsedLines) {
							text.maxLines = Int.MAX_VALUE
							toggle.text = com.facebook.appevents.ml.f.a0(binding, R.string.action_view_less)
						} else {
							text.maxLines = collapsedLines
							toggle.text = com.facebook.appevents.ml.f.a0(binding, R.string.action_view_more)
						}
						Unit
					}
					15 -> {
						val view = value as AppCompatTextView
						val builder = MaterialAlertDialogBuilder(view.context, R.style.AppTheme_DialogTheme).setCancelable(false)
						builder.setMessage(resolveString(R.string.title_add_credit_card_explanation, view))
							.setPositiveButton(resolveString(android.R.string.ok, view), DialogDismissListener(0)).show()
						Unit
					}
					// Unlike most branches, this returns the call's result instead of Unit.
					17 -> kotlinx.coroutines.flow.s1.k((value as NetworkMonitor).connectionState, TimeDurations.DEFAULT_DELAY)
					// Keys 23 to 26 return the factory result to the caller.
					23 -> DefaultGeocoder.createGeocoder(value as DefaultGeocoder)
					24 -> DefaultGooglePayRepository.createClient(value as DefaultGooglePayRepository)
					25 -> SharedPreferences.createPreferences(value as SharedPreferences)
					26 -> PaymentMethodTypeItemModel.resolveFeeEligibility(value as PaymentMethodTypeItemModel)
					else -> Unit
				}
}
