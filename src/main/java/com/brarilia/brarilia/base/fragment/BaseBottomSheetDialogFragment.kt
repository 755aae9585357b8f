/*
 * Gives bottom-sheet dialog fragments a shared dialog theme and a back press that dismisses the
 * sheet. The theme is set in onCreate, before the dialog exists. The back callback is added in
 * onViewCreated on the dialog's own dispatcher.
 */
package com.brarilia.brarilia.base.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarilia.brarilia.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect if it is called before the dialog is created. A subclass that
        // calls super.onCreate first and then setStyle replaces this theme.
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_BottomSheetDialog,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The callback is owned by this fragment, so it goes away with the fragment. If the dialog
        // is not a ComponentDialog, no callback is added.
        super.onViewCreated(view, savedInstanceState)

        // Back presses are registered on the dialog's own dispatcher.
        (dialog as? ComponentDialog)?.let { dialog ->
            dialog.onBackPressedDispatcher.addCallback(this) { dismiss() }
        }
    }
}
