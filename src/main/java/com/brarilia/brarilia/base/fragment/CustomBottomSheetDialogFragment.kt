/*
 * A bottom-sheet base that switches to a custom-background theme and, on newer platform versions,
 * pads the root view's bottom by the system-bar inset. onCreate runs the parent's setStyle first,
 * so the setStyle call here wins. onViewCreated passes each inset update to applyBottomInset,
 * which subclasses may override.
 */
package com.brarilia.brarilia.base.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.observeInsets
import com.brarilia.brarilia.extensions.widget.setPaddingBottom

abstract class CustomBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_BottomSheetDialog_CustomBg,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only API level 35 (VANILLA_ICE_CREAM) and above observes insets. Below that, the bottom
        // padding stays as the layout set it.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                view.observeInsets { insets ->
                    applyBottomInset(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
                }
            }
        }
    }

    open fun applyBottomInset(insets: Insets) {
        // This reads the fragment's current view, not the view passed to onViewCreated. A call
        // made after the view is destroyed does nothing.
        view?.let { view ->
            view.setPaddingBottom(insets.bottom)
        }
    }
}
