/*
 * Final class with an empty body and no declared members.
 */
package com.brarilia.brarilia.referral.adapter;

public final class ReferralAdapterHelper {
}
