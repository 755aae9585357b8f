package com.brarilia.brarilia.base.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setBottomPadding
import com.brarilia.brarilia.extensions.widget.setInsetsListener

abstract class CustomBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // super.onCreate already set the base style; this second call replaces it, so the dialog
        // uses the custom-background style.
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

        when {
            // The insets listener is only attached on API 35 and above; on older versions no inset
            // padding is applied here.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                view.setInsetsListener { insets ->
                    applyBottomInset(insets)
                }
            }
        }
    }

    /**
     * Open so subclasses can apply the bottom inset elsewhere; does nothing once the view is gone.
     */
    open fun applyBottomInset(insets: Insets) {
        view?.let { view ->
            setBottomPadding(insets.bottom, view)
        }
    }
}
