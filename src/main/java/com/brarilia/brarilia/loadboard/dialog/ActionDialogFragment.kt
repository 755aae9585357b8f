/*
 * Base for a two-button action dialog that cannot be cancelled. It inflates a shared layout on a
 * transparent background and calls populateViews so the subclass can fill in the texts. It then
 * routes the action button to onPrimaryAction and the not-now button to onSecondaryAction.
 * Subclasses also get an AnalyticsManager injected by Koin for their tap events.
 */
package com.brarilia.brarilia.loadboard.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.databinding.DialogActionToBookBinding
import com.brarilia.brarilia.extensions.makeDialogBackgroundTransparent
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import org.koin.android.ext.android.inject

abstract class ActionDialogFragment : DialogFragment() {

    private val viewBindingDelegate = i.i0<DialogActionToBookBinding>(this)
    /**
     * Assigned only in onCreateView, and each subclass hook reads it later, from onViewCreated or
     * a click.
     */
    var viewBinding: DialogActionToBookBinding by viewBindingDelegate
    val analyticsLogger: AnalyticsManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches leave the dialog open, so only a subclass hook that
        // calls dismiss closes it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        makeDialogBackgroundTransparent()
        viewBinding = DialogActionToBookBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding is assigned in onCreateView, so subclasses can fill its views
        // safely here.
        populateViews()

        with(viewBinding) {
            buttonAction.setThrottledClick {
                onPrimaryAction()
            }
            buttonNotNow.setThrottledClick {
                onSecondaryAction()
            }
        }
    }

    abstract fun onPrimaryAction()

    abstract fun onSecondaryAction()

    abstract fun populateViews()
}
