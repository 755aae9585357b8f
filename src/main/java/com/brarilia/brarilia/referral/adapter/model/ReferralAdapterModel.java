/*
 * Abstract class that declares no members of its own.
 */
package com.brarilia.brarilia.referral.adapter.model;

public abstract class ReferralAdapterModel {
}
