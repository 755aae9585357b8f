/*
 * Empty final class with no fields or methods; it cannot be subclassed.
 */
package com.brarilia.brarilia.spendaccount.transactions;

public final class TransactionsMarker {
}
