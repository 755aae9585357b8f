package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BeneficialOwnerViewModel(val dependencies: MsaApplicationDependencies): JobsViewModel() {
    var cachedIndex: Int? = null
    var cachedCount: Int? = null
    var currentOwner: MsaOwnerModel? = null
    var application: MsaApplicationModel = MsaApplicationModel()
    val ownersFlow = MutableStateFlow<List<MsaOwnerModel>>(emptyList())
    val ownerLiveData = MutableLiveData<Event<SpendAccountEventBase>>()
    val ownerListLiveData = MutableLiveData<Event<GetMsaOwnersUseCaseResult>>()
    val submitResultLiveData = MutableLiveData<OwnerEventBase>()
    val ssnResultLiveData = MutableLiveData<Event<Ssn4ValidationResult>>()
    val stateLiveData = MutableLiveData<SpendAccountEventBase>()

    // Ordinal title of the owner being edited; the primary person counts first when they are a beneficial owner.
    val titleResId: Int
        get() = when ((application.beneficialOwners.indexOf(currentOwner).takeIf {
            // indexOf gives -1 for an owner not yet in the list, so it takes the next free slot.
            // For example, two stored owners and a beneficial primary person give 2 + 1 + 1 = 4,
            // the fourth title.
            it > -1
        } ?: application.beneficialOwners.size) + 1 + if (application.primaryAuthorizedPerson.isBeneficialOwner) 1 else 0) {
            // Positions past four fall through to the generic beneficial-owner title.
            1 -> R.string.title_first
            2 -> R.string.title_second
            3 -> R.string.title_third
            4 -> R.string.title_fourth
            else -> R.string.title_beneficial
        }

    fun setState(state: SpendAccountEventBase) {
        // postValue works from any thread, but several posts before the main thread runs deliver
        // only the last one.
        stateLiveData.postValue(state)
    }

    fun launchPostApplication() {
        addJob("postApplicationData", viewModelScope.launch(Dispatchers.IO) {
            postApplicationData(application)
        })
    }

    // The SSN check is skipped when the owner needs no validation and the last four digits are unchanged.
    suspend fun verifySsn4(owner: MsaOwnerModel, lastFour: String, exists: Boolean) {
        if (owner.needSsnValidation || owner.ssn?.last4 != lastFour) {
            // The new digits are written before the check so the request carries them. If ssn is
            // null, nothing is stored.
            owner.ssn?.last4 = lastFour
            when (val result = dependencies.getSs4ValidationUseCase.getResult(Ssn4IdentificationCheckModel(owner))) {
                is Result.Success -> {
                    // After a match only the returned uuid is kept and the full number is cleared.
                    owner.ssn?.apply {
                        matchedSsnUuid = result.data
                        number = null
                    }
                    if (exists) {
                        // The contains guard stops a resubmitted owner from being added twice.
                        if (!application.beneficialOwners.contains(owner)) {
                            application.beneficialOwners.add(owner)
                        }
                        // Clearing currentOwner makes the next title count from the end of the
                        // list.
                        currentOwner = null
                    }
                    launchPostApplication()
                    submitResultLiveData.postValue(OwnerEventLastName)
                }

                is Result.Failure -> {
                    // On failure the application is not posted and the owner stays out of the
                    // list.
                    submitResultLiveData.postValue(OwnerEventDateOfBirth)
                }
            }
        } else {
            if (exists) {
                if (!application.beneficialOwners.contains(owner)) {
                    application.beneficialOwners.add(owner)
                }
                currentOwner = null
            }
            launchPostApplication()
            submitResultLiveData.postValue(OwnerEventLastName)
        }
    }
}
