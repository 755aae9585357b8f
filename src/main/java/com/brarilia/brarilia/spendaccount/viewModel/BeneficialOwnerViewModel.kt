package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.msa.model.IdentificationNumber
import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel
import com.brarilia.brarilia.domain.msa.model.MsaOwnerModel
import com.brarilia.brarilia.domain.msa.model.Ssn4IdentificationCheckModel
import com.brarilia.brarilia.domain.msa.usecase.ApplicationParams
import com.brarilia.brarilia.spendaccount.model.BusinessSummary
import com.brarilia.brarilia.spendaccount.model.ModelBase
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BeneficialOwnerViewModel(val dependencies: MsaApplicationDependencies): JobsViewModel() {
    // The application's id and its fleet's id, once loadExistingApplications has found or made them.
    var cachedIndex: Int? = null
    var cachedCount: Int? = null
    var currentOwner: MsaOwnerModel? = null
    var application: MsaApplicationModel = MsaApplicationModel()
    // The summary rows: the business, then the authorized person, then each beneficial owner.
    val ownersFlow = MutableStateFlow<List<ModelBase>>(emptyList())
    val ownerLiveData = MutableLiveData<List<OwnerSummary>>()
    val ownerListLiveData = MutableLiveData<SpendAccountViewModelState>()
    val submitResultLiveData = MutableLiveData<SpendAccountUiState>()
    val ssnResultLiveData = MutableLiveData<SpendAccountViewModelState>()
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

    // Saves the application as it stands to the application found or made on the way in.
    suspend fun postApplicationData(model: MsaApplicationModel) {
        dependencies.updateApplicationDataUseCase.getResult(ApplicationParams(cachedCount, cachedIndex, model))
    }

    // Finds the user's fleet and its spend account application, making either when there is none,
    // and takes over what was already filled in. The business form fills its fields on the ready
    // state.
    suspend fun loadExistingApplications() {
        val fleet = dependencies.getFirstFleetUseCase.getResult().getDataOrNull()
            ?: dependencies.createFleetUseCase.getResult(application.primaryAuthorizedPerson.getFullName().orEmpty()).getDataOrNull()
        cachedIndex = fleet?.id
        val cardApplication = dependencies.getMsaApplicationUseCase.getResult(cachedIndex).getDataOrNull()
            ?: dependencies.createMsaApplicationUseCase.getResult(cachedIndex).getDataOrNull()
        if (fleet == null || cardApplication == null) {
            ssnResultLiveData.postValue(FailedState(""))
            return
        }
        cachedCount = cardApplication.id
        val stored = dependencies.getMsaApplicationDataUseCase.getResult(ApplicationParams(cachedCount, cachedIndex)).getDataOrNull()
        // A stored application with no authorized person keeps the one filled from the profile.
        if (stored != null) {
            if (stored.primaryAuthorizedPerson.name == null) {
                stored.primaryAuthorizedPerson = application.primaryAuthorizedPerson
            }
            application = stored
        }
        ssnResultLiveData.postValue(SpendAccountReadyState)
    }

    // Takes the owner's date of birth and SSN (the full number when it was asked for) and checks
    // them. The authorized person is the owner unless another is given; [exists] adds the owner to
    // the beneficial owners once accepted.
    suspend fun collectOwnerIdentity(
        last4: String?,
        dateOfBirth: String?,
        ssn: String?,
        owner: MsaOwnerModel = application.primaryAuthorizedPerson,
        exists: Boolean = false,
    ) {
        submitResultLiveData.postValue(OwnerEventFirstName)
        owner.dateOfBirth = dateOfBirth
        val number = owner.ssn ?: IdentificationNumber(null).also { owner.ssn = it }
        if (!ssn.isNullOrEmpty()) {
            number.number = ssn
        }
        verifySsn4(owner, last4 ?: ssn?.takeLast(4).orEmpty(), exists)
    }

    // The authorized person owns part of the business.
    suspend fun setOwnerAsBeneficialOwner() = BeneficialOwnerLambda(this, null, 1).invokeSuspend()

    // The rows of the summary screen.
    suspend fun loadSummaryList() {
        val soleProp = application.businessProfile.isSoleProprietorship()
        val rows = mutableListOf<ModelBase>()
        if (!soleProp) {
            rows.add(BusinessSummary(application.businessProfile))
        }
        rows.add(OwnerSummary(application.primaryAuthorizedPerson.apply { setAsManagingPerson() }, soleProp))
        application.beneficialOwners.forEach { rows.add(OwnerSummary(it, false)) }
        ownersFlow.emit(rows)
    }

    suspend fun sendApplication() {
        SubmitApplicationLambda(this).invokeSuspend()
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
                    submitResultLiveData.postValue(OwnerEventFailure)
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
