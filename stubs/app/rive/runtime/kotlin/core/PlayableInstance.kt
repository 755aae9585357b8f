// Stand-in for Rive's PlayableInstance (app.rive:rive-android, not served): an animation or state
// machine that is playing in a view, known by its name.
package app.rive.runtime.kotlin.core

interface PlayableInstance {
    val name: String
}
