/*
 * Empty abstract base type with no members; subclasses carry any state data.
 */
package com.brarilia.brarilia.spendaccount.viewModel;

public abstract class SpendAccountViewModelState {
}
