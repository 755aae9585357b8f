package com.brarilia.brarilia.settings.viewmodel.state

/** Signing out is running. */
object SettingsLoadingState : SettingsLoadState()

/** The user signed out; what the screens kept of them is cleared. */
object SettingsUpdatedState : SettingsLoadState()

/** Signing out failed. */
object SettingsErrorState : SettingsLoadState()

/** The account deletion request is running. */
object DeleteAccountLoadingState : SettingsUiState()

/** The account deletion was requested and the user signed out. */
object DeleteAccountSuccessState : SettingsUiState()
