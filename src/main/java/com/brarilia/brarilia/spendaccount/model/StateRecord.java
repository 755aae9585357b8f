/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.brarilia.brarilia.spendaccount.model;

public final class StateRecord {
}
