package com.brarilia.brarilia.referral.fragment;

/**
 * The host of the referral dialog, told of its two buttons (the dialog doesn't close itself).
 */
public interface ReferralDialogListener {
    /** Invite: the driver wants to invite friends. */
    void onActionPerformed();

    /** Not now, or the dialog went away. */
    void onDismissPressed();
}
