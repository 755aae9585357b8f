package com.brarilia.brarilia.fleet

import androidx.compose.foundation.text.h1
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesFragment
import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.referral.ReferralUpdateCoroutine
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.TruckStopDiffLambda
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope

/**
 * Each collector suspends until its channel closes or the caller is cancelled.
 */
class ActivityChannelCollector {

	// Each collector consumes its channel, so the channel is cancelled once the loop ends or fails.

	suspend fun collectFleetManager(activity: FleetManagerActivity) {
		val channel = activity.membersChannel
		// coroutineScope returns only after its block finishes, so each list is handled fully
		// before the next is taken, in send order.
		channel.consumeEach { driverList ->
			coroutineScope(FleetMemberListUpdate(driverList, activity))
		}
	}

	suspend fun collectFuelCodes(fragment: FuelCodesFragment) {
		val mChannel = fragment.secretCodesChannel
		mChannel.consumeEach { secretCodesModel ->
			if (secretCodesModel != null) {
				coroutineScope(h1(fragment, secretCodesModel))
			} else {
				// With an item selected, a null model leaves the shown codes in place.
				if (fragment.viewModel.selectedItem == null) {
					val adapter = fragment.codesAdapter
					adapter.items =
						ArrayList()      // removes previous codes
					adapter.notifyDataSetChanged()
				}
			}
		}
	}

	suspend fun collectReferral(activity: ReferralActivity) {
		val channel = activity.referralsChannel
		channel.consumeEach { referralList ->
			coroutineScope(ReferralUpdateCoroutine(activity, referralList))
		}
	}

	suspend fun collectTruckStop(activity: TruckStopDetailsActivity) {
		val channel = activity.commentsChannel
		channel.consumeEach { comment ->
			coroutineScope(TruckStopDiffLambda(activity, comment))
		}
	}
}
