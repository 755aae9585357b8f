/*
 * Abstract base with no members; only subclasses can be instantiated.
 */
package com.brarilia.brarilia.settings.viewmodel.state;

public abstract class SettingsUiState {
}
