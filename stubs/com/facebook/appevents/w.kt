// R8 name: a class of the Facebook SDK's appevents package into which R8 merged app lambdas; here
// the two that a dialog's show listener posts once the dialog is up.
package com.facebook.appevents

import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R

/**
 * Swaps a shown dialog's window animation from its slide-in to the matching slide-out, so that it
 * leaves the way it came: kind 19 to the bottom, kind 20 to the end.
 */
class w(private val owner: DialogFragment, private val kind: Int) : Runnable {
    override fun run() {
        val window = owner.dialog?.window ?: return
        when (kind) {
            19 -> window.setWindowAnimations(R.style.SlideToBottomAnimation)
            20 -> window.setWindowAnimations(R.style.SlideToEndAnimation)
        }
    }
}
