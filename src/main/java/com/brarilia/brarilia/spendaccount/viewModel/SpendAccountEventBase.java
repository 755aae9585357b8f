/*
 * Empty abstract base type with no members; subclasses carry any event data.
 */
package com.brarilia.brarilia.spendaccount.viewModel;

public abstract class SpendAccountEventBase {
}
