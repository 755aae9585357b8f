/*
 * Empty abstract base type with no members; subclasses carry any intent data.
 */
package com.brarilia.brarilia.spendaccount.viewModel;

public abstract class SpendAccountIntent {
}
