/*
 * Turns observed weigh station states and settings events into changes on a
 * WeighStationMiniDetailsFragment. Depending on the state, it toggles the progress, status,
 * thank-you and subscribe views, sends analytics through lazyCompanionState, shows messages or
 * starts fragment work. Submission states drive the status update panel, and view and error states
 * drive the subscribe control and the station binding. A registration-complete settings event
 * starts data configuration. Each instance holds only the fragment and the branch number, so one
 * fragment can back several observers with separate instances.
 */
package com.brarilia.brarilia.weighstations.fragment

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import com.brarilia.brarilia.weighstations.viewmodel.state.CannotSubmitState
import com.brarilia.brarilia.weighstations.viewmodel.state.LoadFailedState
import com.brarilia.brarilia.weighstations.viewmodel.state.LoadingState
import com.brarilia.brarilia.weighstations.viewmodel.state.LocationAvailableState
import com.brarilia.brarilia.weighstations.viewmodel.state.LocationUnavailableState
import com.brarilia.brarilia.weighstations.viewmodel.state.SubmitFailedState
import com.brarilia.brarilia.weighstations.viewmodel.state.SubmittingState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadSuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationErrorState2
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSubmitDone
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSubmitFailure
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSuccessState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationViewState
import kotlinx.coroutines.launch

/**
 * One class serves several observers, and branch fixes the input type. Branch 0 takes
 * WeighStationSuccessState, 1 WeighStationViewState, 2 WeighStationErrorState2, and any other
 * value SettingsEvent. A mismatched input throws ClassCastException.
 */
class WeighStationsEventHandler(
    private val fragment: WeighStationMiniDetailsFragment,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (branch) {

            0 -> {

                when (val s = input as WeighStationSuccessState) {

                    // While submitting, the update-status group is hidden but keeps its space, and
                    // the status layout is shown.
                    SubmittingState -> {
                        with(fragment.viewBinding) {
                            groupUpdateStatus.setInvisible()
                            with(statusLayout) { root.setVisible() }
                        }
                    }

                    // This state changes no views; it only starts performDataSubmission.
                    CannotSubmitState -> {

                        // The submission runs in lifecycleScope, so it is cancelled when the
                        // fragment's lifecycle ends. LocationUnavailableState below does the same.
                        fragment.lifecycleScope.launch {
                            fragment.performDataSubmission()
                        }
                    }

                    is WeighStationSubmitDone -> {

                        // The analytics event is sent first, keyed by the station id, before the
                        // status layout is swapped for the thank-you group.
                        fragment.lazyCompanionState.value.track(
                            TooltipEvent(
                                1,
                                null,
                                "Weigh station status submitted",
                                mapOf(
                                    "weigh station id" to s.weighStation.entity.id,
                                    "status submitted" to com.facebook.appevents.cloudbridge.c.D(s.statusSubmitted, true)
                                )
                            )
                        )


                        with(fragment.viewBinding) {

                            // Hiding statusLayout ends the view shown during SubmittingState.
                            statusLayout.root.setGone()
                            groupThankYou.setVisible()
                        }
                    }

                    is WeighStationSubmitFailure -> {

                        // Failure restores the update-status group hidden during SubmittingState
                        // and hides both the status layout and the thank-you group before the
                        // message is shown.
                        val message = s.message

                        with(fragment.viewBinding) {

                            statusLayout.root.setGone()
                            groupThankYou.setGone()

                            groupUpdateStatus.setVisible()


                                fragment.showMessage(message)
                        }
                    }
                }
            }

            1 -> {

                when (val d = input as WeighStationViewState) {

                    // Loading swaps the subscribe button for the progress indicator; the success
                    // and failure states then call hideSubscribeControls.
                    LoadingState -> {
                        with(fragment.viewBinding) {
                            buttonSubscribe.setInvisible()
                            progressSubscribeToggle.setVisible()
                        }
                    }

                    is WeighStationSuccess -> {
                        fragment.hideSubscribeControls()
                        fragment.bindStation(d.weighStation)
                    }

                    LoadFailedState -> fragment.hideSubscribeControls()
                }

            }

            2 -> {

                when (val d = input as WeighStationErrorState2) {

                    LocationAvailableState -> {
                        with(fragment.viewBinding) {
                            // LocationAvailableState shows the progress indicator, the same as
                            // LoadingState.
                            buttonSubscribe.setInvisible()
                            progressSubscribeToggle.setVisible()
                        }
                    }

                    is WeighStationLoadSuccess -> {

                        // The subscribed flag on the returned station decides both the analytics
                        // action and whether a message follows.
                        val weighStation = d.weighStation


                        fragment.hideSubscribeControls()

                        // For example, subscribed=true logs action "subscribe" and
                        // subscribed=false logs "unsubscribe".
                        fragment.lazyCompanionState.value.track(
                            TooltipEvent(
                                1,
                                null,
                                "Weigh station subscription",
                                mapOf(
                                    "action" to if (weighStation.subscribed) "subscribe" else "unsubscribe"
                                )
                            )
                        )

                        fragment.bindStation(weighStation)

                        // Only a subscription gets a confirmation message; an unsubscribe shows
                        // none.
                        if (weighStation.subscribed) {
                            // For example, previouslyOpened=true formats
                            // description_you_will_be_notified with the title_closes string, and
                            // false uses title_opens.
                            val eventVerb = if (d.previouslyOpened) R.string.title_closes else R.string.title_opens
                            val message = fragment.getString(R.string.description_you_will_be_notified, fragment.getString(eventVerb))


                                fragment.showMessage(message)
                        }
                    }

                    LocationUnavailableState -> {
                        fragment.lifecycleScope.launch {
                            fragment.performDataSubmission()
                        }
                    }

                    SubmitFailedState -> {

                        // No detail from the state is used; the user always sees the generic
                        // title_general_error string.
                        fragment.hideSubscribeControls()

                        val message = fragment.getString(R.string.title_general_error)

                            fragment.showMessage(message)

                    }
                }
            }
            else -> {
                // Only RegistrationCompleteEvent is acted on; any other SettingsEvent leaves the
                // fragment unchanged.
                val state = input as SettingsEvent
                when (state) {
                    is RegistrationCompleteEvent -> {
                        fragment.performDataConfiguration()
                    }
                }
            }
        }
    }

}
