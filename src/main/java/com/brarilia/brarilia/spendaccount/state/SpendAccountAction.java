/*
 * Empty abstract base type with no members; subclasses carry any action data.
 */
package com.brarilia.brarilia.spendaccount.state;

public abstract class SpendAccountAction {
}
