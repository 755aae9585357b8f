package com.brarilia.brarilia.account.fragment;

/**
 * The host of the account dialogs: it opens the support chat when asked.
 */
public interface AccountFragmentDelegate {
    void contactSupport();
}
