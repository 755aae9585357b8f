/*
 * Carries one message string as a kind of SettingsUiState.
 */
package com.brarilia.brarilia.settings.viewmodel.state

class MessageState(val message: String) : SettingsUiState()
