/*
 * Reacts only to pause events from the Rive controller by posting a FindFuelRunnable, built with
 * the fragment and 0, to the activity's UI thread. Loop, play, stop and state-change callbacks do
 * nothing.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.PlayableInstance

class RiveStateListener(private val fragment: FindFuelFragment) : RiveFileController.Listener {

    override fun notifyLoop(animation: PlayableInstance) {}

    override fun notifyPause(animation: PlayableInstance) {
        fragment.requireActivity().runOnUiThread(FindFuelRunnable(fragment, 0))
    }

    override fun notifyPlay(animation: PlayableInstance) {}

    override fun notifyStateChanged(stateMachineName: String, stateName: String) {}

    override fun notifyStop(animation: PlayableInstance) {}
}
