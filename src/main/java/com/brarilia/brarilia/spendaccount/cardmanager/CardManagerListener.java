/*
 * Declares an interface with no methods, so any class can implement it.
 */
package com.brarilia.brarilia.spendaccount.cardmanager;

public interface CardManagerListener {
}
