package com.brarilia.brarilia.base.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R

/** Base for dialogs that cover the whole screen, with the app's full-screen dialog theme. */
abstract class BaseFullScreenDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built; subclasses may call setStyle again after super.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }
}
