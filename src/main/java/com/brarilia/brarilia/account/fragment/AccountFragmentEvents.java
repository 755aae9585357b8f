/*
 * Declares an empty interface; DeleteAccountDialog's listener has this type.
 */
package com.brarilia.brarilia.account.fragment;

public interface AccountFragmentEvents {
}
