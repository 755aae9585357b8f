package com.brarilia.brarilia.base.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.w
import com.brarilia.brarilia.spendaccount.cardmanager.AutoPayFragment

/**
 * Kind 0 needs a BottomDialogSuccessFragment and kinds other than 0 and 1 an AutoPayFragment.
 * Other owners fail the cast.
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
                (owner as AutoPayFragment).view?.postDelayed(w(owner, 20),50)
            }
        }
    }

}
