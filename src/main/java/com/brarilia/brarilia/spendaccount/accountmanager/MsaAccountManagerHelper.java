/*
 * Declares an empty final class; it holds no state or behaviour.
 */
package com.brarilia.brarilia.spendaccount.accountmanager;

public final class MsaAccountManagerHelper {
}
