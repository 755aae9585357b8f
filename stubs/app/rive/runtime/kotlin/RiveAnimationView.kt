// Stand-in for Rive's RiveAnimationView (app.rive:rive-android, which no registry serves; its
// renderer is native code). It is a plain view that keeps the fit and plays state machines by name:
// a fired trigger plays its state machine, which, with no frames to run here, settles at once, so
// the listeners hear play, the state change and pause, on the view's thread.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.PlayableInstance
import java.util.concurrent.CopyOnWriteArrayList

open class RiveAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private class StateMachine(override val name: String) : PlayableInstance

    private val listeners = CopyOnWriteArrayList<RiveFileController.Listener>()
    private val stateMachines = LinkedHashMap<String, StateMachine>()

    var fit: Fit = Fit.CONTAIN
        set(value) {
            field = value
            requestLayout()
        }

    var isPlaying: Boolean = false
        private set

    /** The triggers fired so far, as "state machine/input". */
    val firedTriggers: MutableList<String> = ArrayList()

    /** The texts set on the animation's text runs, by "path/run". */
    val textRunValues: MutableMap<String, String> = LinkedHashMap()

    fun registerListener(listener: RiveFileController.Listener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: RiveFileController.Listener) {
        listeners.remove(listener)
    }

    fun play() {
        isPlaying = true
    }

    /** Sets the text of the run [textRunName] of the main artboard. */
    fun setTextRunValue(textRunName: String, textValue: String) = setTextRunValue(textRunName, textValue, "")

    /** Sets the text of the run [textRunName] in the nested artboard at [path]. */
    fun setTextRunValue(textRunName: String, textValue: String, path: String) {
        textRunValues["$path/$textRunName"] = textValue
        invalidate()
    }

    /** The boolean inputs set so far, by "state machine/input". */
    val booleanStates: MutableMap<String, Boolean> = LinkedHashMap()

    fun setBooleanState(stateMachineName: String, inputName: String, value: Boolean) {
        booleanStates["$stateMachineName/$inputName"] = value
    }

    fun fireState(stateMachineName: String, inputName: String) {
        val machine = stateMachines.getOrPut(stateMachineName) { StateMachine(stateMachineName) }
        firedTriggers.add("$stateMachineName/$inputName")
        isPlaying = true
        post {
            listeners.forEach { it.notifyPlay(machine) }
            listeners.forEach { it.notifyStateChanged(stateMachineName, inputName) }
            isPlaying = false
            listeners.forEach { it.notifyPause(machine) }
        }
    }
}
