package com.brarilia.brarilia.account.viewmodel.state

// The account form's save outcome (AccountViewModel.saveState): the first field check that fails,
// or the request's progress.

object MissingFirstNameState : PasswordErrorState()

object MissingLastNameState : PasswordErrorState()

object MissingWebsiteState : PasswordErrorState()

object InvalidWebsiteState : PasswordErrorState()

object MissingDriverTypeState : PasswordErrorState()

object MissingCompanyNameState : PasswordErrorState()

object SavingState : PasswordErrorState()

object SavedState : PasswordErrorState()
