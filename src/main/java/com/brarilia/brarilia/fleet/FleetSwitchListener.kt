/*
 * Handles the pause and lock-card switches on the fleet member screen. Kind 0 serves switchPause
 * and any other kind serves switchLockCard. A change is acted on only while the switch is pressed,
 * so isChecked set from code is ignored. Turning a switch on logs an analytics event and opens a
 * confirmation dialog, with the member's name as an argument and the activity as its listener.
 * Turning it off logs an event and runs the unpause or unlock action on Dispatchers.IO, then posts
 * FleetUpdatedEvent on FleetEventBus.
 */
package com.brarilia.brarilia.fleet

import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.LockCardFromManageDriver
import com.brarilia.brarilia.analytics.TapPauseAccountEvent
import com.brarilia.brarilia.analytics.UnlockCardFromManageDriverEvent
import com.brarilia.brarilia.analytics.UnpauseAccount
import com.brarilia.brarilia.databinding.ActivityFleetMemberBinding
import com.brarilia.brarilia.fleet.event.FleetEventBus
import com.brarilia.brarilia.fleet.event.FleetUpdatedEvent
import com.brarilia.brarilia.fleet.fragment.ConfirmMemberLockDialogFragment
import com.brarilia.brarilia.fleet.fragment.PauseMemberDialogFragment
import com.brarilia.brarilia.fleet.viewmodel.UnlockMemberCardAction
import com.brarilia.brarilia.fleet.viewmodel.UnpauseFleetMemberAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FleetSwitchListener(private val kind: Int, private val binding: ActivityFleetMemberBinding, private val activity: FleetMemberActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                activity.apply {
                    // Only react to user taps, not to programmatic state changes
                    if (this@FleetSwitchListener.binding.switchPause.isPressed) {
                        if (isChecked) {
                            analytics.trackEvent(TapPauseAccountEvent.tapPauseAccount)
                            // The name comes from the member name view that
                            // FleetMemberStateObserver fills in.
                            val name = binding.memberName.text.toString()
                            PauseMemberDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString("name", name)
                                }
                                // The dialog reports back to the activity rather than to this
                                // listener.
                                listener = this@FleetSwitchListener.activity
                            }.show(supportFragmentManager, "ConfirmPauseMemberDialog")
                        } else {
                            analytics.trackEvent(UnpauseAccount.INSTANCE)

                            // The job is started in viewModelScope and handed to launchJob under
                            // the "unpause" key. The update event is posted only after the
                            // action's invoke returns normally.
                            viewModel.launchJob(
                                "unpause",
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    UnpauseFleetMemberAction(viewModel)()
                                    FleetEventBus.INSTANCE.postEvent(FleetUpdatedEvent.INSTANCE)
                                }
                            )
                        }
                    }
                }
            }
            else -> {
                activity.apply {
                    // Only react to user taps, not to programmatic state changes
                    if (this@FleetSwitchListener.binding.switchLockCard.isPressed) {
                        if (isChecked) {
                            analytics.trackEvent(LockCardFromManageDriver.lockCardFromManageDriver)
                            val name = binding.memberName.text.toString()
                            // Shown under a separate tag from the pause dialog, but with the same
                            // "name" argument and activity listener.
                            ConfirmMemberLockDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString("name", name)
                                }
                                listener = this@FleetSwitchListener.activity
                            }.show(supportFragmentManager, "ConfirmMemberLockCardDialog")
                        } else {
                            analytics.trackEvent(UnlockCardFromManageDriverEvent.unlockCardFromManageDriver)

                            // Mirrors the unpause path: the unlock action runs on IO under the
                            // "unlock" key, then the same update event is posted.
                            viewModel.launchJob(
                                "unlock",
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    UnlockMemberCardAction(viewModel)()
                                    FleetEventBus.INSTANCE.postEvent(FleetUpdatedEvent.INSTANCE)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
