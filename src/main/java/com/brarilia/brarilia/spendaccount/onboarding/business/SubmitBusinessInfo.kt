/*
 * Checks a business-info form one field at a time in a fixed order and stops at the first check
 * that returns true. If every check passes, it reads the field values, starts a background job on
 * the fragment's view model and navigates to the next screen. The fragment's binding, businessType
 * and viewModel are shared state. They are read on each call, so they must be set before submit
 * runs.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.spendaccount.viewModel.UpdateBusinessInfoCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubmitBusinessInfo(private val fragment: MsaBusinessInfoFragment) {

    fun submit() {
        val fragmentBinding = fragment.binding
        // Starts false and becomes true at the first failing check. Each check sits in the else
        // branch of the one before, so later checks never run. For example, if company type fails,
        // the email, phone, EIN and revenue calls are all skipped.
        var hasErrors = false
        // Sole proprietorships skip the legal name, email, phone and EIN checks and have their errors cleared
        val legalNameHasError = if (fragment.businessType == "SOLE_PROPRIETORSHIP") {
            f.m(fragmentBinding.inputLegalName)
            false
        } else {
            f.v(fragmentBinding.inputLegalName, R.string.error_msg_valid_legal_name)
        }
        when (legalNameHasError) {
            true -> hasErrors = true
            else -> {
                // Company type is checked for every business type, sole proprietorships included.
                when (f.v(fragmentBinding.inputCompanyType, R.string.error_msg_invalid_company_type)) {
                    true -> hasErrors = true
                    else -> {
                        val emailHasError = if (fragment.businessType == "SOLE_PROPRIETORSHIP") {
                            f.m(fragmentBinding.inputEmail)
                            false
                        } else {
                            f.T(fragmentBinding.inputEmail, R.string.error_msg_invalid_email_address)
                        }
                        when (emailHasError) {
                            true -> hasErrors = true
                            else -> {
                                val phoneHasError = if (fragment.businessType == "SOLE_PROPRIETORSHIP") {
                                    f.m(fragmentBinding.inputBusinessPhone)
                                    false
                                } else {
                                    f.U(fragmentBinding.inputBusinessPhone, R.string.error_msg_valid_phone)
                                }
                                when (phoneHasError) {
                                    true -> hasErrors = true
                                    else -> {
                                        val einHasError = if (fragment.businessType == "SOLE_PROPRIETORSHIP") {
                                            f.m(fragmentBinding.inputEin)
                                            false
                                        } else {
                                            f.v(fragmentBinding.inputEin, R.string.error_msg_valid_ein)
                                        }
                                        when (einHasError) {
                                            true -> hasErrors = true
                                            else -> {
                                                // Annual revenue is the last check and applies to
                                                // every business type. Reaching it means all earlier
                                                // checks returned false.
                                                when (f.v(fragmentBinding.inputAnnualRevenue, R.string.error_msg_valid_annual_revenue)) {
                                                    true -> hasErrors = true
                                                    else -> hasErrors = false
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        when (hasErrors) {
            false -> {

                val viewModel = fragment.viewModel
                val businessType = fragment.businessType

                // Values are read only after validation passes. For sole proprietorships, the
                // email, phone, EIN and legal name were not checked, so whatever they hold is
                // passed on as is.
                val email = f.u(fragmentBinding.inputEmail, true)
                // stripSeparators drops formatting characters and keeps dialable ones, for example
                // "(555) 123-4567" becomes "5551234567".
                val phone = PhoneNumberUtils.stripSeparators(f.u(fragmentBinding.inputBusinessPhone, true))
                val ein = f.u(fragmentBinding.inputEin, true)
                val legalName = f.u(fragmentBinding.inputLegalName, true)
                // A null read falls back to 0 through the safe call.
                val annualRevenue = f.u(fragmentBinding.inputAnnualRevenue, true)?.toInt() ?: 0
                // The job is keyed "collectBusinessInfo" and runs on the IO dispatcher. Navigation
                // below follows right after launch and does not wait for the job to finish.
                viewModel.registerJob(
                    "collectBusinessInfo",
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UpdateBusinessInfoCoroutine(viewModel, businessType, email, legalName, phone, ein, annualRevenue)
                    )
                )
                // Sole proprietorships skip the address step and go straight to the owner screen.
                // Every other type goes to the address screen.
                when (fragment.businessType) {
                    "SOLE_PROPRIETORSHIP" -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_business_to_owner, null)
                    else -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_business_info_to_address, null)
                }
            }
            else -> androidx.media3.common.audio.c.S(fragment.binding, R.string.title_form_errors)
        }
    }
}
