/*
 * Routes each observed settings value to the view updates for its kind. Every kind except 5 casts
 * the untyped value to the type it expects, so pairing a kind with the wrong value throws at the
 * cast. The code works inside with(fragment) on MoreFragment's binding, viewModel, analytics and
 * lifecycle. The session branch ties in the other two classes: it launches SettingsFlowCollector
 * kind 2 for the find answers row and wires the earn fuel row to SettingsActionHandler code 16.
 */
package com.brarilia.brarilia.settings.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.CustomValueEvent
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableFleet
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadFailedState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadingState
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import com.brarilia.brarilia.settings.viewmodel.state.SettingsErrorState
import com.brarilia.brarilia.settings.viewmodel.state.SettingsLoadState
import com.brarilia.brarilia.settings.viewmodel.state.SettingsLoadingState
import com.brarilia.brarilia.settings.viewmodel.state.SettingsUpdatedState
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch

/**
 * Observer for the settings screen; [kind] selects which value it handles.
 */
class SettingsStateObserver(val fragment: MoreFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    // Settings events
                    val event = value as SettingsEvent
                    // Any other SettingsEvent is ignored. The referral screen opens whatever the
                    // lifecycle state, but Intercom messages are made visible only if the
                    // lifecycle is RESUMED at that moment.
                    if (event is RegistrationCompleteEvent) {
                        viewModel.openReferralScreen()
                        // Allow Intercom in-app messages again while the screen is in front
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
                        }
                    }
                }

                // The value must be a String; it fills the argument of the title_version resource.
                1 -> {
                    // App version
                    binding.textVersion.text = getString(R.string.title_version, value as String)
                }

                2 -> {
                    // Account session
                    val state = value as AccountSessionState
                    val views = binding
                    val buttonSignOut = views.buttonSignOut
                    val sectionGuestOptions = views.sectionGuestOptions
                    val sectionUserOptions = views.sectionUserOptions
                    when (state) {
                        is AccountSessionState.SessionStarted -> {
                            val user = state.user
                            val textName = views.textName
                            val textDisplayName = views.textDisplayName
                            val name = user.fullName
                            val displayName = user.displayName
                            textName.text = name
                            views.textEmail.text = user.email
                            textDisplayName.text = displayName
                            // A display name of length 0 hides its row, while a three-letter name
                            // (length 3 > 0) shows it.
                            textDisplayName.setVisibilityFlag(displayName.length > 0)
                            // The stored driver type is mapped through DriverTypes.getDriverType,
                            // and the label comes from the titleId of the result.
                            views.textDriverType.setText(DriverTypes.getDriverType(user.driverType).titleId)
                            views.textNameInitials.text = user.nameInitials
                            sectionUserOptions.setVisible()
                            sectionGuestOptions.setGone()
                            buttonSignOut.setVisible()
                            // Kind 2 falls to the collector's else branch, which shows or hides
                            // find answers from the Zendesk check. SessionNotFound hides that row
                            // directly instead.
                            lifecycleScope.launch(block = SettingsFlowCollector(fragment, 2))
                            // Every SessionStarted emission reassigns this click and launches both
                            // coroutines again.
                            binding.textEarnFuel.setDebouncedClick(SettingsActionHandler(fragment, 16))
                            // The load board row shows only where the load board is available.
                            lifecycleScope.launch {
                                // One check drives both views, so groupLoadBoard and textLoadBoard
                                // always share a visibility.
                                val loadBoard = viewModel.isLoadBoardAvailable()
                                views.groupLoadBoard.setVisibilityFlag(loadBoard)
                                views.textLoadBoard.setVisibilityFlag(loadBoard)
                            }
                        }

                        is AccountSessionState.SessionNotFound -> {
                            sectionGuestOptions.setVisible()
                            views.textFindAnswers.setGone()
                            sectionUserOptions.setGone()
                            // For guests the sign-out button becomes invisible rather than gone;
                            // signed-in users see it.
                            buttonSignOut.setInvisible()
                        }
                    }
                }

                3 -> {
                    // Settings load state
                    when (value as SettingsLoadState) {
                        is SettingsLoadingState -> {
                            binding.loadingProgress.root.setVisible()
                        }

                        is SettingsUpdatedState -> {
                            (settingsLazy.value as DriverReservationViewModel).disconnect()
                            // Order: the reservation view model is disconnected, each event
                            // tracker is told the session ended, and only then is analytics reset.
                            for (listener in analytics.eventTrackers) {
                                listener.onSessionEnd()
                            }
                            analytics.reset()
                            binding.loadingProgress.root.setGone()
                        }

                        is SettingsErrorState -> {
                            // Only the loading state shows the spinner; the updated and error
                            // states both hide it.
                            binding.loadingProgress.root.setGone()
                            androidx.media3.common.audio.c.S(binding, R.string.title_general_error)
                        }
                    }
                }

                4 -> {
                    // Payment info added
                    if (value as Boolean) {
                        analytics.track(
                            CustomValueEvent(mapOf("fb_success" to 1), "fb_mobile_add_payment_info", null)
                        )
                    }
                }

                5 -> {
                    // Fleet state decides whether the earn fuel option is shown
                    val state = value
                    // A loading state leaves the row as it is. AvailableFleet hides earn fuel,
                    // while a failed load or any other value, including null, shows it.
                    if (state !is FleetLoadingState) {
                        if (state is AvailableFleet) {
                            binding.textEarnFuel.setGone()
                        } else if (state is FleetLoadFailedState) {
                            binding.textEarnFuel.setVisible()
                        } else {
                            binding.textEarnFuel.setVisible()
                        }
                    }
                }

                else -> {
                    // Admin tools are only shown to admin users
                    if (value as Boolean) {
                        binding.textAdminTools.setVisible()
                    } else {
                        binding.textAdminTools.setGone()
                    }
                }
            }
        }
    }
}
