/*
 * Empty abstract base type with no members; subclasses carry any load data.
 */
package com.brarilia.brarilia.spendaccount.viewModel;

public abstract class SpendAccountLoadState {
}
