/*
 * Empty abstract base type with no members; subclasses carry any effect data.
 */
package com.brarilia.brarilia.spendaccount.viewModel;

public abstract class SpendAccountViewEffect {
}
