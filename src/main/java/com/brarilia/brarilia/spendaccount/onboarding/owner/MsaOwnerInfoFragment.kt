/*
 * Shows the form for the primary authorized person's name, phone and email, and attaches its next
 * and done handlers. onCreateView inflates and stores the binding, which onViewCreated and
 * onResume then read, so it has to run first. Each onResume logs a view event for the current
 * application and sets OwnerInfoLoadAction on the activity-scoped BeneficialOwnerViewModel shared
 * with the other onboarding screens. It then hands the stored person's values to the inputs, so
 * the phone field is rewritten from stored data on every resume, not only on first display.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewAuthorizedPersonBasicInfo
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.common.widget.InputFormatWatcher
import com.brarilia.brarilia.databinding.FragmentMsaOwnerInfoBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionInvoker
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.OwnerInfoLoadAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

/**
 * Fragment for entering the primary authorized person's basic details
 */
class MsaOwnerInfoFragment : BaseFragment3() {

    var binding: FragmentMsaOwnerInfoBinding by com.facebook.appevents.codeless.i.i0(this)
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance and the same application data.
     */
    val viewModel: BeneficialOwnerViewModel by activityViewModel()
    val analyticsTracker: AnalyticsManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMsaOwnerInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.track(ViewAuthorizedPersonBasicInfo(viewModel.application))
        viewModel.setState(OwnerInfoLoadAction)

        binding.run {
            viewModel.application.primaryAuthorizedPerson.run {
                androidx.work.impl.model.f.L(inputFirstName, name?.givenName)
                androidx.work.impl.model.f.L(inputLastName, name?.familyName)

                // Skipped when either the phone object or its number is null, which leaves the
                // phone field as it was. Otherwise the number is formatted with US as the default
                // country before it is shown.
                phoneNumber?.number?.let {
                    inputPhone.editText?.setText(PhoneNumberUtils.formatNumber(it, Locale.US.country))
                }

                androidx.work.impl.model.f.L(inputEmail, email)
            }
        }

        // context is null once the fragment is detached, and then the status bar color is left
        // unchanged.
        context?.run {
            this@MsaOwnerInfoFragment.changeStatusBarColorWithLightTheme(getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Listeners are attached once per created view, while the field values are written
            // again on every resume.
            buttonNext.setDebouncedClick(ActionDispatcher(2, this@MsaOwnerInfoFragment, this)::invoke)
            inputPhone.editText?.run {
                // The watcher is on the EditText itself and is added before onResume runs, so it
                // also sees the formatted number that onResume sets, not only typed text.
                addTextChangedListener(InputFormatWatcher(1))
                setOnDoneAction(ActionInvoker(this@MsaOwnerInfoFragment, 4)::invoke)
            }
        }
    }

}
