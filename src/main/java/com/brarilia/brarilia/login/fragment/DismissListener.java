/*
 * Single-method callback that DismissAction type 0 calls after dismissing the email warning
 * dialog.
 */
package com.brarilia.brarilia.login.fragment;

public interface DismissListener {
    void onDismiss();
}
