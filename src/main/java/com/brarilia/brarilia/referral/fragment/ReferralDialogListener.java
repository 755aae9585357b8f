package com.brarilia.brarilia.referral.fragment;

/**
 * Declares no methods.
 */
public interface ReferralDialogListener {
}
