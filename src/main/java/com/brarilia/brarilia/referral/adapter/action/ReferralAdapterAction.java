/*
 * Abstract type for adapter actions, adding nothing to BaseAction.
 */
package com.brarilia.brarilia.referral.adapter.action;

import com.brarilia.brarilia.base.BaseAction;

public abstract class ReferralAdapterAction implements BaseAction {
}
