/*
 * Runs the basic business info step of onboarding: legal name, company type, email, phone, EIN and
 * annual revenue. When the view is created it wires the input formatters and the submit actions
 * and observes ssnResultLiveData. It also shows a progress view and starts a background lookup of
 * existing applications, registered with the view model under a job key. On each resume it logs a
 * view event, sets the form state and refills the fields from the shared application's business
 * profile. The chosen company type code is kept in businessType, which decides whether the
 * business details group is shown.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.widget.ArrayAdapter
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.ViewBasicBusinessInfo
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.common.widget.InputFormatWatcher
import com.brarilia.brarilia.databinding.FragmentMsaBusinessInfoBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.formatWithCommas
import com.brarilia.brarilia.extensions.widget.MaskTextWatcher
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.spendaccount.model.BusinessStructure
import com.brarilia.brarilia.spendaccount.accountmanager.CallbackDispatcher
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.BusinessInfoFormEvent

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaBusinessInfoFragment : BaseFragment3() {
    /**
     * Holds the code of the chosen BusinessStructure. It is set from the saved profile in
     * populateFields or by the dropdown listener. While it is null, updateBusinessInfoVisibility
     * shows the details group.
     */
    var businessType: String? = null
    var binding: FragmentMsaBusinessInfoBinding by com.facebook.appevents.codeless.i.i0(this)
    val analyticsTracker by inject<AnalyticsTracker>()
    val viewModel by activityViewModel<BeneficialOwnerViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMsaBusinessInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(ViewBasicBusinessInfo.viewBasicBusinessInfo)
        viewModel.setState(BusinessInfoFormEvent)
        // populateFields runs on every resume, so it attaches a new adapter and listener each time
        // and writes the profile's saved values back into the fields.
        populateFields()
        context?.let {
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonNext.setDebouncedClick { submitBusinessInfo() }
        with(binding) {
            // The legal name is set here once from entityName, and populateFields also writes it
            // on each resume.
            inputLegalName.editText?.let { editText ->
                viewModel.application.businessProfile.entityName?.let { editText.setText(it) }
            }
            inputBusinessPhone.editText?.addTextChangedListener(InputFormatWatcher(1))
            // The EIN field is shaped by the pattern ##-####### while the user types.
            inputEin.editText?.addTextChangedListener(MaskTextWatcher("##-#######"))
            inputEin.editText?.setOnDoneAction { submitBusinessInfo() }
            val learnMore = getString(R.string.action_learn_more)
            // The learn-more text is put into the title string, and the same text is passed as the
            // part to link. The link is handled by BusinessInfoActionHandler with case 2.
            applicationInfo.setClickableText(
                getString(R.string.title_msa_card_info, learnMore),
                learnMore
            , BusinessInfoActionHandler(this@MsaBusinessInfoFragment, 2))
        }

        // Once an application is found or made, its fields are filled (CallbackDispatcher case 4).
        viewModel.ssnResultLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(this, 4)(it) }
        // The progress view is shown before the existing-application lookup starts.
        binding.lRecentlyAddedFundsProgress.root.setVisible()
        // The lookup runs in viewModelScope on the IO dispatcher, so it is tied to the
        // activity-scoped view model rather than to this view. It is registered under the key
        // "checkForExistingApplications".
        viewModel.registerJob(
            "checkForExistingApplications",
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadExistingApplications()
            }
        )
    }

    // Sends the entered business details to the view model.
    private fun submitBusinessInfo() {
        // Checks the form and sends it on (SubmitBusinessInfo), then goes to the next step.
        SubmitBusinessInfo(this).submit()
    }

    // Sole proprietorships don't fill in the business details group.
    fun updateBusinessInfoVisibility() {
        val businessInfoGroup = binding.businessInfoGroup
        // The code must equal this literal exactly. Any other code, or null, shows the group.
        if (businessType == "SOLE_PROPRIETORSHIP") {
            businessInfoGroup.fadeOutAndGone()
        } else {
            businessInfoGroup.showWithFade()
        }
    }

    fun populateFields() {
        with(binding) {
            androidx.work.impl.model.f.L(inputLegalName, viewModel.application.businessProfile.entityName)
            context?.let {
                // The dropdown labels are the localized names in the order of businessStructures.
                dropdownCompanyType.setAdapter(
                    ArrayAdapter(
                        it,
                        android.R.layout.simple_dropdown_item_1line,
                        BusinessStructure.businessStructures.map { structure -> getString(structure.nameResId) },
                    ),
                )
                // The picked label is mapped back to a structure by comparing the field text with
                // each localized name, and the first match wins. If nothing matches, businessType
                // and the visibility stay unchanged.
                dropdownCompanyType.setOnItemClickListener { _, _, _, _ ->
                    BusinessStructure.businessStructures.firstOrNull { structure ->
                        getString(structure.nameResId) == dropdownCompanyType.text.toString()
                    }?.let { structure ->
                        businessType = structure.code
                        updateBusinessInfoVisibility()
                    }
                }
            }
            // The saved profile type selects the matching label, and false stops the dropdown from
            // filtering. If no code matches, the dropdown text and businessType keep their current
            // values.
            BusinessStructure.businessStructures.firstOrNull {
                it.code == viewModel.application.businessProfile.businessType
            }?.let {
                dropdownCompanyType.setText(getString(it.nameResId), false)
                businessType = it.code
                updateBusinessInfoVisibility()
            }
            androidx.work.impl.model.f.L(inputEmail, viewModel.application.businessProfile.email)
            // The phone field is filled only when both phoneNumber and its number are present. The
            // number is formatted for the US, so "5551234567" shows as "(555) 123-4567".
            viewModel.application.businessProfile.phoneNumber?.let { phoneNumber ->
                phoneNumber.number?.let { number ->
                    androidx.work.impl.model.f.L(
                        inputBusinessPhone,
                        PhoneNumberUtils.formatNumber(number, Locale.US.country)
                    )
                }
            }
            androidx.work.impl.model.f.L(inputEin, viewModel.application.businessProfile.ein)
            // The revenue is converted with toInt before it is formatted with commas, so a saved
            // 1250000 shows as "1,250,000".
            viewModel.application.businessProfile.grossAnnualRevenue?.let { annualRevenue ->
                val revenue = annualRevenue.toInt()
                inputAnnualRevenue.editText?.setText(revenue.formatWithCommas())
            }
        }
    }
}
