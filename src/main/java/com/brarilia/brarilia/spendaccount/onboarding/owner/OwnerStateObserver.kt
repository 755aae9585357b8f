/*
 * Serves as one callback type for two observations made by MsaOwnerIdentityFragment2, and kind
 * picks which one. With kind 0 it receives SpendAccountUiState values and shows or hides the
 * included section, navigates, or switches the identity inputs. With any other kind it stores a
 * received Instant as the date of birth and runs the date picker setup again. The value is cast
 * without a check, so passing the wrong type for the kind throws ClassCastException.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.spendaccount.viewModel.OwnerEventFailure
import com.brarilia.brarilia.spendaccount.viewModel.OwnerEventFirstName
import com.brarilia.brarilia.spendaccount.viewModel.OwnerEventLastName
import com.brarilia.brarilia.spendaccount.viewModel.OwnerInfoEventNoop
import com.brarilia.brarilia.spendaccount.viewModel.SpendAccountUiState
import java.time.Instant

/**
 * Kind 0 reacts to the submit state, any other kind receives a picked date.
 */
class OwnerStateObserver(private val owner: MsaOwnerIdentityFragment2, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                when (value as SpendAccountUiState) {
                    // Only this state shows the included section, and the other two handled states
                    // hide it again.
                    OwnerEventFirstName -> owner.binding.sectionInclude.root.setVisible()
                    OwnerEventLastName -> {
                        owner.binding.sectionInclude.root.setGone()
                        owner.navigateToManageOwners()
                        // Resetting to OwnerInfoEventNoop means a new observer, or a re-delivery
                        // of the latest value, does not navigate twice. That Noop and any other
                        // state reach the empty branch.
                        owner.viewModel.submitResultLiveData.value = OwnerInfoEventNoop
                    }
                    OwnerEventFailure -> {
                        owner.binding.sectionInclude.root.setGone()
                        owner.binding.run {
                            owner.showVerificationFailure()
                            // After a failed verification the date of birth and inputSsn4 fields
                            // are hidden and inputSsn is shown, which switches the identity field
                            // the form asks for.
                            inputDateOfBirth.setGone()
                            inputSsn.setVisible()
                            inputSsn4.setGone()
                        }
                        owner.viewModel.submitResultLiveData.value = OwnerInfoEventNoop
                    }
                    else -> {}
                }
            }
            else -> {
                // The date is stored before setupDatePicker runs, so that method sees the new
                // value.
                owner.dateOfBirth = value as Instant
                owner.setupDatePicker()
            }
        }
    }
}
