/*
 * Empty abstract base type with no members; subclasses supply any state data.
 */
package com.brarilia.brarilia.spendaccount.state;

public abstract class SpendAccountState2 {
}
