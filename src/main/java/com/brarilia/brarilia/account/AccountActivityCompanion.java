/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarilia.brarilia.account;

public final class AccountActivityCompanion {
}
