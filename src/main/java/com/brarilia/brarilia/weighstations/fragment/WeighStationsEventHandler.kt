package com.brarilia.brarilia.weighstations.fragment

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import com.brarilia.brarilia.weighstations.viewmodel.state.LoadingIdle
import com.brarilia.brarilia.weighstations.viewmodel.state.GeneralError
import com.brarilia.brarilia.weighstations.viewmodel.state.RetryRequested
import com.brarilia.brarilia.weighstations.viewmodel.state.ReloadRequested
import com.brarilia.brarilia.weighstations.viewmodel.state.SubscribeIdle
import com.brarilia.brarilia.weighstations.viewmodel.state.SubscribeLoading
import com.brarilia.brarilia.weighstations.viewmodel.state.UpdateStatusHidden
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadSuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationLoadingState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSubmitDone
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSubmitFailure
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSuccess
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationSuccessState
import com.brarilia.brarilia.weighstations.viewmodel.state.WeighStationViewState
import kotlinx.coroutines.launch

/**
 * One class serves several observers, and branch fixes the input type. Branch 0 takes
 * WeighStationSuccessState, 1 WeighStationViewState, 2 WeighStationLoadingState, and any other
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

                    UpdateStatusHidden -> {
                        with(fragment.binding) {
                            // setInvisible keeps the group's space in the layout, unlike setGone.
                            groupUpdateStatus.setInvisible()
                            with(statusLayout) { root.setVisible() }
                        }
                    }

                    ReloadRequested -> {

                        // The submission runs in lifecycleScope, so it is cancelled when the
                        // fragment's lifecycle ends. RetryRequested below does the same.
                        fragment.lifecycleScope.launch {
                            fragment.performDataSubmission()
                        }
                    }

                    is WeighStationSubmitDone -> {

                        // Tracked on every successful submit, keyed by the station's entity id.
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


                        with(fragment.binding) {

                            statusLayout.root.setGone()
                            groupThankYou.setVisible()
                        }
                    }

                    is WeighStationSubmitFailure -> {

                        val message = s.message

                        with(fragment.binding) {

                            // Failure hides both the status and thank-you views and shows the
                            // update controls again before the message appears.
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

                    SubscribeLoading -> {
                        with(fragment.binding) {
                            org.chromium.support_lib_boundary.util.a.m(buttonSubscribe)
                            progressSubscribeToggle.setVisible()
                        }
                    }

                    is WeighStationSuccess -> {
                        fragment.hideSubscribeControls()
                        fragment.bindStation(d.weighStation)
                    }

                    SubscribeIdle -> fragment.hideSubscribeControls()
                }

            }

            2 -> {

                when (val d = input as WeighStationLoadingState) {

                    LoadingIdle -> {
                        with(fragment.binding) {
                            // LoadingIdle shows the progress indicator, the same as
                            // SubscribeLoading.
                            org.chromium.support_lib_boundary.util.a.m(buttonSubscribe)
                            progressSubscribeToggle.setVisible()
                        }
                    }

                    is WeighStationLoadSuccess -> {

                        val weighStation = d.weighStation


                        fragment.hideSubscribeControls()

                        // The action follows the subscribed flag after the change: true is logged
                        // as subscribe and false as unsubscribe.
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

                        // A notice appears only after subscribing. previouslyOpened selects
                        // title_closes, otherwise title_opens, for the
                        // description_you_will_be_notified text.
                        if (weighStation.subscribed) {
                            val eventVerb = if (d.previouslyOpened) R.string.title_closes else R.string.title_opens
                            val message = fragment.getString(R.string.description_you_will_be_notified, fragment.getString(eventVerb))


                                fragment.showMessage(message)
                        }
                    }

                    RetryRequested -> {
                        fragment.lifecycleScope.launch {
                            fragment.performDataSubmission()
                        }
                    }

                    GeneralError -> {

                        // The subscribe controls are hidden as on the success paths, then
                        // title_general_error is shown.
                        fragment.hideSubscribeControls()

                        val message = fragment.getString(R.string.title_general_error)

                            fragment.showMessage(message)

                    }
                }
            }
            else -> {
                val state = input as SettingsEvent
                // Only RegistrationCompleteEvent triggers configuration. Other settings events are
                // ignored.
                when (state) {
                    is RegistrationCompleteEvent -> {
                        fragment.performDataConfiguration()
                    }
                }
            }
        }
    }

}
