package com.brarilia.brarilia.account.fragment;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class AccountFragmentCompanion {
}
