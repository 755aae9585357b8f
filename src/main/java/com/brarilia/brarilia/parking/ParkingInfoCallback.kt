/*
 * Routes values that ParkingInfoActivity observes to the matching UI update, one kind of value per
 * callback instance as chosen by mode. Mode 0 links an attached UpdateParkingFragment back to the
 * activity. Mode 1 turns user actions into the update bottom sheet or a coroutine reload. Mode 2
 * renders the overview, and any other mode renders the status history. All branches work through
 * the activity's shared binding, adapters, truckStopId and navigator, so the activity must have
 * set these up before any value arrives.
 */
package com.brarilia.brarilia.parking

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.audio.c
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.parkingStatusLabel
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.parking.state.EmptyHistoryState
import com.brarilia.brarilia.parking.state.ErrorState2
import com.brarilia.brarilia.parking.state.HistoryLoadedState
import com.brarilia.brarilia.parking.state.LoadingHistoryState
import com.brarilia.brarilia.parking.state.OverviewErrorState
import com.brarilia.brarilia.parking.state.OverviewLoadedState
import com.brarilia.brarilia.parking.state.ParkingDataState
import com.brarilia.brarilia.parking.state.ParkingEmptyState
import com.brarilia.brarilia.parking.state.ParkingErrorState
import com.brarilia.brarilia.parking.state.ParkingReloadAction
import com.brarilia.brarilia.parking.state.ParkingStatusUpdateRequest
import kotlinx.coroutines.launch

/**
 * Observer used by [ParkingInfoActivity]. [mode] selects what it handles:
 * 0 attached fragments, 1 user actions, 2 overview state, anything else history state.
 */
class ParkingInfoCallback(
    private val activity: ParkingInfoActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Every branch casts value unchecked to the type its mode expects, so a value of another type
     * throws ClassCastException; each instance must only observe the stream that matches its mode.
     */
    override fun invoke(value: Any?) {
        with(activity) {
            when (mode) {
                0 -> {
                    // Any fragment is accepted here, but only an UpdateParkingFragment gets the
                    // activity as its callback; other fragments are left untouched.
                    val fragment = value as Fragment
                    (fragment as? UpdateParkingFragment)?.callback = activity
                }

                1 -> {
                    when (value as ParkingDataState) {
                        is ParkingStatusUpdateRequest -> {
                            // The bottom sheet opens only when both truckStopId and the
                            // "truck-stop-name" extra are present; if either is null, the request
                            // is dropped without feedback.
                            truckStopId?.let { id ->
                                intent?.extras?.getString("truck-stop-name")?.let { name ->
                                    UpdateParkingFragment.newInstance(
                                        id,
                                        name,
                                        AnalyticEvent.ParkingStatusSubmitted.Source.ParkingInfo,
                                    ).show(supportFragmentManager, "ParkingStatusUpdateBottomDialog")
                                }
                            }
                        }

                        is ParkingReloadAction -> {
                            // handleReloadAction runs in the activity's lifecycleScope, so the
                            // reload is cancelled if the activity is destroyed before it finishes.
                            lifecycleScope.launch {
                                handleReloadAction()
                            }
                        }

                        else -> Unit
                    }
                }

                2 -> {
                    when (val module = value as ParkingEmptyState) {
                        is OverviewLoadedState -> {
                            binding.run {
                                dividerParkingList.setVisible()
                                with(module) {
                                    // The first entry of recentStatusList is reported as the
                                    // current availability; an empty list falls back to
                                    // ParkingStatus.NO_DATA.
                                    val latestParkingStatus =
                                        recentStatusList.firstOrNull()?.parkingStatus
                                            ?: ParkingStatus.NO_DATA

                                    // The view event is tracked only when truckStopId is known,
                                    // and "recent updates visible" counts every entry in
                                    // recentStatusList.
                                    truckStopId?.let { id ->
                                        navigator.track(
                                            GenericEvent(
                                                1,
                                                null,
                                                "View parking more info screen",
                                                mapOf(
                                                    "truck stop id" to id,
                                                    "parking availability status" to
                                                            parkingStatusLabel(latestParkingStatus),
                                                    "recent updates visible" to
                                                            recentStatusList.size,
                                                ),
                                            ))
                                    }

                                    // The divider follows the metadata list: it is shown when
                                    // there are entries and hidden when the list is empty,
                                    // overriding the setVisible call made on entry.
                                    if (metaDataList.isNotEmpty()) {
                                        listOtherInfo.setVisible()
                                        dividerParkingList.setVisible()

                                        otherInfoAdapter.apply {
                                            // The contents are replaced in place rather than
                                            // appended, and notifyDataSetChanged is required
                                            // because the adapter's list is mutated directly
                                            // without any diffing.
                                            items.clear()
                                            items.addAll(metaDataList)

                                            notifyDataSetChanged()
                                        }
                                    } else {
                                        dividerParkingList.setGone()
                                    }
                                }
                            }
                        }

                        is OverviewErrorState -> {
                            c.T(binding, module.message)
                        }

                        else -> Unit
                    }
                }

                else -> {
                    when (val module = value as ParkingErrorState) {
                        is LoadingHistoryState -> {
                            // The loading indicator is an included layout, so its root view is the
                            // one faded in.
                            binding.loadingIndicator.run {
                                root.showWithFade()
                            }
                        }

                        is HistoryLoadedState -> {
                            // The loading indicator is hidden first so that it does not stay over
                            // the list once history has arrived.
                            hideLoadingIndicator()

                            binding.run {
                                // These views are switched to the list state, the reverse of the
                                // EmptyHistoryState branch, so toggling between the two states
                                // stays consistent.
                                textNoStatus.setGone()
                                buttonUpdateParking.setGone()
                                textParkingUpdatesTitle.setVisible()
                                listParkingHistory.setVisible()
                            }

                            historyAdapter.let { adapter ->
                                val updates = module.statuses

                                adapter.items.clear()
                                // Statuses are grouped in their given order, and a new section
                                // starts whenever the formatted date changes. For example, dates
                                // A, A, B give the items Title A, row1, row2, Title B, row3. Only
                                // neighbouring equal dates merge, so A, B, A produces three
                                // headers.
                                var sectionDate = updates.first().getFormattedDate()
                                val sectionUpdates = arrayListOf<ParkingStatusUiModel>()

                                updates.forEach { update ->
                                    val updateDate = update.getFormattedDate()

                                    if (updateDate != sectionDate) {
                                        // addSection copies each status into the adapter's own
                                        // list, so clearing sectionUpdates afterwards does not
                                        // remove rows that were already added.
                                        adapter.addSection(sectionUpdates, sectionDate)
                                        sectionDate = updateDate
                                        sectionUpdates.clear()
                                    }

                                    sectionUpdates += update
                                }

                                // The loop emits a section only when the date changes, so the last
                                // group has to be added here.
                                if (sectionUpdates.isNotEmpty()) {
                                    adapter.addSection(sectionUpdates, sectionDate)
                                }

                                // A single full refresh follows the rebuild, because items was
                                // cleared and refilled directly.
                                adapter.notifyDataSetChanged()
                            }

                            // The tracked availability is taken from the first status in the list,
                            // the same one that opened the first section.
                            truckStopId?.also { id ->
                                navigator.track(
                                    GenericEvent(
                                        1,
                                        null,
                                        "View parking status history screen",
                                        mapOf(
                                            "truck stop id" to id,
                                            "parking availability status" to
                                                    parkingStatusLabel(module.statuses.first().parkingStatus),
                                        ),
                                    ))
                            }
                        }

                        is EmptyHistoryState -> {
                            // This is the inverse of the HistoryLoadedState view toggles: the list
                            // is hidden, and the no-status text and update button are shown.
                            binding.run {
                                hideLoadingIndicator()
                                textParkingUpdatesTitle.setGone()
                                listParkingHistory.setGone()
                                textNoStatus.setVisible()
                                buttonUpdateParking.setVisible()
                            }
                        }

                        is ErrorState2 -> {
                            // The loading indicator is hidden before the message is shown,
                            // matching the loaded and empty branches.
                            hideLoadingIndicator()
                            c.T(binding, module.message)
                        }
                    }
                }
            }
        }
    }
}
