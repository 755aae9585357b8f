/*
 * Shows the screen asking whether the user is a beneficial owner, binding its layout by hand and
 * wiring the yes and no buttons. onCreateView checks that the three required views exist before it
 * builds the binding. onViewCreated, which runs after it, depends on that binding to attach the
 * click actions. Each resume sends an analytics view event and moves the shared activity-scoped
 * view model to the confirm step.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.google.android.material.button.MaterialButton
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.ViewAreYouAnOwnerEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaDoYouOwnBinding
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.spendaccount.viewModel.ConfirmStepAction
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

internal class MsaDoYouOwnFragment: BaseFragment() {
    val viewModel: BeneficialOwnerViewModel by activityViewModel()
    var binding: FragmentMsaDoYouOwnBinding by com.facebook.appevents.codeless.i.i0(this)
    val analyticsLogger: AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // view itself.
        val rootView = inflater.inflate(
            R.layout.fragment_msa_do_you_own,
            container, false
        )
        // Holds the id of the view being looked up, so a missing one can be reported
        var viewId = R.id.button_no
        // The lookups are nested so the first missing view stops the chain with viewId still set
        // to that view's id.
        val buttonNo = ViewBindings.findChildViewById(rootView, viewId) as MaterialButton?
        if (buttonNo != null) {
            viewId = R.id.button_yes
            val buttonYes = ViewBindings.findChildViewById(rootView, viewId) as MaterialButton?
            if (buttonYes != null) {
                viewId = R.id.text_title
                // The title is only checked for presence; the binding itself is built from the
                // root and the two buttons.
                if (ViewBindings.findChildViewById(rootView, viewId) as AppCompatTextView? != null) {
                    binding = FragmentMsaDoYouOwnBinding(
                        rootView as LinearLayout,
                        buttonNo,
                        buttonYes
                    )
                    return binding.root
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the stored id
        // into its resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(rootView.resources.getResourceName(viewId))
        )
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.track(ViewAreYouAnOwnerEvent(viewModel.application))
        // Because this runs on every resume, the confirm step is set again whenever the user
        // returns to this screen.
        viewModel.setState(ConfirmStepAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The number picks the branch inside SetBeneficialOwnerAction: 0 for the yes button, 1
            // for the no button.
            buttonYes.setThrottledClick(SetBeneficialOwnerAction(this@MsaDoYouOwnFragment, 0))
            buttonNo.setThrottledClick(SetBeneficialOwnerAction(this@MsaDoYouOwnFragment, 1))
        }
    }
}
