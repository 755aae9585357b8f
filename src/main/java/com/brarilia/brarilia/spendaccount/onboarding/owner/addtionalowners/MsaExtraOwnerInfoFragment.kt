/*
 * Shows the basic-details form for an extra owner: first name, last name, phone and email. The
 * form is backed by the activity-scoped BeneficialOwnerViewModel. onCreateView inflates the
 * binding, onViewCreated wires buttons and input once per view, and onResume refills the fields
 * from viewModel.currentOwner every time the screen returns to the front. The next button and the
 * phone field's done key both pass control to dispatcher objects that receive this fragment, so
 * what a submit does is decided there.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.model.f
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewBeneOwnerBasicInfo
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.common.widget.InputFormatWatcher
import com.brarilia.brarilia.databinding.FragmentMsaOwnerInfoBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionInvoker
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ExtraOwnerAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

class MsaExtraOwnerInfoFragment : BaseFragment3() {

    /**
     * Resolved from the activity's store, so it is the same instance the other owner screens in
     * that activity use; the currentOwner that OwnersNavigationAction sets reaches this screen
     * through it.
     */
    val viewModel: BeneficialOwnerViewModel by activityViewModel()
    val analyticsTracker: AnalyticsManager by inject()
    var binding: FragmentMsaOwnerInfoBinding by i.i0(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMsaOwnerInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(ViewBeneOwnerBasicInfo(viewModel.application))
        // Runs on every resume, so the view model is put back on this step even when the user
        // returns from a later screen.
        viewModel.setState(ExtraOwnerAction)
        binding.apply {
            // owner may be null and each value is read through safe calls, so a missing owner or
            // missing name part gives null instead of throwing.
            val owner = viewModel.currentOwner
            f.L(inputFirstName, owner?.name?.givenName)
            f.L(inputLastName, owner?.name?.familyName)
            owner?.phoneNumber?.number?.let {
                // This runs only when a number is present; formatting uses the US as the default
                // region.
                inputPhone.editText?.setText(PhoneNumberUtils.formatNumber(it, Locale.US.country))
            }
            f.L(inputEmail, owner?.email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Clicks are debounced before they reach ActionDispatcher case 5, which gets this
            // fragment and this view's binding.
            buttonNext.setDebouncedClick(ActionDispatcher(5, this@MsaExtraOwnerInfoFragment, binding)::invoke)
            // The title and the description embed the same string, chosen by viewModel.titleResId,
            // so changing that id changes both texts.
            textTitle.text = getString(R.string.title_msa_extra_owner_info, getString(viewModel.titleResId))

            textDescription.apply {
                setVisible()
                text = getFormattedString(R.string.title_msa_extra_owner_description, getString(viewModel.titleResId))
            }

            inputPhone.editText?.apply {
                // The watcher is added here rather than in onResume, so it is attached once per
                // created view and does not stack on each resume.
                addTextChangedListener(InputFormatWatcher(1))
                // The keyboard done action runs ActionInvoker case 6 for this fragment, a second
                // route alongside the next button.
                setOnDoneAction(ActionInvoker(this@MsaExtraOwnerInfoFragment, 6)::invoke)
            }
        }
    }
}
