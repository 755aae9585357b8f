/*
 * Class with no members, held by the fragment as its Companion.
 */
package com.brarilia.brarilia.referral.fragment;

public class ReferralDialogCompanion {
}
