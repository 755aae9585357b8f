package com.brarilia.brarilia.fleet

import com.brarilia.brarilia.referral.ReferralActivity
import com.brarilia.brarilia.referral.ReferralUpdateCoroutine
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope

/**
 * The collectors of the screens' list channels, which R8 merged into one class: the referral screen's
 * and the fleet manager's stand here; the fuel codes' and the truck stop's wait in ActivityChannelCollector.2.kt (out of the build) until their screens are in.
 * Each collector suspends until its channel closes or the caller is cancelled.
 */
class ActivityChannelCollector {

	// Each collector consumes its channel, so the channel is cancelled once the loop ends or fails.

	suspend fun collectReferral(activity: ReferralActivity) {
		val channel = activity.referralsChannel
		channel.consumeEach { referralList ->
			coroutineScope { ReferralUpdateCoroutine(activity, referralList).dispatch(this) }
		}
	}

	suspend fun collectFleetManager(activity: FleetManagerActivity) {
		val channel = activity.membersChannel
		// coroutineScope returns only after its block finishes, so each list is handled fully
		// before the next is taken, in send order.
		channel.consumeEach { driverList ->
			coroutineScope { FleetMemberListUpdate(1, driverList, activity)(this) }
		}
	}
}
