/*
 * Zero-argument callback on a BottomDialogSuccessFragment whose work depends on kind.
 */
package com.brarilia.brarilia.base.dialog

import android.view.ViewGroup
import kotlin.jvm.functions.Function0

class GotItDialogAction(private val owner:BottomDialogSuccessFragment,private val kind : Int) : Function0<Any> {
    override fun invoke(): Any {
        return when(kind){
            // Yields 0 when the button's layout params carry no margins; any other kind dismisses
            // and returns Unit.
            0-> (owner.viewBinding.buttonGotIt.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            else-> owner.dismiss()
        }
    }

}
