/*
 * Wraps a chosen ReferralSourcesModel as an Action that item callbacks pass upward.
 */
package com.brarilia.brarilia.onboarding.pages.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel

class ReferralSourceAction(val referralSource: ReferralSourcesModel) : Action<ReferralSourcesModel>
