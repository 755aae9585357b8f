/*
 * Opens bottom sheet dialogs fully expanded as soon as they are shown.
 */
package com.brarilia.brarilia.checkout.fragment

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal object ExpandOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Dialogs of any other type are shown unchanged.
        if (di is BottomSheetDialog) {
            val behavior = di.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
