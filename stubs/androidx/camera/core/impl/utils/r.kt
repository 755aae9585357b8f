// Stand-in for the R8 name `androidx.camera.core.impl.utils.r` (androidx.camera is not on the class
// path; this name is a Rive helper that R8 merged there): U fires a trigger input of a Rive state
// machine.
package androidx.camera.core.impl.utils

import app.rive.runtime.kotlin.RiveAnimationView

object r {
    @JvmStatic
    fun U(view: RiveAnimationView, stateMachineName: String, inputName: String) {
        view.fireState(stateMachineName, inputName)
    }
}
