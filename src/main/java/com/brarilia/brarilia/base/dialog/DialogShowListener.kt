package com.brarilia.brarilia.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.w

/**
 * Kind 0 needs a BottomDialogSuccessFragment (other owners fail the cast); kind 1 is the bottom
 * slide of setDialogAnimation, other kinds the end slide of the auto-pay dialog.
 */
class DialogShowListener(private val owner:DialogFragment,private val kind : Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        when(kind){
            // The view must already have a parent, or the non-null cast throws.
            0-> ((owner as BottomDialogSuccessFragment).view?.parent as ViewGroup).background = ColorDrawable(android.graphics.Color.TRANSPARENT)
            1-> {
                // Deferred 50 ms after showing; skipped if the view is gone.
                owner.view?.postDelayed(w(owner, 19),50)
            }
            else->{
                owner.view?.postDelayed(w(owner, 20),50)
            }
        }
    }

}
