/*
 * Adapts MsaOwnerIdentityFragment2 to the primary authorized person by supplying that person as
 * the owner model, filling the title with the given name and swapping in failure texts when
 * verification fails. On submit, it formats the date of birth and passes it, with both SSN inputs,
 * to the view model in a background job. After this step, sole proprietorships are set as
 * beneficial owner and go straight to card shipping, while other businesses go to the ownership
 * question.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ViewAuthorizedPersonSensitiveInfo
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.extensions.widget.setSpannableText
import com.brarilia.brarilia.spendaccount.viewModel.ShippingStepAction
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MsaOwnerIdentityFragment : MsaOwnerIdentityFragment2() {

    override fun showVerificationFailure() {
        binding.run {
            textTitle.setSpannableText(getString(R.string.title_unable_to_verify_ssn4))
            textDescription.setSpannableText(getString(R.string.description_ssn_validation_failed))
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.track(ViewAuthorizedPersonSensitiveInfo(viewModel.application))
        // Each resume moves the shared view model to the shipping step.
        viewModel.setState(ShippingStepAction)
    }

    override fun submitIdentity() {
        binding.run {
            // Nothing is submitted while dateOfBirth is null.
            dateOfBirth?.let { instant ->
                val dateOfBirth = try {
                    // The UTC zone is needed because an Instant has no calendar fields of its own;
                    // midnight UTC on 17 May 1990 formats as 1990-05-17, and a formatting error is
                    // printed while submission continues with a null date.
                    DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC).format(instant)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val ssn = androidx.work.impl.model.f.u(inputSsn, true)
                val last4Ssn = androidx.work.impl.model.f.u(inputSsn4, true)
                // The job runs in the view model's scope on the IO dispatcher, so it is tied to
                // the view model rather than to this fragment, and it is registered under a fixed
                // name.
                viewModel.registerJob(
                    "collectOwnerIdentity",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.collectOwnerIdentity(last4Ssn, dateOfBirth, ssn)
                    }
                )
            }
        }
    }

    override fun navigateToManageOwners() {
        if (viewModel.application.businessProfile.isSoleProprietorship()) {
            viewModel.registerJob(
                "setOwnerAsBeneficialOwner",
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.setOwnerAsBeneficialOwner()
                }
            )
            // Navigation happens right after the job is launched, without waiting for it to
            // finish.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_owner_to_card_shipping, null)
        } else androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_owner_to_do_you_own, null)
    }

    override fun getOwnerModel(): MsaOwnerModel {
        return viewModel.application.primaryAuthorizedPerson
    }

    override fun bindTexts() {
        // The title is set only when both the name and its given name are present; otherwise the
        // existing text stays.
        viewModel.application.primaryAuthorizedPerson.name?.let { name ->
            name.givenName?.let { givenName ->
                binding.textTitle.text = getString(R.string.title_msa_owner_identity, givenName)
            }
        }
    }
}
