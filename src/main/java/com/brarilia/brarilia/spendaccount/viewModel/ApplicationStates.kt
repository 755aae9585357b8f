package com.brarilia.brarilia.spendaccount.viewModel

import com.brarilia.brarilia.domain.msa.model.MsaApplicationModel

/** The application was submitted. */
data class SuccessState(val application: MsaApplicationModel) : SpendAccountViewModelState()

/** An application in progress was found and loaded, so its forms can be filled from it. */
data object SpendAccountReadyState : SpendAccountViewModelState()
