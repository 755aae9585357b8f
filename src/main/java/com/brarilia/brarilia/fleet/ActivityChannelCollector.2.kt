// Out of the build (listed in out-of-build.txt): the rest of ActivityChannelCollector, the collectors of
// the fuel-code tab (fuelcodes/fragment/FuelCodesFragment) and of the truck stop's comments
// (truckstop/TruckStopDetailsActivity): each moves back into ActivityChannelCollector.kt when its screen
// is in the build.
package com.brarilia.brarilia.fleet

import androidx.compose.foundation.text.h1
import com.brarilia.brarilia.fuelcodes.fragment.FuelCodesFragment
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.TruckStopDiffLambda
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope

class ActivityChannelCollector {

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

	suspend fun collectTruckStop(activity: TruckStopDetailsActivity) {
		val channel = activity.commentsChannel
		channel.consumeEach { comment ->
			coroutineScope(TruckStopDiffLambda(activity, comment))
		}
	}
}
