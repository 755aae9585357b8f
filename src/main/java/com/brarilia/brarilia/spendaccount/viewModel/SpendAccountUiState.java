/*
 * Empty abstract base type with no members; subclasses carry any UI data.
 */
package com.brarilia.brarilia.spendaccount.viewModel;

public abstract class SpendAccountUiState {
}
