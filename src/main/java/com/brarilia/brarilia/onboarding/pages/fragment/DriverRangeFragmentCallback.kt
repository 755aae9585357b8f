/*
 * Handles three kinds of events for DriverRangeTypesFragment, chosen by viewType. Type 0 handles a
 * tapped range: it plays the animation state, stores the choice and saves it. Type 1 loads the
 * list of ranges into the adapter. Any other type logs the saved range and moves onboarding on
 * through the activity. Every branch casts input to the type its source emits.
 */
package com.brarilia.brarilia.onboarding.pages.fragment

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.OnBoardingMagicMomentLambda
import com.brarilia.brarilia.onboarding.pages.adapter.action.DriverRangeAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverRangeFragmentCallback(
	val fragment: DriverRangeTypesFragment,
	val viewType: Int
) : (Any?) -> Unit {
	override fun invoke(input: Any?) {
		when (viewType) {
			0 -> {
				// The "State Machine" animation input receives the selected range's id. It is
				// fired before anything is saved.
				val driverRangeAction = input as DriverRangeAction
				fragment.viewBinding.rangeLayout.animation.fireState(
						"State Machine", driverRangeAction.driverRangeType.id)
				val driverDistanceViewModel = fragment.viewModel.value
				// The selection is stored on the view model first, and only then is the save job
				// launched on the IO dispatcher.
				driverDistanceViewModel.driverRange =
						driverRangeAction.driverRangeType
				driverDistanceViewModel.launchJob("saveDriverRangeType",
						driverDistanceViewModel.viewModelScope.launch(Dispatchers.IO) {
							driverDistanceViewModel.saveDriverRange()
						})
			}

			1 -> {
				@Suppress("UNCHECKED_CAST")
				val listDriverRange = input as List<DriverRangeEntity>
				fragment.adapter.apply {
					// The whole list is replaced and every row is redrawn. There is no diffing.
					items = listDriverRange
					notifyDataSetChanged()
				}
			}
			else -> {
				// A null range skips the analytics event, but onboarding still moves on below.
				val driverRange = input as DriverRangeEntity?
				if (null != driverRange) {
					val driverRangeType = fragment.getString(driverRange.titleId)
					fragment.analytics.value.track(
							GenericEvent(1, null, "Choose onboarding driver distance type",
									mapOf("onboarding driver distance type" to driverRangeType))
					)
				}
				val pageListener = fragment.listener
				if (null != pageListener) {
					// A non-null listener must be an OnBoardingActivity, or the cast throws. The
					// job is started in the activity's lifecycle scope under
					// "doAfterDriverRangeTypeSelection".
					pageListener as OnBoardingActivity
					pageListener.replaceJob("doAfterDriverRangeTypeSelection",
							pageListener.lifecycleScope.launch(block = OnBoardingMagicMomentLambda(pageListener, null)))
				}
			}
		}
	}
}
