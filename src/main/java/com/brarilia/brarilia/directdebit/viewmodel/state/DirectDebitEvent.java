/*
 * Abstract base with no members, so only subclasses can be created as direct debit events.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state;

public abstract class DirectDebitEvent {
}
