/*
 * Base for non-cancelable permission upsell modals that share one inflated layout. onCreateView is
 * final, so subclasses customize the content through the public binding in their own view
 * callbacks and report events with the injected analytics tracker.
 */
package com.brarilia.brarilia.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.databinding.DialogPermissionUpsellBinding
import com.brarilia.brarilia.extensions.initFragment
import androidx.fragment.app.DialogFragment
import org.koin.android.ext.android.inject
import com.brarilia.brarilia.extensions.autoCleared

abstract class PermissionUpsellDialog : DialogFragment() {
    var binding: DialogPermissionUpsellBinding by autoCleared()

    /**
     * Koin's inject resolves the tracker lazily on first access, not at construction.
     */
    val analyticsTracker: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initFragment()
        binding = DialogPermissionUpsellBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }
}
