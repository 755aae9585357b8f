/*
 * Concrete identity screen for an additional owner, built on the shared identity base class. It
 * reads and submits viewModel.currentOwner. Submission formats the picked date and reads both SSN
 * fields. A coroutine on the IO dispatcher then calls collectOwnerIdentity, and the job is
 * registered with the view model.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ViewBeneOwnerSensitiveInfo
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerIdentityFragment2
import com.brarilia.brarilia.spendaccount.viewModel.ExtraOwnerAction
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MsaExtraOwnerIdentityFragment : MsaOwnerIdentityFragment2() {
    override fun onResume() {
        super.onResume()

        // Tracked before the state change, on every resume.
        analytics.track(ViewBeneOwnerSensitiveInfo(viewModel.application))

        viewModel.setState(ExtraOwnerAction)
    }

    override fun submitIdentity() {
        binding.run {
            // Nothing is submitted until a date of birth has been picked
            val date = dateOfBirth ?: return
            val formattedDate = try {
                // Formatting an Instant needs a zone. With UTC, the midnight-UTC value from the
                // base class gives back its date: 1990-04-15T00:00:00Z becomes "1990-04-15".
                DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC).format(date)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            val ownersViewModel = viewModel
            // Both fields are read whichever is visible, and collectOwnerIdentity receives them.
            val ssn = androidx.work.impl.model.f.u(inputSsn, true)
            val ssn4 = androidx.work.impl.model.f.u(inputSsn4, true)
            // The job is registered under the "collectExtraOwnerIdentity" key and runs in
            // viewModelScope, so it is not tied to this fragment's lifecycle.
            ownersViewModel.registerJob(
                "collectExtraOwnerIdentity",
                ownersViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // currentOwner is read when the coroutine runs, and nothing is sent if it is
                    // null by then.
                    ownersViewModel.currentOwner?.let { ownersViewModel.collectOwnerIdentity(ssn4, formattedDate, ssn, it, exists = true) }
                }
            )
        }
    }

    override fun navigateToManageOwners() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_extra_owner_manage_owners, null)
    }

    override fun showVerificationFailure() {
        // Overwrites the title and description in place; the inputs are left unchanged.
        binding.run {
            textTitle.text =
                getString(R.string.title_unable_to_verify_ssn, getString(viewModel.titleResId))
            textDescription.setText(R.string.description_ssn_validation_failed)
        }
    }

    override fun getOwnerModel(): MsaOwnerModel? = viewModel.currentOwner

    override fun bindTexts() {
        binding.run {
            val title = getString(viewModel.titleResId)
            textTitle.text = getString(R.string.title_msa_extra_owner_identity, title)
            textDescription.setVisible()
            textDescription.text = textDescription.getFormattedString(
                R.string.title_msa_extra_owner_identity_description,
                title
            )
            // The title's first character is capitalised with Locale.US for a stable result, so
            // "owner" becomes "Owner".
            buttonNext.text = getString(
                R.string.action_msa_extra_owner_complete,
                title.replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(Locale.US) else c.toString()
                }
            )
        }
    }
}
