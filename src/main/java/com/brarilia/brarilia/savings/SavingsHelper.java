/*
 * Declares a final class that has no fields or methods.
 */
package com.brarilia.brarilia.savings;

public final class SavingsHelper {
}
