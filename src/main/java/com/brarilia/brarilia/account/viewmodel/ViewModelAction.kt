/*
 * Runs one of many small UI callbacks, chosen by an integer key, by casting value to the type that
 * key expects and acting on it. Most branches dismiss a dialog, finish an activity or invoke
 * another callable, and a few start screens. Since the class implements () -> Any?, an instance
 * can be passed wherever a no-argument lambda is expected. Every branch returns Unit except key 0,
 * which returns a LiveData. If a key is paired with a value of the wrong type, the cast throws
 * ClassCastException.
 */
package com.brarilia.brarilia.account.viewmodel

import com.brarilia.brarilia.extensions.startActivity
import android.content.Intent
import androidx.lifecycle.liveData
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.CancelActivateCard
import com.brarilia.brarilia.authentication.fragment.SessionExpiredDialog
import com.brarilia.brarilia.base.BaseActivity2
import com.brarilia.brarilia.base.Checkable
import com.brarilia.brarilia.base.dialog.DialogSuccessFragment
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.card.ActivateCardActivity
import com.brarilia.brarilia.card.ActivateCardFailedActivity
import com.brarilia.brarilia.card.ActivateCardSuccessActivity
import com.brarilia.brarilia.card.fragment.CardAuthConfirmationFragment
import com.brarilia.brarilia.card.fragment.BrariliaCardFaqFragment
import com.brarilia.brarilia.checkout.fragment.CancellationReasonFragment
import com.brarilia.brarilia.checkout.fragment.CheckoutFeeFragment
import com.brarilia.brarilia.checkout.fragment.CheckoutFragmentActions
import com.brarilia.brarilia.connectivity.fragment.NoConnectionDialogFragment
import com.brarilia.brarilia.dashboard.CardsFeedActivity
import com.brarilia.brarilia.dashboard.fragment.FleetDiscountBoosterDialog
import com.brarilia.brarilia.dashboard.fragment.viewsection.MonthlyDiscountSectionRenderer
import com.brarilia.brarilia.databinding.CallChatBinding
import com.brarilia.brarilia.extensions.contactSupport
import com.brarilia.brarilia.fleet.FleetMemberActivity
import com.brarilia.brarilia.fleet.MoreTransactionsActivity
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.truckstop.TruckStopMapActionProvider
import com.brarilia.brarilia.web.CustomWebActivity
import kotlinx.coroutines.Dispatchers

/**
 * Any key without its own branch, including negative numbers or numbers above 28, falls into the
 * else branch, which expects a FleetMemberActivity.
 */
class ViewModelAction(val value: Any, val key: Int) : () -> Any? {
	// Keys 3, 7, 14, 15, 17 and 23-26 (other versions' members) stand in ViewModelAction.2.kt, out of the build.
	override operator fun invoke(): Any? {
		return when (key) {
					0 -> {
						val accountViewModel = value as AccountViewModel
						// The liveData block starts once the LiveData gets an active observer,
						// runs on Dispatchers.IO, and emits driver types only when they load
						// successfully.
						liveData<Any?>(Dispatchers.IO) { LoadDriverTypesAction(accountViewModel)(this) }
					}
					1 -> {
						val dialog = value as SessionExpiredDialog
						val context = dialog.context
						// When the dialog has no context, login is not started, but the dialog is
						// still dismissed.
						if (context != null) {
							context.startActivity(MagicLinkLoginActivity::class.java)
						}
						dialog.dismiss()
						Unit
					}
					2 -> {
						val activity = value as BaseActivity2
						// any stops at the first Checkable fragment whose onBackPressed returns
						// true, so later fragments never receive that press.
						val fragments = activity.supportFragmentManager.fragments
						// The activity closes only when no fragment consumed the back press
						val handled = fragments.any { it is Checkable && it.onBackPressed() }
						if (!handled) {
							activity.finish()
						}
						Unit
					}
					4 -> {
						(value as FailureDialogFragment).dismiss()
						Unit
					}
					5 -> {
						(value as DialogSuccessFragment).dismiss()
						Unit
					}
					6 -> {
						val activity = value as ActivateCardActivity
						// The cancel event is logged before finish so the analytics call is made
						// while the activity is still live.
						activity.analyticsManager.logEvent(CancelActivateCard.cancelActivateCard)
						activity.finish()
						Unit
					}
					8 -> {
						(value as ActivateCardFailedActivity).finish()
						Unit
					}
					9 -> {
						(value as ActivateCardSuccessActivity).finish()
						Unit
					}
					10 -> {
						(value as CardAuthConfirmationFragment).dismiss()
						Unit
					}
					11 -> {
						val fragment = value as BrariliaCardFaqFragment
						val activity = fragment.activity
						// Without an attached activity no FAQ page is opened, but the fragment is
						// still dismissed.
						if (activity != null) {
							val url = fragment.getString(R.string.faq_brarilia_card_url)
							fragment.startActivity(CustomWebActivity.createIntent(activity, url, false))
						}
						fragment.dismiss()
						Unit
					}
					12 -> {
						(value as CancellationReasonFragment).dismiss()
						Unit
					}
					13 -> {
						(value as CheckoutFeeFragment).dismiss()
						Unit
					}
					16 -> {
						(value as CheckoutFragmentActions).invoke()
						Unit
					}
					18 -> {
						(value as NoConnectionDialogFragment).dismiss()
						Unit
					}
					19 -> {
						(value as CardsFeedActivity).finish()
						Unit
					}
					20 -> {
						(value as FleetDiscountBoosterDialog).dismiss()
						Unit
					}
					21 -> {
						val binding = value as CallChatBinding
						// Uses the context of the binding's root view, so this works from any
						// screen that inflated this layout.
						contactSupport(binding.root.context)
						Unit
					}
					22 -> {
						// A detached renderer fragment leaves activity null, and then no dialog is
						// shown.
						val activity = (value as MonthlyDiscountSectionRenderer).fragment.activity
						if (activity != null) {
							FleetDiscountBoosterDialog()
								.show(activity.supportFragmentManager, "FleetDiscountBoosterDialog")
						}
						Unit
					}
					27 -> {
						(value as TruckStopMapActionProvider).invoke()
						Unit
					}
					28 -> {
						(value as ViewModelAction).invoke()
						Unit
					}
					else -> {
						val activity = value as FleetMemberActivity
						// The fleet and driver ids are forwarded unchanged as the extras fleetId
						// and driverId for MoreTransactionsActivity to read.
						val fleetId = activity.viewModel.fleetId
						val driverId = activity.viewModel.driverId
						val intent = Intent(activity, MoreTransactionsActivity::class.java)
						intent.putExtra("fleetId", fleetId)
						intent.putExtra("driverId", driverId)
						activity.startActivity(intent)
						Unit
					}
				}
	}

}
