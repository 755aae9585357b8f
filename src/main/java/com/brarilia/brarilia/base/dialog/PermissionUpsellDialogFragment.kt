/*
 * Serves as an abstract base for permission upsell dialogs that cannot be cancelled. It fixes the
 * layout by inflating DialogPermissionUpsellBinding on a transparent background and leaves the
 * content and buttons to subclasses. Subclasses reach the view through viewBinding, which only
 * this class can assign, and an AnalyticsManager that Koin injects.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.DialogPermissionUpsellBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import org.koin.android.ext.android.inject
import com.brarilia.brarilia.extensions.autoCleared

abstract class PermissionUpsellDialogFragment : DialogFragment() {

    var viewBinding: DialogPermissionUpsellBinding by autoCleared()
        private set
    /**
     * Koin's inject is lazy, so the manager is resolved on first access.
     */
    val analytics by inject<AnalyticsManager>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    /**
     * Because this is final, every subclass shares this layout and customizes it after the view
     * exists, not by inflating its own.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        makeDialogBackgroundTransparent()

        viewBinding = DialogPermissionUpsellBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
}
