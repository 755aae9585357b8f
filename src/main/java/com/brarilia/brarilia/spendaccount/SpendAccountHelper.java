/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.brarilia.brarilia.spendaccount;

public final class SpendAccountHelper {
}
